package com.qz.ycj.ui.fragment.dialog;

/**
 * Receives the photo taken or chosen in a {@link FaceIconDialog}.
 */
public interface ImageChooserListener {

	/**
	 * On photo selected.
	 *
	 * @param path
	 *            the file path or uri of the photo
	 */
	void onPhotoSelected(String path);
}
