/*
 * Base for pull-to-refresh lists whose pages count from 0 and that keep no page counter of their
 * own. Once the view exists it hides the list, builds a PullListAdapter, becomes the refresh
 * listener and requests page 0 as a NONE load. A pull-down asks for page 0, and a pull-up asks for
 * getNextPage(). Subclasses fetch in requestData, report through onLoadResult or onLoadError, and
 * can change pulling with enableLoadMore and disableLoadMore.
 */
package com.qz.ycj.ui.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.extras.listfragment.PullToRefreshListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.qz.ycj.bean.Entity;
import com.qz.ycj.log.Logger;

import java.util.List;

public abstract class PullListFragment<T extends Entity> extends PullToRefreshListFragment
    implements PullToRefreshBase.OnRefreshListener2
{
    private PullToRefreshListView refreshView;
    private QuickAdapter<T> adapter;
    /**
     * Number of the first page; the initial load and the pull-down pass 0 directly, and
     * getFirstPage also returns 0.
     */
    public final int startPage = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setListShown(false);
        adapter = new PullListAdapter(this, getActivity(), getItemLayoutId());
        refreshView = getPullToRefreshListView();
        refreshView.setOnRefreshListener(this);
        ListView actualListView = refreshView.getRefreshableView();
        actualListView.setDividerHeight(0);
        actualListView.setCacheColorHint(0);
        actualListView.setFastScrollEnabled(false);
        actualListView.setHeaderDividersEnabled(false);
        actualListView.setFooterDividersEnabled(false);
        actualListView.setSmoothScrollbarEnabled(true);
        actualListView.setAdapter(adapter);

        requestData(PageLoader.NONE, 0);
    }

    public int getFirstPage()
    {
        return 0;
    }

    /**
     * Replaces the BOTH mode set at creation with pull-from-end only, so pull-up load-more still
     * works but pull-down refresh stops.
     */
    protected void enableLoadMore()
    {
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    /**
     * Turns off both pull directions until a mode is set again, for example by enableLoadMore.
     */
    protected void disableLoadMore()
    {
        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * Null before onViewCreated creates the adapter; after that, the position must be a valid row
     * index.
     */
    public T getItemAt(int position)
    {
        return adapter != null ? adapter.getItem(position) : null;
    }

    public QuickAdapter<T> getAdapter()
    {
        return adapter;
    }

    @Override
    protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState)
    {
        return new PullToRefreshListView(this.getActivity(), PullToRefreshBase.Mode.BOTH,
                PullToRefreshBase.AnimationStyle.FLIP);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        requestData(PageLoader.PULL_DOWN, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        requestData(PageLoader.PULL_UP, getNextPage());
    }

    /**
     * Must run after onViewCreated, with a non-null entities list, since PULL_UP reads its size.
     * The refresh indicator is stopped even for a NONE load.
     */
    public void onLoadResult(PageLoader loadType, List<T> entities)
    {
        switch (loadType)
        {
            case NONE:
                // NONE and PULL_DOWN replace the rows, while PULL_UP appends them. An
                // empty pull-up only shows a toast.
                adapter.replaceAll(entities);
                // Only the first load swaps the progress indicator from onViewCreated for the
                // list.
                setListShown(true);
                break;
            case PULL_UP:
                if (entities.size() > 0)
                {
                    adapter.addAll(entities);
                } else
                {
                    Toast.makeText(this.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                }
                break;
            case PULL_DOWN:
                adapter.replaceAll(entities);
                break;
        }
        refreshView.onRefreshComplete();
    }

    /**
     * Rows and pull mode are left as they are; only the refresh animation is stopped after logging
     * and the toast.
     */
    public void onLoadError(VolleyError error)
    {
        Logger.withTag(this.getClass().getSimpleName(), 0).error(error, "VolleyError");
        Toast.makeText(this.getActivity(), "网络链接失败", Toast.LENGTH_SHORT).show();
        refreshView.onRefreshComplete();
    }

    /**
     * Returns null when the list is empty; it must be called after onViewCreated because the
     * adapter is read without a null check.
     */
    public T getLastItem()
    {
        int size = adapter.getCount();

        final T result;
        if (size > 0)
        {
            result = adapter.getItem(size - 1);
        } else
        {
            result = null;
        }

        return result;
    }

    public abstract void convertItem(BaseAdapterHelper holder, T entity);

    /**
     * Must fetch the page and later call onLoadResult with the same loadType, or onLoadError.
     */
    public abstract void requestData(PageLoader loadType, int page);

    public abstract int getItemLayoutId();

    public abstract int getNextPage();

}
