package com.qz.ycj.ui.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.v;

/**
 * Uses the raw RefreshGridFragment type; the refresh view always comes from createGridView.
 */
public class BaseRefreshFragment extends RefreshGridFragment {

	@Override
	protected g createRefreshView(LayoutInflater inflater, Bundle savedInstanceState) {
		return createGridView(inflater, savedInstanceState);
	}

	/**
	 * Override to build a different view; by default a new v for the host activity.
	 */
	protected v createGridView(LayoutInflater inflater, Bundle savedInstanceState) {
		return new v(getActivity());
	}
}
