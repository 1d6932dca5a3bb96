package com.qz.ycj.ui.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * Replaces the plain grid view of the parent layout with a pull-to-refresh view.
 *
 * @param <T>
 */
abstract class RefreshGridFragment<T extends PullToRefreshAdapterViewBase<? extends AbsListView>> extends GridFragment {

	private T refreshView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);

		// The parent layout must hold a GridView under this id, or the cast or getParent call
		// throws.
		GridView defaultGridView = (GridView) root.findViewById(2131689483);
		ViewGroup parent = (ViewGroup) defaultGridView.getParent();

		// The same index and layout params are reused so the refresh view takes the grid's exact
		// place.
		int index = parent.indexOfChild(defaultGridView);
		parent.removeViewAt(index);

		refreshView = createRefreshView(inflater, savedInstanceState);

		parent.addView(refreshView, index, defaultGridView.getLayoutParams());
		// The refreshable grid takes over the id, so GridFragment finds it as its grid.
		refreshView.getRefreshableView().setId(2131689483);

		return root;
	}

	/**
	 * Null until onCreateView has run.
	 */
	public final T getRefreshView() {
		return refreshView;
	}

	protected abstract T createRefreshView(LayoutInflater inflater, Bundle savedInstanceState);
}
