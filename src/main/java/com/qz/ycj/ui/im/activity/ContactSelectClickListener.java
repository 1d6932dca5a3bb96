/*
 * Confirm-button handler for the contact picker. It reads the ContactSelection singleton, sets the
 * selection as the activity result and closes the picker. Mode 1 returns the single selected
 * contact and mode 2 the selected contacts as a parcelable list; any other mode does nothing.
 */
package com.qz.ycj.ui.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.ui.im.ContactSelection;

import java.util.ArrayList;

class ContactSelectClickListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactSelectClickListener(ContactActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        if (activity.choiceType == 1) {
            // May be null when nothing was picked; both callers check for null before using it.
            ContactBean cb = ContactSelection.getInstance().getSelectedContact();
            Intent data = new Intent();
            data.putExtra("intent_extra_single_choice_model", cb);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (activity.choiceType == 2) {
            // The selection's values are put into an ArrayList because putParcelableArrayListExtra
            // takes an ArrayList.
            ArrayList<ContactBean> cbs = new ArrayList<ContactBean>(ContactSelection.getInstance().getSelectedContacts().values());
            Intent data = new Intent();
            data.putParcelableArrayListExtra("intent_extra_single_multi_model_list", cbs);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
