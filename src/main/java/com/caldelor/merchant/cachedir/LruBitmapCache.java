/*
 * Keeps bitmaps in memory by URL for Volley's ImageLoader, and evicts the least recently used ones
 * once their summed byte count passes the limit.
 */
package com.caldelor.merchant.cachedir;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * In-memory bitmap cache for Volley's ImageLoader, sized in bytes.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

  public LruBitmapCache(int maxBytes) {
    super(maxBytes);
  }

  @Override
  protected int sizeOf(String key, Bitmap value) {
    // This makes maxBytes a byte budget: a 1048576-byte bitmap uses a quarter of a 4194304 limit.
    return value.getByteCount();
  }

  @Override
  public Bitmap getBitmap(String url) {
    return get(url);
  }

  @Override
  public void putBitmap(String url, Bitmap bitmap) {
    put(url, bitmap);
  }
}
