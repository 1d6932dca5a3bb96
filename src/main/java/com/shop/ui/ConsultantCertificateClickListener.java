/*
 * Opens PhotoPriviewActivit with the consultant's certificate photos. They are read from
 * activity.detail at click time, which the consultant-detail response fills.
 */
package com.shop.ui;

import android.view.View;

class ConsultantCertificateClickListener implements View.OnClickListener {
	
	final ConsultantDetailActivity activity;
	
	ConsultantCertificateClickListener(final ConsultantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		PhotoPriviewActivit.start(activity, activity.detail.getCertificatesPhoto());
	}
}
