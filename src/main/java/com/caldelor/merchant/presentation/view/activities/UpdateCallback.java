/*
 * Single method that receives the new version's description and download URL.
 */
package com.caldelor.merchant.presentation.view.activities;

/**
 * Told by the upgrade check when the update server offers a newer version.
 */
public interface UpdateCallback {
    void showUpdateDialog(String desc, String url);
}
