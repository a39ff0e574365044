/*
 * Loads stored push messages off the main thread and puts them into the workbench fragment's
 * records list, then refreshes its adapter.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.os.AsyncTask;

import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.messagedb.MessageStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoadRecordsTask
        extends AsyncTask<Void, Void, ArrayList<MessageBox>> {

    /**
     * Held weakly so a pending task does not keep a closed fragment alive; each step does nothing
     * once the reference is cleared.
     */
    private WeakReference<WorkbenchFragment> fragmentRef;

    protected ArrayList<MessageBox> loadRecords(Void... params) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            List<MessageBox> tmp = MessageStore.getMessages(fragmentRef.get().getContext());
            // An empty result becomes null, which applyRecords treats the same as having no
            // messages.
            if (tmp != null && tmp.size() > 0) return (ArrayList<MessageBox>) tmp;
        }

        return null;
    }

    protected void applyRecords(ArrayList<MessageBox> arraylist) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            // Runs on the main thread from onPostExecute; clearing first means a null or empty
            // result leaves the list empty rather than stale.
            fragmentRef.get().records.clear();
            if (arraylist != null && arraylist.size() > 0)
                fragmentRef.get().records.addAll(arraylist);
            fragmentRef.get().refreshAdapter();
        }
    }

    @Override
    protected ArrayList<MessageBox> doInBackground(Void... params) {
        return loadRecords(params);
    }

    @Override
    protected void onPostExecute(ArrayList<MessageBox> result) {
        applyRecords(result);
    }

    public LoadRecordsTask(WorkbenchFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }
}
