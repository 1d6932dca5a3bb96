package com.qz.ycj.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qz.ycj.R;
import com.qz.ycj.util.PhotoFileUtil;

import java.io.File;

/**
 * face icon dialog
 */
@SuppressLint("ValidFragment")
public class FaceIconDialog extends DialogFragment {

	/**
	 * Set in onAttach and cleared in onDetach, so results arriving while detached would hit null.
	 */
	private ImageChooserListener listener;
	private Uri photoUri;
	private File photoFile;
	private boolean cropMode;

	/**
	 * default constructor
	 */
	public FaceIconDialog() {

	}

	/**
	 * constructor with the given crop mode param
	 * 
	 * @param cropMode
	 */
	public FaceIconDialog(boolean cropMode) {
		// A fragment recreated by the system uses the no-arg constructor, so cropMode is then
		// false.
		this.cropMode = cropMode;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host activity must implement ImageChooserListener or attaching throws
			// ClassCastException.
			listener = (ImageChooserListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ImageChooserListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// translucent background
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_take_choose_photo, null);

		view.findViewById(R.id.tv_take_photo).setOnClickListener(new TakePhotoClickListener(this));
		view.findViewById(R.id.tv_chooce_photo).setOnClickListener(new PickPhotoClickListener(this));

		dialogBuilder.setView(view);

		return dialogBuilder.create();
	}

	/** JUST TAKE A PHOTO BY CAMERA **/
	void takePhoto() {
		// creating an empty photo file first
		photoFile = PhotoFileUtil.createPhotoFile();
		// The file is kept in photoFile so the result for request 0 can find the capture.
		photoUri = Uri.fromFile(photoFile);
		// start taking a photo
		Intent intentWakeCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intentWakeCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intentWakeCamera, 0);
	}

	/** JUST PICK A PHOTO FROM ALBUM **/
	void pickPhoto() {
		// start a activity to pick a photo
		Intent intentPickPhoto = new Intent(Intent.ACTION_PICK);
		intentPickPhoto.setType("image/*");
		startActivityForResult(intentPickPhoto, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes match the calls below: 0 camera, 1 gallery, 2 crop.
		switch (requestCode) {
		case 0: {
			// Nothing is delivered and the dialog stays open when the file is missing.
			if (photoFile != null && photoFile.exists()) {
				if (cropMode) {
					this.cropPhoto(Uri.fromFile(photoFile));
				} else {
					// send the absolute path of the taken photo
					listener.onPhotoSelected(photoFile.getAbsolutePath());
					this.dismiss();
				}
			}
			break;
		}
		case 1: {
			// A gallery result with no intent or no Uri is ignored and the dialog stays open.
			if (data != null) {
				Uri selectedImage = data.getData();
				if (selectedImage != null) {
					if (cropMode) {
						this.cropPhoto(selectedImage);
					} else {
						// send the original uri of the chosen photo
						listener.onPhotoSelected(selectedImage.toString());
						this.dismiss();
					}
				}
			}
			break;
		}
		case 2: {
			// photoFile is now the crop output created in cropPhoto, not the camera file.
			if (photoFile != null && photoFile.exists()) {
				// send the absolute path of the cropped photo
				listener.onPhotoSelected(photoFile.getAbsolutePath());
				this.dismiss();
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Asks for a square 1:1 crop scaled to 250 by 250 pixels.
	 */
	private void cropPhoto(Uri src) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(src, "image/*");
		// crop is enabled
		intent.putExtra("crop", "true");
		// 裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 输出图片大小
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", true);// 取消人脸识别
		// With return-data false the image is written to EXTRA_OUTPUT instead of coming back in
		// the intent.
		intent.putExtra("return-data", false);
		// create a new photo file as the target output file
		photoFile = PhotoFileUtil.createPhotoFile();
		photoUri = Uri.fromFile(photoFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

		startActivityForResult(intent, 2);
	}

}
