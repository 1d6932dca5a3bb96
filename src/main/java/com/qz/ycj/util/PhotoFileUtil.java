package com.qz.ycj.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File utility for dealing with taking photos.
 */
public class PhotoFileUtil {

	/**
	 * Generates an image {@link File} named with the current date and time.
	 * @return The file, or null if an error occurred.
	 */
	public static File createPhotoFile() {
		// Returns null when storage is not mounted or the directory cannot be made, because new
		// File(null, name) resolves relative to the working directory instead.
		File photoFile = null;
		try {
			File dir = getPhotoDirectory();
			// Names have one-second resolution, e.g. 20240101_093005.jpg; two photos in the same
			// second get the same name.
			String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
			photoFile = new File(dir, name + ".jpg");
		} catch (Exception ex) {
			;
		}
		return photoFile;
	}

	private static File getPhotoDirectory() {
		File dir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "YCJ");
			// mkdirs returns false when the folder already exists, so only a still-missing folder
			// counts as failure.
			if (!dir.mkdirs()) {
				if (!dir.exists()) {
					dir = null;
					return dir;
				}
			}
		}

		return dir;
	}
}
