/*
 * Holds one shared selection state for contact picking: single or multiple choice, the groups on
 * offer, and the contacts picked so far, keyed by Ry user id. Screens reach it through
 * getInstance, set the mode and groups, then send each tap to toggleContact, while
 * ContactListAdapter reads the same map to draw check marks. A selection stays until
 * clearSelection runs.
 */
package com.qz.ycj.ui.im;

import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.bean.ContactGroupBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 用于保存联系人选择模式和已选的联系人
 */
public class ContactSelection {
    private boolean singleSelect;
    private List<ContactGroupBean> groups;
    /**
     * Keyed by getRyUserId, so two contact objects with the same id count as one pick.
     */
    private Map<String, ContactBean> selectedContacts = new HashMap<>();
    private static ContactSelection instance;


    public Map<String, ContactBean> getSelectedContacts() {
        return selectedContacts;
    }


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ContactSelection getInstance() {
        if (instance == null) {
            synchronized (ContactSelection.class) {
                if (instance == null) {
                    instance = new ContactSelection();
                }
            }
        }
        return instance;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public List<ContactGroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<ContactGroupBean> groups) {
        this.groups = groups;
    }


    /**
     * Single mode always ends with just this contact chosen, even when it is tapped again; multi
     * mode flips membership. For example, multi-mode taps on A, B, A leave only B.
     */
    public void toggleContact(ContactBean contact) {
        if (isSingleSelect()) {
            if(selectedContacts.size() == 0) {
                selectedContacts.put(contact.getRyUserId(), contact);
            }
            else {
                selectedContacts.clear();
                selectedContacts.put(contact.getRyUserId(), contact);
            }
        }
        else {
            if (selectedContacts.containsKey(contact.getRyUserId())) {
                selectedContacts.remove(contact.getRyUserId());
            }
            else {
                selectedContacts.put(contact.getRyUserId(), contact);
            }
        }
    }

    /**
     * 清空选择
     */
    public void clearSelection() {
        if(selectedContacts != null) {
            selectedContacts.clear();
        }

    }

    /**
     * 获取选中的联系人
     */
    public ContactBean getSelectedContact() {
        // A contact comes back only in single mode with exactly one entry, which the loop takes;
        // otherwise the result is null.
        ContactBean result = null;
        if (isSingleSelect()) {
            if (selectedContacts.size() == 1) {
                Set<Entry<String, ContactBean>> entries = selectedContacts.entrySet();
                for (Entry<String, ContactBean> entry : entries) {
                    result = entry.getValue();
                }
            }
        }
        return result;
    }
}
