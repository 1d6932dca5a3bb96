/*
 * Base for pull-to-refresh grids that fetch their rows in pages. Once the view exists it builds a
 * GridAdapter, makes itself the refresh listener and requests page 0 as a NONE load. A pull-down
 * asks for page 0 again, and a pull-up asks for getNextPage(). Subclasses fetch in requestData and
 * report back through onLoadResult or onLoadError, both of which end the refresh animation.
 */
package com.qz.ycj.ui.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.qz.ycj.bean.Entity;
import com.qz.ycj.log.Logger;

import java.util.List;

public abstract class PagedGridFragment<T extends Entity> extends BaseRefreshFragment implements PullToRefreshBase.OnRefreshListener2 {
    protected final int startPage;
    private QuickAdapter<T> adapter;
    private PullToRefreshGridView refreshView;

    public PagedGridFragment() {
        startPage = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The argument is false until the first load finishes, and onLoadResult then calls
        // setGridShown(true).
        setGridShown(false);
        adapter = new GridAdapter(this, getActivity(), getItemLayoutId());
        // The cast expects the refresh view to be a PullToRefreshGridView, such as the one
        // createGridView returns.
        refreshView = (PullToRefreshGridView) getRefreshView();
        refreshView.setOnRefreshListener(this);
        GridView actualListView = refreshView.getRefreshableView();

        // A cache color hint of 0 is transparent, so the grid paints no solid color behind rows
        // while scrolling.
        actualListView.setCacheColorHint(0);
        actualListView.setFastScrollEnabled(false);
        actualListView.setSmoothScrollbarEnabled(true);
        actualListView.setAdapter(adapter);

        requestData(GridLoadType.NONE, 0);
    }

    public T getItemAt(int position) {
        return adapter != null ? adapter.getItem(position) : null;
    }

    @Override
    protected PullToRefreshGridView createGridView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Mode.BOTH enables pull-down refresh and pull-up load-more on the same grid.
        return new PullToRefreshGridView(this.getActivity(), PullToRefreshBase.Mode.BOTH,
                PullToRefreshBase.AnimationStyle.FLIP);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestData(GridLoadType.PULL_DOWN, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number comes from the subclass through getNextPage, since this class keeps no
        // page counter.
        requestData(GridLoadType.PULL_UP, getNextPage());
    }

    /**
     * Must run after onViewCreated, since adapter and refreshView are set there, and entities must
     * not be null because PULL_UP reads its size. The refresh animation is ended even for a NONE
     * load that no pull started.
     */
    public void onLoadResult(GridLoadType loadType, List<T> entities) {
        switch (loadType) {
            case NONE:
                // NONE and PULL_DOWN replace the rows, while PULL_UP appends them. An
                // empty pull-up only shows the no-more toast.
                adapter.replaceAll(entities);
                setGridShown(true);
                break;
            case PULL_UP:
                if (entities.size() > 0) {
                    adapter.addAll(entities);
                } else {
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
     * Rows already in the adapter are left as they are, so a failed pull-up keeps what was shown.
     */
    public void onLoadError(VolleyError error) {
        Logger.withTag(this.getClass().getSimpleName(), 0).error(error, "VolleyError");
        Toast.makeText(this.getActivity(), "网络链接失败", Toast.LENGTH_SHORT).show();
        refreshView.onRefreshComplete();
    }

    /**
     * Returns null for an empty grid; it must be called after onViewCreated because the adapter is
     * read without a null check.
     */
    public T getLastItem() {
        int size = adapter.getCount();

        return size > 0 ? adapter.getItem(size - 1) : null;
    }

    public abstract void convertItem(BaseAdapterHelper holder, T entity);

    /**
     * Must fetch the page and later call onLoadResult with the same loadType, or onLoadError.
     */
    public abstract void requestData(GridLoadType loadType, int page);

    public abstract int getItemLayoutId();

    public abstract int getNextPage();
}
