package com.qz.ycj.ui.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * Uses the raw RefreshGridFragment type; the refresh view always comes from createGridView.
 */
public class BaseRefreshFragment extends RefreshGridFragment {

	@Override
	protected PullToRefreshAdapterViewBase createRefreshView(LayoutInflater inflater, Bundle savedInstanceState) {
		return createGridView(inflater, savedInstanceState);
	}

	/**
	 * Override to build a different view; by default a new PullToRefreshGridView for the host activity.
	 */
	protected PullToRefreshGridView createGridView(LayoutInflater inflater, Bundle savedInstanceState) {
		return new PullToRefreshGridView(getActivity());
	}
}
