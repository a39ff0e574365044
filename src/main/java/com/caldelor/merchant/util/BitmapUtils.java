/*
 * Converts, resizes, loads and saves bitmaps. toPngBytes encodes a bitmap to PNG in memory, and
 * scaleBitmap builds a rotate-then-scale matrix to fit a target size. loadBitmap decodes a file
 * path, and savaBitmap writes a JPEG only when external storage is mounted.
 */
package com.caldelor.merchant.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap工具类，跟Bitmap操作相关的方法全部写到这里
 * 
 */
public final class BitmapUtils {

	/** The Constant TAG. */
	private static final String TAG = LogUtils.getClassName(
			BitmapUtils.class, true);

	/**
	 * Returns null for a null bitmap; otherwise it returns the PNG-encoded bytes.
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		byte[] data = null;

		if (bitmap != null) {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			Bitmap.CompressFormat type = Bitmap.CompressFormat.PNG;
			bitmap.compress(type, 100, buffer); // Always 100% quality..
			data = buffer.toByteArray();
		}

		return data;
	}

	public static Bitmap scaleBitmap(final Bitmap bitmap, final float maxwidth,
			final float maxheight, final int rotation) {

		int width, height;
		float scaleWidth, scaleHeight;
		Bitmap resizedBitmap = bitmap;

		width = bitmap.getWidth();
		height = bitmap.getHeight();

		final Matrix matrix = new Matrix();

		// The factors stretch the source onto maxwidth by maxheight without keeping the aspect
		// ratio; for example, 400x200 into 200x200 gives factors of 0.5 and 1.0.
		scaleWidth = (maxwidth / width);
		scaleHeight = (maxheight / height);

		if (rotation != 0) {
			matrix.preRotate(rotation);

			// After a quarter turn the source width lies along the output height, so the factors
			// swap; 400x200 rotated 90 with limits of 200x200 gives factors of 1.0 and 0.5, and
			// the result is 200x200.
			if (rotation == 90 || rotation == 270) {
				float swap = scaleWidth;
				scaleWidth = scaleHeight;
				scaleHeight = swap;
			}
		}

		matrix.postScale(scaleWidth, scaleHeight);

		// The rotation is applied first because preRotate comes before postScale; filtering is on
		// so scaled pixels are smoothed, and the input bitmap is left as it was.
		resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		return resizedBitmap;
	}

	 public static Bitmap loadBitmap(String filePath) {
	        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
	        
	        // decodeFile gives null for a missing or undecodable file, and that null is passed
	        // back to the caller.
	        if (null == bitmap) {
	            return null;
	        } else {

	            return bitmap;
	        }
	    }
	/**
	 * 判断外部存储是否可用
	 * 
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	  /**
     * 以jpg格式保存
     */
    public static void savaBitmap(Bitmap bitmap, String filePath, String fileName,int quality) {
        // When storage is not mounted the method returns without writing anything and without
        // telling the caller.
        if (isExternalStorageMounted()) {
            File path = new File(filePath);
            // If the directories cannot be made, opening the stream below fails and the failure is
            // only logged.
            if (!path.exists()) {
                path.mkdirs();
            }

            File file = new File(filePath, fileName);
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);

                // flush runs only when compress reports success; with a null bitmap the file is
                // still created, empty.
                if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                    fos.flush();
                }

            } catch (FileNotFoundException e) {
                // A failed write deletes the file before logging, so no partial image stays on
                // disk.
                file.delete();

                LogUtils.logDebug("ImageTools", "FileNotFoundException :", e);
            } catch (IOException e) {
                file.delete();

                LogUtils.logDebug("ImageTools", "IOException :", e);
            } finally {
                // close runs on every path, and a failure to close is only logged.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        LogUtils.logDebug("ImageTools", "IOException :", e);
                    }
                }
            }
        }

    }
}
