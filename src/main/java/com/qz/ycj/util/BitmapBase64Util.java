/*
 * Turns a Bitmap into a Base64 string of its JPEG bytes, returning null when the bitmap is null or
 * writing the stream throws.
 */
package com.qz.ycj.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** 
 * bitmap转为base64 
 */  
public class BitmapBase64Util {  
  
    /** 
     * bitmap转为base64 
     */  
    public static String encodeToBase64(Bitmap bitmap) {  
        String encoded = null;  
        ByteArrayOutputStream baos = null;  
        try {  
            if (bitmap != null) {  
                baos = new ByteArrayOutputStream();  
                // Quality 100 is the highest JPEG setting; the bytes go into the in-memory stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
  
                baos.flush();  
                baos.close();  
  
                byte[] bitmapBytes = baos.toByteArray();  
                // Base64.DEFAULT wraps the output with line breaks, so callers needing one
                // unbroken line must strip them.
                encoded = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);  
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally {  
            // Closing a ByteArrayOutputStream a second time has no effect.
            try {  
                if (baos != null) {  
                    baos.flush();  
                    baos.close();  
                }  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
        }  
        return encoded;  
    }  
}
