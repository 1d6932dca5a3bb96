/*
 * Popup menu handler for picking the user's own sex on EditPersonalInfoActivity. The item title
 * becomes the label text, and the item id selects Gender.MAN or Gender.WOMAN.
 */
package com.shop.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.qz.ycj.R;
import com.qz.ycj.api.Gender;

class PersonalSexMenuListener implements PopupMenu.OnMenuItemClickListener {

    final EditPersonalInfoActivity activity;

    PersonalSexMenuListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.activity.sexView.setText(item.getTitle());
        if (item.getItemId() == R.id.action_sex_man)
            this.activity.sex = Gender.MAN;
        else if (item.getItemId() == R.id.action_sex_women)
            this.activity.sex = Gender.WOMAN;
        // Returning true marks the menu click as handled.
        return true;
    }
}
