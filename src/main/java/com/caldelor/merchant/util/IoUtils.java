package com.caldelor.merchant.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {


    /**
     * 将InputStream写入本地文件
     *
     * @param destPath     destination file path
     * @param inputStream the inputStream to write in
     */
    public static boolean writeStream(String destPath,
                                      InputStream inputStream) {
        // Overwrites the file rather than appending.
        return writeStream(destPath, inputStream, false);
    }

    /**
     * 将InputStream写入本地文件
     *
     * @param destPath     destination file path
     * @param inputStream the inputstream to write in
     * @param append      是否追加写入
     */
    public static boolean writeStream(String destPath,
                                      InputStream inputStream,
                                      boolean append) {
        File file = null;
        // A null destPath leaves file null, and writeFile then throws NullPointerException.
        if (destPath != null) {
            file = new File(destPath);
        }
        return writeFile(file, inputStream, append);
    }

    /**
     * 将InputStream写入本地文件
     *
     * @param file        file
     * @param inputStream inputStream
     * @param append      File is Exist, Append current line;
     */
    public static boolean writeFile(File file, InputStream inputStream,
                                    boolean append) {

        // Returns true or throws. Checked IO errors are wrapped in RuntimeException.
        OutputStream o = null;
        try {
            // The result is not checked. A failed mkdirs shows up as FileNotFoundException when
            // the stream opens.
            ensureParentDir(file.getAbsolutePath());
            o = new FileOutputStream(file, append);
            byte data[] = new byte[1024];
            int length = -1;
            // Copies in 1 KiB chunks until read returns -1.
            while ((length = inputStream.read(data)) != -1) {
                o.write(data, 0, length);
            }
            o.flush();
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            try {
                if (o != null) {
                    o.close();
                }
                // Both streams are closed here, so the caller must not reuse inputStream.
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            }
        }

        return true;
    }

    /**
     * Copy file
     *
     * @param srcPath  instance file source file path
     * @param destPath instance file target file path
     * @return true if the copy succeeded
     */
    public static boolean copyFile(String srcPath, String destPath) {
        InputStream inputStream;
        try {
            // A missing source is rethrown as a RuntimeException rather than returning false.
            inputStream = new FileInputStream(srcPath);
            return writeStream(destPath, inputStream);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        }
    }

    /**
     * Get parent directory path
     *
     * @return Parent directory path; an empty string if the path has no separator
     */
    public static String getParentPath(String filePath) {

        // Input for which StringUtils.isEmpty is true is returned unchanged.
        if (!StringUtils.isEmpty(filePath)) {
            int index = filePath.lastIndexOf(File.separator);
            if (index == -1) {
                filePath = "";
            } else {
                // For example, "/a/b.txt" gives "/a", while "/a.txt" gives "" because the
                // separator sits at index 0.
                filePath = filePath.substring(0, index);
            }
        }

        return filePath;
    }

    /**
     * Ensures that the parent directory of the given file path exists.
     *
     * @param filePath file path
     * @return True, create or exist; False, creation failed
     */
    public static boolean ensureParentDir(String filePath) {

        String parentPath = getParentPath(filePath);
        /* Parent directory path is illegal */
        if (StringUtils.isEmpty(parentPath)) {
            // No parent path, as for "b.txt" or "/a.txt", returns false and creates nothing.
            return false;
        }

        File file = new File(parentPath);

        // An existing directory counts as success. If a plain file sits at that path, mkdirs
        // returns false.
        return file.exists() && file.isDirectory() ? true : file.mkdirs();
    }

}
