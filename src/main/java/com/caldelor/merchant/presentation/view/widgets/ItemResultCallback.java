/*
 * Base callback whose onResult does nothing; callers override it to receive an index and a text.
 */
package com.caldelor.merchant.presentation.view.widgets;

public class ItemResultCallback {
    public void onResult(int index, String text) {
    }
}
