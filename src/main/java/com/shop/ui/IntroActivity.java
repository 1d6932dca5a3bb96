/*
 * Shows a paged introduction with a row of dot indicators. bindContent hides the top bar and finds
 * the pager and the dot container. initData then builds the dots, attaches an adapter backed by
 * the support fragment manager, and registers a page-change listener that is handed this activity.
 * addDots fills the shared dots list, and selectDot highlights one entry and records it in
 * currentIndex.
 */
package com.shop.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qz.ycj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用介绍
 */
public class IntroActivity extends BaseActivity {

    ViewPager viewPager;
    IntroPagerAdapter adapter;

    private List<ImageView> dots;
    private int currentIndex;

    /**
     * selectDot loops up to this count, so dots must hold at least dotCount entries before it
     * runs.
     */
    int dotCount = 3;
    LinearLayout indicatorLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void bindContent(View layoutView) {
        hideTopBar();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.layoutDot);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run after bindContent, since addDots adds each new dot to indicatorLayout.
        addDots(dotCount);

        adapter = new IntroPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));
    }

    public void addDots(int count) {
        dots = new ArrayList<ImageView>();
        for (int i = 0; i < count; i++) {// 创建相应数量的点
            ImageView dot = new ImageView(IntroActivity.this);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.ic_page_indicator));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            indicatorLayout.addView(dot, params);

            dots.add(dot);
        }
        selectDot(0); // 初始化点选中状态
    }

    public void selectDot(int position) {
        currentIndex = position;
        for (int i = 0; i < dotCount; i++) {
            // For position 1 with three dots: dots 0 and 2 get the plain drawable and dot 1 gets
            // the focused one.
            int drawableId = (i == position) ? (R.drawable.ic_page_indicator_focused) : R.drawable.ic_page_indicator;
            Drawable drawable = getResources().getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable); // 设置点的前景图
        }
    }

}
