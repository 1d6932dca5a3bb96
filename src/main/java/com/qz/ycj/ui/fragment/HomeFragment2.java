/*
 * Shows the home dashboard. Once its view exists, it looks up the widgets and sizes the header and
 * banner from the screen width. It then attaches click handlers for the ranking, finished-orders
 * and monthly-orders screens and asks CarHomeApiClient for the home data. HomeResponseListener
 * stores the parsed HomeDetailBean in detailBean and calls bindDetail, which fills the text and
 * image widgets, while HomeErrorListener only reports failures. removeGrabOrder and addTodayOrder
 * then adjust the stored counters and redraw just their rows, so they depend on a successful load
 * having set detailBean first.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.HomeDetailBean;
import com.qz.ycj.util.SpanUtil;

public class HomeFragment2 extends Fragment
{
    /**
     * Package-private so the listener classes in this package log under the fragment's tag.
     */
    static final String TAG = HomeFragment2.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TextView topMessageView;
    private TextView avgCountView;
    private NetworkImageView topImage;
    private NetworkImageView bannerImage;

    private View rankingView;
    private View headerView;
    private View finishedOrdersView;
    private View ordersOfMonthView;
    private TextView orderCountMonthView;
    private TextView priceCountMonthView;
    private TextView orderCountView;
    private TextView priceCountView;

    private View grabOrderDot;
    private TextView grabOrderCountText;
    private View todayOrderDot;
    private TextView todayOrderText;

    private String firstParam;
    private String secondParam;

    private FragmentListener helper;
    /**
     * Package-private so HomeResponseListener can store the parsed response here before calling
     * bindDetail; null until a response sets it.
     */
    HomeDetailBean detailBean;

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of HomeFragment2.
     */
    public static HomeFragment2 newInstance(String param1, String param2)
    {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor and restores the
     * arguments bundle, which is why newInstance passes its values as arguments.
     */
    public HomeFragment2()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, so both params stay null.
        if (getArguments() != null)
        {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_v_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        rankingView = view.findViewById(R.id.container_ranking);
        rankingView.setOnClickListener(new RankingClickListener(this));

        // Screen width in pixels; the header and banner heights are fixed fractions of it, e.g. w
        // = 1080 gives a 432 px header and a 321 px banner (0.298 × 1080 = 321.84, truncated by
        // the int cast).
        int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        headerView = view.findViewById(R.id.home_header);
        // The cast needs the header's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the same holds for the banner below.
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        headerParams.height = (int) (0.40 * w);
        headerView.setLayoutParams(headerParams);

        bannerImage = (NetworkImageView) view.findViewById(R.id.home_banner_image);
        LinearLayout.LayoutParams bannerImageParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        bannerImageParams.height = (int) (0.298 * w);
        bannerImage.setLayoutParams(bannerImageParams);

        topMessageView = (TextView) view.findViewById(R.id.home_notice);
        avgCountView = (TextView) view.findViewById(R.id.home_avg_count);
        topImage = (NetworkImageView) view.findViewById(R.id.home_top_image);

        orderCountMonthView = (TextView) view.findViewById(R.id.text_mth_order_count);
        priceCountMonthView = (TextView) view.findViewById(R.id.text_mth_order_price_count);

        grabOrderDot = view.findViewById(R.id.dot_grab_order);
        grabOrderCountText = (TextView) view.findViewById(R.id.text_grab_order_count);
        todayOrderDot = view.findViewById(R.id.dot_today_order);
        todayOrderText = (TextView) view.findViewById(R.id.text_today_order);

        orderCountView = (TextView) view.findViewById(R.id.text_all_total_order);
        priceCountView = (TextView) view.findViewById(R.id.text_all_total_order_count);

        finishedOrdersView = view.findViewById(R.id.container_all_total_order_count);
        finishedOrdersView.setOnClickListener(new FinishedOrdersClickListener(this));
        ordersOfMonthView = view.findViewById(R.id.container_mth_order_count);
        ordersOfMonthView.setOnClickListener(new OrdersOfMonthClickListener(this));

        loadHomeData();
    }

    /**
     * Results come back through HomeResponseListener and failures through HomeErrorListener, each
     * holding this fragment.
     */
    public void loadHomeData()
    {
        CarHomeApiClient.getInstance(getActivity()).getHomeMessage(
                new HomeResponseListener(this),
                new HomeErrorListener(this));
    }

    /**
     * Requires detailBean to be set; HomeResponseListener calls this right after storing the
     * parsed bean.
     */
    final void bindDetail()
    {
        String text = String.format(getString(R.string.format_mth_order_count), detailBean.getOrderCountMonth());
        orderCountMonthView.setText(SpanUtil.buildColoredText(getActivity(), text, R.color.theme_highlight_color, 25));

        // TextUtils.isEmpty is true for null as well as "", so both show 0 instead of being
        // parsed.
        if (TextUtils.isEmpty(detailBean.getPriceCountMonth()))
        {
            text = String.format(getString(R.string.format_mth_order_price), 0);
        } else
        {
            // A non-empty value must parse as a float, otherwise NumberFormatException leaves
            // bindDetail before any later widget is bound.
            float count = Float.parseFloat(detailBean.getPriceCountMonth());
            String price;
            // Above 10000 the amount is shown in ten-thousands with one decimal: 12345 / 10000 =
            // 1.2345, × 10 = 12.345, rounded to 12, ÷ 10 = 1.2, giving "1.2万".
            if (count > 10000)
            {
                price = Math.round(count / 10000.0f * 10) / 10.0f + "万";
            } else
            {
                // Up to and including 10000 the float's own string form is used, so 5000 shows as
                // "5000.0".
                price = count + "";
            }
            text = String.format(getString(R.string.format_mth_order_price), price);
        }
        priceCountMonthView.setText(SpanUtil.buildColoredText(getActivity(), text, R.color.theme_highlight_color, 25));

        text = String.format(getString(R.string.format_mth_order_count), detailBean.getOrderCount());
        orderCountView.setText(SpanUtil.buildColoredText(getActivity(), text, R.color.theme_highlight_color, 25));

        // Same empty check and ten-thousand abbreviation as the monthly price, applied to the
        // total.
        if (TextUtils.isEmpty(detailBean.getPriceCount()))
        {
            text = String.format(getString(R.string.format_mth_order_price), 0);
        } else
        {
            float count = Float.parseFloat(detailBean.getPriceCount());
            String price;
            if (count > 10000)
            {
                price = Math.round(count / 10000.0f * 10) / 10.0f + "万";
            } else
            {
                price = count + "";
            }
            text = String.format(getString(R.string.format_mth_order_price), price);
        }
        priceCountView.setText(SpanUtil.buildColoredText(getActivity(), text, R.color.theme_highlight_color, 25));

        // These two also run alone from removeGrabOrder and addTodayOrder, so those rows can be
        // redrawn without rebinding the rest.
        bindGrabOrders();
        bindTodayOrders();

        topMessageView.setText(detailBean.getTopMessage());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; any other string throws
        // IllegalArgumentException.
        topMessageView.setTextColor(Color.parseColor(detailBean.getTopMessageRgb()));

        avgCountView.setText(detailBean.getAvgCount());

        ImageLoader imageLoader = RequestManager.getInstance(getActivity()).getImageLoader();
        topImage.setImageUrl(detailBean.getTopImg(), imageLoader);
        bannerImage.setImageUrl(detailBean.getBannerImg(), imageLoader);
    }

    /**
     * Shows the dot only for a count above zero; for 0 or less it is INVISIBLE, which keeps its
     * space in the layout.
     */
    private void bindGrabOrders()
    {
        String text = String.format(getString(R.string.home_grab_order_count), detailBean.getGrabOrderCount());
        grabOrderCountText.setText(SpanUtil.buildColoredText(getActivity(), text, R.color.theme_highlight_color, 0));
        if (detailBean.getGrabOrderCount() > 0)
        {
            grabOrderDot.setVisibility(View.VISIBLE);
        } else
        {
            grabOrderDot.setVisibility(View.INVISIBLE);
        }
    }

    private void bindTodayOrders()
    {
        String text = String.format(getString(R.string.home_today_order), detailBean.getTodayOrder());
        todayOrderText.setText(SpanUtil.buildColoredText(getActivity(), text, R.color.theme_highlight_color, 0));
        if (detailBean.getTodayOrder() > 0)
        {
            todayOrderDot.setVisibility(View.VISIBLE);
        } else
        {
            todayOrderDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lowers the stored count by one and redraws only that row; from 1 it goes to 0, which hides
     * the dot, and a further call gives -1. detailBean must already be set.
     */
    public void removeGrabOrder()
    {
        detailBean.setGrabOrderCount(detailBean.getGrabOrderCount() - 1);
        bindGrabOrders();
    }

    /**
     * Raises today's count by one and redraws only that row, so the dot appears once the count
     * reaches 1. detailBean must already be set.
     */
    public void addTodayOrder()
    {
        detailBean.setTodayOrder(detailBean.getTodayOrder() + 1);
        bindTodayOrders();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        helper = null;
    }

}
