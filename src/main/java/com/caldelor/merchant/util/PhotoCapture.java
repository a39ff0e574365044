/*
 * Camera and image helpers. createCaptureIntent picks a timestamped JPEG path, makes its
 * directory, and stores the path in preferences under "photourl". It then returns an intent that
 * tells the camera app to write there. The static scaleAndSave decodes a file, shrinks it to at
 * most 300 pixels wide, and saves it back at quality 100.
 */
package com.caldelor.merchant.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldelor.merchant.presentation.model.AttachmentDto;
import com.caldelor.merchant.presentation.view.ZnkeApplication;

import java.io.File;

public class PhotoCapture {
    private Context context;
    private int requestCode;

    private String photoDir;
    private String photoName;
    private String photoPath;

    private File photoFile;

    public PhotoCapture(int requestCode, Context context) {
        this.requestCode = requestCode;
        this.context = context;
    }

    /**
     * filePath is joined to fileName with no separator, so it must end with one.
     */
    public static Bitmap scaleAndSave(String filePath, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath + fileName);
        // A null bitmap means the file could not be decoded; the user sees a toast, and null is
        // returned.
        if (bitmap == null) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "裁剪失败");
            return null;
        }
        // Example: a 1200x900 image gives r = 4, so it becomes 300x225; images 300 pixels wide or
        // less keep their size.
        if (bitmap.getWidth() > 300) {
            float r = bitmap.getWidth() / 300f;
            float newWidth = bitmap.getWidth() / r;
            float newHeight = bitmap.getHeight() / r;
            bitmap = BitmapUtils.scaleBitmap(bitmap, newWidth, newHeight, 0);
        }

        // Overwrites the source file with the scaled bitmap.
        BitmapUtils.savaBitmap(bitmap, filePath, fileName, 100);

        AttachmentDto attachmentDto = new AttachmentDto();
        attachmentDto.setName(fileName);
        attachmentDto.setUrl(filePath + fileName);

        return bitmap;
    }

    public Intent createCaptureIntent(String photoDir) {
        this.photoDir = photoDir;
        // The name comes from the current milliseconds, so two calls in the same millisecond
        // produce the same path.
        this.photoName = Long.toString(System.currentTimeMillis()) + ".jpg";
        this.photoPath = this.photoDir + this.photoName;

        // Missing directories are created so the camera app has somewhere to write the file.
        if (!(new File(photoDir)).exists()) {
            (new File(photoDir)).mkdirs();
        }

        this.photoFile = new File(photoPath);

        // Save url into preference.
        PreferenceStore.putString(this.context, "photourl", photoPath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.photoFile));

        return intent;
    }
}
