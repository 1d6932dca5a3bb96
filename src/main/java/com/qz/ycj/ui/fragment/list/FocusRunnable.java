/*
 * Runnable that tells the fragment's grid view focus is available, offering the grid itself as the
 * focusable view.
 */
package com.qz.ycj.ui.fragment.list;

class FocusRunnable implements Runnable {

	final GridFragment gridFragment;

	FocusRunnable(GridFragment gridFragment) {
		this.gridFragment = gridFragment;
	}

	@Override
	public void run() {
		gridFragment. gridView.focusableViewAvailable( gridFragment. gridView);
	}
}
