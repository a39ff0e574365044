/*
 * Runs FileUtils.deleteFile on the image cache directory's path in the background. When that
 * finishes, it refreshes the size shown in the TextView and shows a toast.
 */
package com.caldelor.merchant.presentation.account;

import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.caldelor.merchant.cachedir.CacheDirs;
import com.caldelor.merchant.util.FileUtils;

class ClearCacheTask extends AsyncTask<Void, Void, Void> {
    final CachePresenter presenter;
    TextView view;

    public ClearCacheTask(CachePresenter presenter, TextView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    protected Void doInBackground(Void... params) {
        FileUtils.deleteFile(CacheDirs.getImageCacheDir(presenter.context).getPath(), false);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Measuring through the presenter starts a new CacheSizeTask, so the shown size comes from
        // the disk after deletion instead of being set here.
        presenter.loadCacheSize(view);
        Toast.makeText(presenter.context, "缓存清除成功", Toast.LENGTH_SHORT).show();
    }
}
