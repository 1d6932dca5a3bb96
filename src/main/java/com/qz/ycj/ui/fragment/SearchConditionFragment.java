/*
 * Search-condition screen: the user picks a start date, an end date and a shop, then the apply
 * button opens SearchResultActivity with both times in milliseconds and the shop.
 * StartDateListener and EndDateListener write each picked date into package-private time, label
 * and flag fields, and setShop records the shop. onClick checks the three flags and the date order
 * before starting the search. setupDatePickers runs after the labels are found, because it seeds
 * the label tags that the pickers read when they open.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.shop.ui.ScreenShopActivity;
import com.shop.ui.SearchResultActivity;
import com.qz.ycj.widget.datepicker.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//搜索条件界面

public class SearchConditionFragment extends android.support.v4.app.Fragment implements View.OnClickListener {


    private static final String TAG = SearchConditionFragment.class.getSimpleName();
    private RelativeLayout startDateLayout;
    private RelativeLayout endDateLayout;
    private RelativeLayout shopLayout;

    //选取日期标签
    TextView startDateText;
    /**
     * Package-private so the date listeners can write the picked date into the label text and tag;
     * the tag holds the date part the picker opens on.
     */
    TextView endDateText;
    private TextView shopText;
    private TextView searchButton;

    private DatePickerDialog startPicker;
    private DatePickerDialog endPicker;
    /**
     * The shop chosen through setShop; it is null until then and is passed as it is to the shop
     * screen.
     */
    private NewShop shop;

    //开始时间 毫秒数
    long startTime;

    //结束时间
    long endTime;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    //记录是否选定对应
    boolean startChosen = false;
    /**
     * Set by the date listeners and by setShop; all three must be true before a search starts.
     */
    boolean endChosen = false;
    boolean shopChosen = false;

    public SearchConditionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchConditionFragment.
     */
    public static SearchConditionFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so they survive fragment recreation; onCreate reads them
        // back.
        SearchConditionFragment fragment = new SearchConditionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_condition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startDateLayout = (RelativeLayout) view.findViewById(R.id.date_start);
        shopLayout = (RelativeLayout) view.findViewById(R.id.choose_shop);
        endDateLayout = (RelativeLayout) view.findViewById(R.id.date_end);
        startDateText = (TextView) view.findViewById(R.id.text_start);
        endDateText = (TextView) view.findViewById(R.id.text_end);
        shopText = (TextView) view.findViewById(R.id.shop_name);
        searchButton = (TextView) view.findViewById(R.id.button_apply);


        // Listeners are attached before setupDatePickers runs, but both happen in this one call,
        // so the tags exist before any click can arrive.
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        setupDatePickers();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_apply:
                // Checks run in a fixed order (start, end, shop, then date order), and the first
                // failure shows its toast and stops.
                if (!startChosen) {
                    Toast.makeText(getActivity(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!endChosen) {
                    Toast.makeText(getActivity(), "请选择截止时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!shopChosen) {
                    Toast.makeText(getActivity(), "请选择门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Equal times pass; only a start later than the end is refused.
                if (startTime > endTime) {
                    Toast.makeText(getActivity(), "当前开始时间较大,请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                SearchResultActivity.start(getActivity(), startTime, endTime, shop);
                break;
            case R.id.date_start:
                // Opens the picker on the date held in the tag: today's date until a date is
                // picked, then the last pick.
                startPicker.show(startDateText.getTag().toString());
                break;
            case R.id.date_end:
                endPicker.show(endDateText.getTag().toString());
                break;
            case R.id.choose_shop:
                // Opens the shop screen with the current shop only when the session user's shop
                // list is not null; otherwise the click does nothing.
                if (UserSession.getUser().getShopArr() != null)
                    ScreenShopActivity.start(getActivity(), 102, shop);
                break;
		}
	}

    private void setupDatePickers() {
       // One format instance is shared by both listeners for parsing and also produces the
       // current-time text. Splitting that text at the space gives the date part for both tags.
       SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        final String nowText = format.format(new Date());
        startDateText.setTag(nowText.split(" ")[0]);
        endDateText.setTag(nowText.split(" ")[0]);
        // The labels show a placeholder until a date is picked, while the tags already hold
        // today's date.
        startDateText.setText("选择日期");
        endDateText.setText("选择日期");
        // Each picker runs from the fixed lower bound up to the current time, with the time
        // columns hidden.
        startPicker = new DatePickerDialog(getActivity(),new StartDateListener(this,format),"2010-01-01 00:00",nowText);
        startPicker.setTimeVisible(false);
        startPicker.setLoop(true);

        endPicker = new DatePickerDialog(getActivity(),new EndDateListener(this,format),"2010-01-01 00:00",nowText);
        endPicker.setTimeVisible(false);
        endPicker.setLoop(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    //设置商铺信息
    public void setShop(NewShop newShop) {
        // Marks the shop as chosen, keeps it for the search and shows its name; a null shop would
        // fail at getShopName.
        shopChosen = true;
        shop = newShop;
        shopText.setText(newShop.getShopName());

    }
}
