/*
 * Support FragmentActivity whose onCreate only sets its content layout; everything it displays
 * comes from that layout resource.
 */
package com.qz.ycj.ui.im.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class SubConversationListActivtiy extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968818);
    }


}
