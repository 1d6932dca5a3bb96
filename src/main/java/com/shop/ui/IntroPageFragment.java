/*
 * Builds one full-screen intro page for each section number in the intro pager. newInstance stores
 * the section in the fragment arguments, onCreate reads it back, and onCreateView picks the
 * matching image. Section 2 also wraps the image in a RelativeLayout with a login button pinned to
 * the bottom.
 */
package com.shop.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qz.ycj.R;
import com.qz.ycj.util.ScreenUtil;

public class IntroPageFragment extends Fragment {

    private int sectionNumber;

    /**
     * Created when the field is initialized, so the same listener serves the button each time the
     * view is rebuilt.
     */
    View.OnClickListener loginClickListener = new IntroLoginClickListener(this);

    public static IntroPageFragment newInstance(int sectionNumber) {
        IntroPageFragment fragment = new IntroPageFragment();
        // Keeping the section in the arguments lets the framework restore it when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, sectionNumber stays 0 and the first page's image is shown.
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt("section_number");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        View rootView = imageView;
        // A section other than 0, 1 or 2 gets an ImageView with no image.
        if (sectionNumber == 0) {
            imageView.setImageResource(R.drawable.intro_1);
        } else if (sectionNumber == 1) {
            imageView.setImageResource(R.drawable.intro_2);
        } else if (sectionNumber == 2) {
            imageView.setImageResource(R.drawable.intro_3);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            relativeLayout.setLayoutParams(layoutParams);
            rootView = relativeLayout;
            // The image is added first, so it sits beneath the login bar that is added later.
            relativeLayout.addView(imageView);

            LinearLayout loginLayout = new LinearLayout(getActivity());
            loginLayout.setGravity(Gravity.CENTER);

            Button loginButton = new Button(getActivity());
            LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loginButton.setLayoutParams(loginParams);
            loginButton.setBackgroundResource(R.drawable.btn_oval_bg);
            loginButton.setText("立即体验");
            loginButton.setOnClickListener(loginClickListener);
            loginLayout.addView(loginButton);

            // The bar spans the full width and is 80 dp tall, converted to pixels for the current
            // screen density.
            RelativeLayout.LayoutParams loginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ScreenUtil.dpToPx(80.0F));
            loginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // -1 is RelativeLayout.TRUE, which turns the rule on.
            loginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            loginLayout.setLayoutParams(loginLayoutParams);
            relativeLayout.addView(loginLayout);
        }
        return rootView;
    }

}
