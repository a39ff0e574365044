/*
 * Drives MessageStore through the Robolectric application context: three pushes of two types are
 * inserted, then read back, all together, newest for a type, and by type. After markAllRead,
 * getMessages returns nothing, yet getLatestMessage still finds messages and shows them as read.
 * So getMessages lists unread messages only, while the per-type lookups include read ones.
 */
package com.caldelor.merchant.messagedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.caldelor.merchant.daogenerator.MessageBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

    /**
     * Only type, title and time matter here. The time is stored both as a string and as a Date,
     * and each message starts unread.
     */
    private static MessageBox push(String type, String title, long time) {
        return new MessageBox(null, 0, title, null, null, null, null, String.valueOf(time), null, null,
                type, false, new Date(time));
    }

    private static List<String> titles(List<MessageBox> boxes) {
        List<String> titles = new ArrayList<>();
        for (MessageBox box : boxes) {
            titles.add(box.getTitle());
        }
        return titles;
    }

    @Test
    public void keepsPushMessagesNewestFirstByTypeUntilMarkedRead() {
        Context context = RuntimeEnvironment.getApplication();
        MessageStore.insertMessage(context, push("1", "old", 1000));
        MessageStore.insertMessage(context, push("2", "member", 2000));
        MessageStore.insertMessage(context, push("1", "new", 3000));

        // Ordering runs newest first across all types, not grouped by type.
        assertEquals(Arrays.asList("new", "member", "old"), titles(MessageStore.getMessages(context)));
        assertEquals("new", MessageStore.getLatestMessage(context, "1").getTitle());
        assertEquals(Arrays.asList("new", "old"), titles(MessageStore.getMessagesByKey(context, "1")));
        // A type with no messages gives null, not an exception.
        assertNull(MessageStore.getLatestMessage(context, "3"));

        MessageStore.markAllRead(context);
        assertTrue(MessageStore.getMessages(context).isEmpty());
        // The message is still stored after being marked read; it just no longer appears in
        // getMessages.
        assertTrue(MessageStore.getLatestMessage(context, "2").getRead());
    }
}
