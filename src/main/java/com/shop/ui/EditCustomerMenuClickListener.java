/*
 * Shows a popup menu of the items in R.menu.menu_sex, anchored to the activity's sexView. Item
 * picks go to a CustomerSexMenuListener, which is given this listener instance.
 */
package com.shop.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.qz.ycj.R;

class EditCustomerMenuClickListener implements View.OnClickListener {
	
	final EditCustomerInfoActivity activity;
	
	EditCustomerMenuClickListener(final EditCustomerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		PopupMenu popupMenu = new PopupMenu(activity, activity.sexView);
		popupMenu.getMenuInflater().inflate(R.menu.menu_sex, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new CustomerSexMenuListener(this));
		popupMenu.show();
	}
}
