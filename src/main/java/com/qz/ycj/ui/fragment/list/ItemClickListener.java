/*
 * Forwards grid item clicks to GridFragment.onGridItemClick with the same position and id. The
 * cast to GridView holds only while this listener is attached to a GridView.
 */
package com.qz.ycj.ui.fragment.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final GridFragment gridFragment;

	ItemClickListener(GridFragment gridFragment) {
		this.gridFragment = gridFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		gridFragment.onGridItemClick((GridView) parent, v, position, id);
	}
}
