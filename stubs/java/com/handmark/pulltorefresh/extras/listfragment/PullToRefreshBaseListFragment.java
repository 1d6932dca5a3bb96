// Stand-in for Android-PullToRefresh's extras PullToRefreshBaseListFragment (not served): a support ListFragment whose ListView sits inside a pull-to-refresh view.
package com.handmark.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<? extends AbsListView>> extends ListFragment {

    private T pullToRefreshListView;

    /**
     * The pull-to-refresh view takes the place and layout of the ListFragment's list; its inner
     * list keeps the id android.R.id.list, so getListView() and the empty text still work.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        View list = layout.findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup) list.getParent();
        int index = parent.indexOfChild(list);
        parent.removeViewAt(index);
        pullToRefreshListView = onCreatePullToRefreshListView(inflater, savedInstanceState);
        parent.addView(pullToRefreshListView, index, list.getLayoutParams());
        return layout;
    }

    public final T getPullToRefreshListView() {
        return pullToRefreshListView;
    }

    protected abstract T onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState);
}
