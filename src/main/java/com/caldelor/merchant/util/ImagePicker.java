/*
 * Prepares a gallery pick request and remembers a timestamp-named jpg path for the chosen image.
 * createPickIntent must run first, since getFileName and getFullPath return null until it does.
 */
package com.caldelor.merchant.util;

import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    private String basePath;
    private String fullPath;
    private String fileName;

    private int requestCode;

    public String getFileName() {
        return fileName;
    }

    public String getFullPath() {
        return fullPath;
    }

    public ImagePicker(int requestCode) {
        this.requestCode = requestCode;
    }

    public Intent createPickIntent(String basePath) {
        this.basePath = basePath;
        fileName = Long.toString(System.currentTimeMillis()) + ".jpg";
        // basePath is joined directly with the file name, so it needs a trailing separator for
        // fullPath to point inside that directory.
        this.fullPath = basePath + fileName;
        //type类型是指选取的数据的类型,image/*表明我们要选取的所有关于图片的类型
        return new Intent(Intent.ACTION_PICK).setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
    }

}
