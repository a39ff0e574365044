/*
 * Long-press menu for a chat message: onCreate picks a layout by the message's type. copy and
 * delete report a result code back to the caller and close the menu. A touch that no view handles
 * closes it without setting a result.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * long pressed menu
 *
 */
public class ContextMenuActivity extends AppCompatActivity {
    /**
     * These codes tell the caller which action was chosen. A menu closed by touch returns neither.
     */
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMMessage message = getIntent().getParcelableExtra("message");
        // Types not listed here set no content view. FILE reuses the location layout.
        switch (message.getType()) {
            case TXT: {
                // A text message flagged as a big expression gets the image menu instead of the
                // text menu.
                if(message.getBooleanAttribute("em_is_big_expression", false)){
                    setContentView(R.layout.em_context_menu_for_image);
                }else{
                    setContentView(R.layout.em_context_menu_for_text);
                }
                break;
            }

            case LOCATION: {
                setContentView(R.layout.em_context_menu_for_location);
                break;
            }

            case IMAGE: {
                setContentView(R.layout.em_context_menu_for_image);
                break;
            }

            case VOICE: {
                setContentView(R.layout.em_context_menu_for_voice);
                break;
            }

            case VIDEO: {
                setContentView(R.layout.em_context_menu_for_video);
                break;
            }

            case FILE: {
                setContentView(R.layout.em_context_menu_for_location);
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping outside
        // the menu items closes it.
        finish();
        return true;
    }

    /**
     * on click copy
     *
     * @param view
     */
    public void copy(View view){
        // The View argument is unused; the result code alone tells the caller what to do.
        setResult(RESULT_CODE_COPY);
        finish();
    }

    /**
     * on click delete
     *
     * @param view
     */
    public void delete(View view){
        setResult(RESULT_CODE_DELETE);
        finish();
    }
}
