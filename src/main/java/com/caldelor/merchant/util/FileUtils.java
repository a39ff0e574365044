/*
 * Measures, deletes and formats file sizes. getFolderSize and deleteFile walk a directory tree
 * recursively, and formatFileSize turns a byte count into text with a B, K, M, G or T unit. Errors
 * during the walks are caught and printed, so callers get a partial result instead of an
 * exception.
 */
package com.caldelor.merchant.util;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * 获取目录文件大小
     *
     * @param dir
     * @return
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable folder; the loop then
            // throws, the exception is caught, and the size counted so far is returned, so a plain
            // file gives 0.
            File[] fileList = dir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Subdirectories add their recursive total, and files add their length in
                    // bytes.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static void deleteFile(String path, boolean isSelf) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                // 如果是目录，先删除其中的文件
                if (file.isDirectory()) {
                    // Children are deleted even when isSelf is false, so passing false empties a
                    // directory but keeps the directory itself.
                    File[] childFiles = file.listFiles();
                    for (int i = 0; i < childFiles.length; i++) {
                        deleteFile(childFiles[i].getAbsolutePath(), true);
                    }
                }
                if (isSelf) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 转换文件大小
     *
     * @return
     */
    public static String formatFileSize(double fileS) {
        String fileSizeString = "";
        // Each step divides by 1024 and stops at the first unit whose next quotient is below 1;
        // 1536 gives 1.5 here, so the result is "1.50K", while 500 prints the raw double as
        // "500.0B".
        double b = fileS / 1024d;
        if (b < 1) {
            fileSizeString = fileS + "B";
        } else {
            double k = b / 1024d;
            if (k < 1) {
                // Building the BigDecimal from Double.toString keeps the decimal digits the double
                // prints, and HALF_UP then rounds them to two places.
                BigDecimal bigDecimal = new BigDecimal(Double.toString(b));
                fileSizeString = bigDecimal.setScale(2,
                        BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
            } else {
                double m = k / 1024d;
                if (m < 1) {
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(k));
                    fileSizeString = bigDecimal.setScale(2,
                            BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
                } else {
                    double g = m / 1024d;
                    if (g < 1) {
                        BigDecimal bigDecimal = new BigDecimal(
                                Double.toString(m));
                        fileSizeString = bigDecimal.setScale(2,
                                BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(g);
                        fileSizeString = bigDecimal.setScale(2,
                                BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
                    }
                }
            }
        }
        return fileSizeString;
    }


}
