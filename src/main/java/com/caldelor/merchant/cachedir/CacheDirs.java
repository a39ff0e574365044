/*
 * Resolves and creates the directories that hold the app's cached files. getCacheDir tries three
 * bases in order: the app folder on external storage (only when storage is mounted and write
 * permission is granted), then the context cache directory, then a path under the files directory.
 * The image and avatar helpers build their paths on whichever base wins.
 */
package com.caldelor.merchant.cachedir;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.caldelor.merchant.log.Logger;

import java.io.File;
import java.io.IOException;

public final class CacheDirs {

  /**
   * Never returns null, because each fallback runs only when the step before it gave null. The
   * last fallback only builds the File object and does not create the directory on disk.
   */
  public static File getCacheDir(Context context) {
    File cacheDir = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        && hasStoragePermission(context)) {
      cacheDir = getExternalCacheDir(context);
    }
    if (cacheDir == null) {
      cacheDir = context.getCacheDir();
    }
    if (cacheDir == null) {
      String cacheDirPath = context.getFilesDir().getPath() + "/" + context.getPackageName() + "/cache/";
      Logger.log("CacheDirectory", "\u83b7\u53d6\u7cfb\u7edf\u7f13\u5b58\u76ee\u5f55\u5931\u8d25,\u91c7\u7528\u81ea\u5b9a\u4e49\u65b9\u5f0f");
      cacheDir = new File(cacheDirPath);
    }
    return cacheDir;
  }

  public static File getImageCacheDir(Context context) {
    return new File(getCacheDir(context), "images");
  }

  /**
   * Builds <external storage>/Android/data/<package>/cache and creates it on first use. Returns
   * null only when mkdirs fails, which sends getCacheDir on to the context cache directory.
   */
  private static File getExternalCacheDir(Context context) {
    File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
    final File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
    if (!appCacheDir.exists()) {
      if (!appCacheDir.mkdirs()) {
        Logger.log("CacheDirectory", "\u4e0d\u80fd\u521b\u5efa\u7f13\u5b58\u76ee\u5f55");
        return null;
      }
      try {
        // The empty .nomedia marker is written only when the directory is newly created. If
        // writing it fails, the failure is logged and the directory is still returned.
        new File(appCacheDir, ".nomedia").createNewFile();
      } catch (IOException e) {
        Logger.log("CacheDirectory", "\u4e0d\u80fd\u521b\u5efa \".nomedia\" \u6587\u4ef6");
      }
    }
    return appCacheDir;
  }

  public static String getSdCacheDir() {
    File file = new File(new File(Environment.getExternalStorageDirectory(), "znke"), "Cache");
    if (!file.exists()) {
      file.mkdirs();
    }
    return file.getAbsolutePath();
  }

  public static String getAvatarDir(Context context) {
    // The path ends with a slash, so callers can append a file name directly. mkdirs also creates
    // a missing images parent, and its result is not checked.
    String path = getImageCacheDir(context) + "/avatar/";
    File file = new File(path);
    if (!file.exists()) file.mkdirs();
    return path;
  }

  private static boolean hasStoragePermission(Context context) {
    return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
        == PackageManager.PERMISSION_GRANTED;
  }
}
