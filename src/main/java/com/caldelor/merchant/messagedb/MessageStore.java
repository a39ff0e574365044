/*
 * Static helpers over the greenDAO MessageBox table, reached through the DaoSession held by
 * ZnkeApplication. Queries catch RuntimeException and log it, so the list getters can return null
 * and callers must check for that. Lists are ordered newest first by Time and filtered either by
 * read state or by MbId.
 */
package com.caldelor.merchant.messagedb;

import android.content.Context;

import com.caldelor.merchant.daogenerator.DaoSession;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.daogenerator.MessageBoxDao;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageStore {

  protected static final String TAG = LogUtils.getClassName(MessageStore.class, true);

  /**
   * The application context must be a ZnkeApplication; any other type makes the cast throw
   * ClassCastException.
   */
  public static DaoSession getDaoSession(Context context) {
    ZnkeApplication application = (ZnkeApplication) context.getApplicationContext();
    return application.getDaoSession();
  }

  private static MessageBoxDao getDao(Context context) {
    return getDaoSession(context).getMessageBoxDao();
  }

  public static void insertMessage(Context context, MessageBox messageBox) {
    // insert returns the new row id, and success is logged only when that id is positive.
    long insertid = getDao(context).insert(messageBox);
    if (insertid > 0) {
      LogUtils.logDebug(TAG, "adding database success");
    }
  }

  /**
   * Loads the unread rows and writes each one back with read set to true through insertOrReplace,
   * one write per row. If the query fails, nothing is changed.
   */
  public static void markAllRead(Context context) {
    boolean isRead = false;
    List<MessageBox> messageBoxs = null;
    try {
      messageBoxs = getDao(context).queryBuilder()
          .where(MessageBoxDao.Properties.IsRead.eq(isRead))
          .list();
    } catch (RuntimeException exception) {
      LogUtils.logDebug("GreenDao", "exception");
    }
    if (messageBoxs != null && messageBoxs.size() != 0) {
      for (MessageBox message : messageBoxs) {
        message.setRead(true);
        getDao(context).insertOrReplace(message);
      }
    }
  }

  /**
   * Returns null, not an empty list, when the query throws.
   */
  public static List<MessageBox> getMessages(Context context) {
    List<MessageBox> messageBoxs = null;
    try {
      messageBoxs = getDao(context).queryBuilder()
          .where(MessageBoxDao.Properties.IsRead.eq("false"))
          .orderDesc(MessageBoxDao.Properties.Time)
          .list();
    } catch (RuntimeException exception) {
      LogUtils.logDebug("GreenDao", "exception");
    }

    return messageBoxs;
  }

  /**
   * Descending time with limit(1) yields only the newest row for mbId. The result is null when
   * there is no such row or the query failed.
   */
  public static MessageBox getLatestMessage(Context context, String mbId) {
    MessageBox result = null;
    List<MessageBox> messageBoxs = null;
    try {
      messageBoxs = getDao(context).queryBuilder()
          .where(MessageBoxDao.Properties.MbId.eq(mbId))
          .orderDesc(MessageBoxDao.Properties.Time)
          .limit(1)
          .list();
    } catch (RuntimeException exception) {
      LogUtils.logDebug("GreenDao", "exception");
    }
    if (messageBoxs != null && !messageBoxs.isEmpty() && messageBoxs.get(0) != null) {
      result = messageBoxs.get(0);
    }
    return result;
  }

  public static ArrayList<MessageBox> getMessagesByKey(Context context, String mbId) {
    List<MessageBox> messageBoxs = null;
    try {
      messageBoxs = getDao(context).queryBuilder()
          .where(MessageBoxDao.Properties.MbId.eq(mbId))
          .orderDesc(MessageBoxDao.Properties.Time)
          .list();
    } catch (RuntimeException exception) {
      LogUtils.logDebug("GreenDao", "exception");
    }
    // Copies the rows into an ArrayList to match the return type. A failed query passes null
    // through.
    return messageBoxs != null ? new ArrayList<>(messageBoxs) : null;
  }

}
