/*
 * Click handler for FaceIconDialog's camera option; it starts photo capture through the dialog's
 * takePhoto.
 */
package com.qz.ycj.ui.fragment.dialog;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

	final FaceIconDialog faceIconDialog;

	TakePhotoClickListener(FaceIconDialog faceIconDialog) {
		this.faceIconDialog = faceIconDialog;
	}

	public void onClick(View view) {
		faceIconDialog.takePhoto();
	}
}
