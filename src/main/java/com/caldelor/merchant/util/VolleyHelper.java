/*
 * Process-wide singleton holding one Volley request queue and an ImageLoader. The queue has a 10
 * MB disk cache in the image cache directory and starts as soon as it is created. The
 * ImageLoader's memory cache is sized to an eighth of the maximum heap.
 */
package com.caldelor.merchant.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.caldelor.merchant.cachedir.CacheDirs;
import com.caldelor.merchant.cachedir.LruBitmapCache;

@SuppressLint("NewApi")
public class VolleyHelper {
	private static VolleyHelper instance;
    private Context context;

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;

	/**
	 * Keeps the context passed by the first getInstance call for the life of the process.
	 */
	private VolleyHelper(Context context) {
		this.context = context;
		// The field is still null here, so this call builds and starts the queue.
		requestQueue = getRequestQueue();

		// in-memory bitmap cache sized to an eighth of the max heap
		int maxMem = (int) (Runtime.getRuntime().maxMemory() / 8);
		imageLoader = new ImageLoader(requestQueue, new LruBitmapCache(maxMem));
	}

	public static VolleyHelper getInstance(Context context) {
		// Only the first caller's context is used; later context arguments are ignored.
		if (instance == null) {
			synchronized (VolleyHelper.class) {
				if (instance == null) {
					instance = new VolleyHelper(context);
				}
			}
		}

		return instance;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// 10 MB disk cache for the request queue
			DiskBasedCache cache = new DiskBasedCache(CacheDirs.getImageCacheDir(context), 10485760);
			requestQueue = new RequestQueue(cache, new BasicNetwork(new HurlStack()));
			// start launches the dispatcher threads; requests added before that would never run.
			requestQueue.start();
		}
		return requestQueue;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
