/*
 * Click handler for FaceIconDialog's album option; it starts the image picker through the dialog's
 * pickPhoto.
 */
package com.qz.ycj.ui.fragment.dialog;

import android.view.View;

class PickPhotoClickListener implements View.OnClickListener {

	final FaceIconDialog faceIconDialog;

	PickPhotoClickListener(FaceIconDialog faceIconDialog) {
		this.faceIconDialog = faceIconDialog;
	}

	public void onClick(View view) {
		faceIconDialog.pickPhoto();
	}
}
