/*
 * Measures the image cache folder off the main thread, then writes the formatted size into the
 * given TextView on the main thread.
 */
package com.caldelor.merchant.presentation.account;

import android.os.AsyncTask;
import android.widget.TextView;

import com.caldelor.merchant.cachedir.CacheDirs;
import com.caldelor.merchant.util.FileUtils;

class CacheSizeTask extends AsyncTask<Void, Void, String> {
    final CachePresenter presenter;
    TextView view;

    public CacheSizeTask(CachePresenter presenter, TextView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    protected String doInBackground(Void... params) {
        long videoSize = 0;
        try {
            // If measuring throws, the size stays 0, so the view still receives the formatted zero
            // size rather than no text at all.
            videoSize = FileUtils.getFolderSize(CacheDirs.getImageCacheDir(presenter.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileUtils.formatFileSize(videoSize);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        view.setText(s);
    }
}
