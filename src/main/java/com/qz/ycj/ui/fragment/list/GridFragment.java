/*
 * Builds a grid screen in code, without a layout file: a root frame holds a centred ProgressBar
 * and, over it, a frame with the GridView and a centred empty-text view. onCreateView creates the
 * views. onViewCreated finds the grid by id, links the empty view and the item-click listener, and
 * posts the focus runnable. onDestroyView cancels that runnable and drops the grid reference.
 * setEmptyText and setGridShown use views made in onCreateView, so they work only after it has
 * run.
 */
package com.qz.ycj.ui.fragment.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qz.ycj.R;

/**
 * The GridView analogue of ListFragment: a grid (id R.id.grid) with an empty text, and a progress
 * view shown instead until setGridShown(true).
 */
public class GridFragment extends Fragment {

	/**
	 * Main-thread handler. The focus runnable is posted here in onViewCreated and removed in
	 * onDestroyView, so it cannot run after the view is gone.
	 */
	private final Handler handler = new Handler();
	private final Runnable requestFocus = new FocusRunnable(this);
	private final AdapterView.OnItemClickListener onClickListener = new ItemClickListener(this);

	GridView gridView;
	private TextView emptyView;
	private View progressContainer;
	private View gridContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		FrameLayout root = new FrameLayout(context);

		// Until setGridShown is called, the progress bar and the grid frame are both visible;
		// setGridShown(true) hides the bar.
		progressContainer = new ProgressBar(context);
		root.addView(progressContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		FrameLayout gridFrame = new FrameLayout(context);
		GridView grid = new GridView(context);
		grid.setId(R.id.grid);
		gridFrame.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		emptyView = new TextView(context);
		emptyView.setGravity(Gravity.CENTER);
		gridFrame.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		root.addView(gridFrame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		gridContainer = gridFrame;
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The lookup uses the id set in onCreateView, so view must be the root that onCreateView
		// returned.
		gridView = (GridView) view.findViewById(R.id.grid);
		// The GridView shows emptyView and hides itself while its adapter is null or has no items.
		gridView.setEmptyView(emptyView);
		gridView.setOnItemClickListener(onClickListener);
		handler.post(requestFocus);
	}

	@Override
	public void onDestroyView() {
		handler.removeCallbacks(requestFocus);
		gridView = null;
		super.onDestroyView();
	}

	/**
	 * Called when a cell is clicked; subclasses override it.
	 */
	public void onGridItemClick(GridView g, View v, int position, long id) {
	}

	public GridView getGridView() {
		return gridView;
	}

	public void setEmptyText(CharSequence text) {
		emptyView.setText(text);
	}

	public void setGridShown(boolean shown) {
		progressContainer.setVisibility(shown ? View.GONE : View.VISIBLE);
		gridContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
	}
}
