/*
 * Click handler that starts the update check with the installed app's version name.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;
	CheckUpdateClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		String version = fragment.getVersionName();
		// A null name means the package lookup failed, so no request is sent.
		if(version != null)
			fragment.requestVersionUpdate(version);
	}
}
