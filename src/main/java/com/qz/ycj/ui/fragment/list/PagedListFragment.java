/*
 * Base for pull-to-refresh lists that fetch pages numbered from 1 and track the next page
 * themselves. Once the view exists it hides the list, builds a PagedListAdapter, makes itself the
 * refresh listener and requests page 1 as a NONE load. A pull-down asks for page 1 again, and a
 * pull-up asks for getNextPage(). Subclasses fetch in requestData and call onLoadResult, which
 * updates currentPage, or onLoadError; both end the refresh animation.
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

public abstract class PagedListFragment<T extends Entity> extends PullToRefreshListFragment
    implements PullToRefreshBase.OnRefreshListener2
{
    private PullToRefreshListView refreshView;
    private QuickAdapter<T> adapter;
    public final int startPage = 1;
    /**
     * Moved on by onLoadResult after loads that bring rows; read through getCurrentPage.
     */
    public int currentPage = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setListShown(false);
        adapter = new PagedListAdapter(this, getActivity(), getItemLayoutId());
        refreshView = getPullToRefreshListView();
        refreshView.setOnRefreshListener(this);
        ListView actualListView = refreshView.getRefreshableView();
        // Zero divider height plus disabled header and footer dividers draws the rows with no
        // separators.
        actualListView.setDividerHeight(0);
        actualListView.setCacheColorHint(0);
        actualListView.setFastScrollEnabled(false);
        actualListView.setHeaderDividersEnabled(false);
        actualListView.setFooterDividersEnabled(false);
        actualListView.setSmoothScrollbarEnabled(true);
        actualListView.setAdapter(adapter);

        requestData(PagedLoadType.NONE, 1);
    }

    public int getFirstPage()
    {
        return 1;
    }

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
        // Mode.BOTH lets the same list refresh by pulling down and load more by pulling up.
        return new PullToRefreshListView(this.getActivity(), PullToRefreshBase.Mode.BOTH,
                PullToRefreshBase.AnimationStyle.FLIP);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        requestData(PagedLoadType.PULL_DOWN, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        requestData(PagedLoadType.PULL_UP, getNextPage());
    }

    /**
     * Starting from currentPage 1: a NONE load with rows makes it 2, and an empty one resets it to
     * 1. Each PULL_UP with rows adds 1 (2 → 3), while an empty PULL_UP keeps the value and shows a
     * toast. PULL_DOWN always ends at 2, even when the refreshed page is empty. Must run after
     * onViewCreated, with a non-null entities list.
     */
    public void onLoadResult(PagedLoadType loadType, List<T> entities)
    {
        switch (loadType)
        {
            case NONE:
                adapter.replaceAll(entities);
                // Only the NONE branch swaps the progress indicator from onViewCreated for the
                // list.
                setListShown(true);
                if (entities.size() > 0)
                {
                    currentPage ++;
                }else{
                    currentPage = 1;
                }
                break;
            case PULL_UP:
                if (entities.size() > 0)
                {
                    adapter.addAll(entities);
                    currentPage ++;
                } else
                {
                    Toast.makeText(this.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                }
                break;
            case PULL_DOWN:
                adapter.replaceAll(entities);
                currentPage = 1;
                currentPage ++;
                break;
        }
        refreshView.onRefreshComplete();
    }

    /**
     * Leaves currentPage and the rows unchanged, so a failed pull-up asks for the same page when
     * retried.
     */
    public void onLoadError(VolleyError error)
    {
        Logger.withTag(this.getClass().getSimpleName(), 0).error(error, "VolleyError");
        Toast.makeText(this.getActivity(), "网络链接失败", Toast.LENGTH_SHORT).show();
        refreshView.onRefreshComplete();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public abstract void convertItem(BaseAdapterHelper holder, T entity);

    public abstract void requestData(PagedLoadType loadType, int page);

    public abstract int getItemLayoutId();

    /**
     * Page to request on pull-up; getCurrentPage exposes the counter this class keeps.
     */
    public abstract int getNextPage();

}
