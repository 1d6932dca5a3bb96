/*
 * Popup menu handler for choosing a customer's sex. It copies the chosen item's title into the
 * edit activity's sex label and stores the matching Gender on that activity.
 */
package com.shop.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.qz.ycj.R;
import com.qz.ycj.api.Gender;

class CustomerSexMenuListener implements PopupMenu.OnMenuItemClickListener {

    final EditCustomerMenuClickListener owner;

    CustomerSexMenuListener(EditCustomerMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.activity.sexView.setText(item.getTitle());
        // An item with any other id changes the label text but leaves sex as it was.
        if (item.getItemId() == R.id.action_sex_man)
            owner.activity.sex = Gender.MAN;
        else if (item.getItemId() == R.id.action_sex_women)
            owner.activity.sex = Gender.WOMAN;
        return true;
    }
}
