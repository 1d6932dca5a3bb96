/*
 * Switches between four order lists kept as child fragments, driven by a radio group of tabs. The
 * child fragment manager is saved in onCreate, and TabCheckedListener reads and writes the list
 * fields directly, creating each list on its first selection and hiding or showing it afterwards.
 * refreshLists reloads the first page of the unpaid and waiting-for-service lists without
 * switching tabs.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.list.PageLoader;

/**
 * Hosts four order-list tabs as child fragments. The host Activity must implement
 * OnOrderMngItemClickListener.
 */
public class OrderManageFragment extends android.support.v4.app.Fragment {
    private OnOrderMngItemClickListener listener;
    /**
     * The list fields start null and are filled by TabCheckedListener; a field stays null until
     * its tab has been opened.
     */
    WaitServiceListFragment serviceFragment;
    FinishedOrdersFragment finishedOrdersFragment;
    WaitEvaluateListFragment evalFragment;
    UnpaidListFragment newPayFragment;
    android.support.v4.app.FragmentManager childFragmentManager;
    private int columnCount = 1;
    private RadioButton firstRadio;
    private RadioButton secondRadio;
    private RadioButton fourthRadio;
    private RadioButton thirdRadio;
    /**
     * Built at field initialisation, before childFragmentManager is set, but it reads that manager
     * only on a tab change, which comes after onCreate.
     */
    RadioGroup.OnCheckedChangeListener checkedListener = new TabCheckedListener(this);

    public OrderManageFragment() {
    }

    @SuppressWarnings("unused")
    public static OrderManageFragment newInstance(int columnCount) {
        OrderManageFragment fragment = new OrderManageFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
        // Must be set before onViewCreated, because the first tab click there runs the listener,
        // which uses this manager.
        childFragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_order_manage_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg_order_mng_tab);
        // Attached before the click below so that selecting the first tab builds its list.
        rg.setOnCheckedChangeListener(checkedListener);
        firstRadio = (RadioButton) view.findViewById(R.id.rb_tab_1);
        // On first display this adds the unpaid list; on a recreated view the listener finds it by
        // tag and shows it instead.
        firstRadio.performClick();
        secondRadio = (RadioButton) view.findViewById(R.id.rb_tab_2);
        fourthRadio = (RadioButton) view.findViewById(R.id.rb_tab_4);
        thirdRadio = (RadioButton) view.findViewById(R.id.rb_tab_3);
    }

    public void refreshLists() {
        if (newPayFragment != null) {
            // The null checks matter because a list exists only once its tab has been opened.
            newPayFragment.requestData(PageLoader.NONE, newPayFragment.getFirstPage());
        }
        if (serviceFragment != null) {
            serviceFragment.requestData(PageLoader.NONE, serviceFragment.getFirstPage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing at attach time stops the fragment early when the host activity lacks the
        // interface.
        if (context instanceof OnOrderMngItemClickListener) {
            listener = (OnOrderMngItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnOrderMngItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
