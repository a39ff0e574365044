/*
 * Implemented by PushMessageActivity, whose onDataLoaded treats a null list as empty and rebuilds
 * its adapter.
 */
package com.caldelor.merchant.presentation.view.activities.push;

import com.caldelor.merchant.daogenerator.MessageBox;

import java.util.ArrayList;

/**
 * Receives the stored push messages that QueryHandler loaded for one type.
 */
public interface PushDataListener {
    void onDataLoaded(ArrayList<MessageBox> list);
}
