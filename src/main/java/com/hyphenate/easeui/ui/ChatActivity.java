/*
 * Opens a chat with the id passed in the intent extras and saves the chat partner's name and
 * avatar in a local SQLite table. It then opens the SDK conversation, marks it read and deletes
 * messages tagged as "track". Finally it hands the same extras to a ChatFragment. The static
 * fields carry the current chat's names and avatar URLs to other code. onNewIntent keeps this
 * screen only when the incoming id matches; a different id restarts the activity.
 */
package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.DatabaseHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PublicVariableName;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * chat activity，{@link ChatFragment} is used
 *根据你的用户被传递，你需要修改聊天列表中的显示内容
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * Points to the current chat screen. It is set in onCreate and cleared in that screen's
     * onDestroy, so other code must allow for null.
     */
    public static ChatActivity activityInstance;
    //聊天人或群id
    public String toChatUsername;
    /**
     * The static fields are overwritten on every onCreate. Bundle.getString returns null for a
     * missing extra, so an intent without these extras leaves them null.
     */
    public static String headurl;
    private ChatFragment chatFragment;
    protected EMConversation conversation;
    private int entrancetype;
    private DatabaseHelper helper;
    private SQLiteDatabase sqLiteDatabase;
    public static String chatername;
    public static String chaterheadurl;
    public static String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        activityInstance = this;
        //通过getIntent将值传递到fragment

        Bundle bundle  = getIntent().getExtras();
        // The id is lowercased, so the database key and the conversation lookup use one form.
        // onNewIntent compares ignoring case to match.
        toChatUsername = bundle.getString("userId").toLowerCase();
        // getInt returns 0 when the extra is absent, as with the intent from ContactListActivity.
        entrancetype = bundle.getInt("entrancetype");
        chatername=bundle.getString("chatername");
        headurl=bundle.getString("headurl");
        chaterheadurl = bundle.getString("chaterheadurl");
        name = bundle.getString("name");
        helper = new DatabaseHelper(this, PublicVariableName.DATABASE_CHATERMESSAGE,null,1);
        sqLiteDatabase = helper.getReadableDatabase();
        // This is an insert-or-update keyed on im. The table has no unique constraint, so the
        // existence check keeps one row per chat id. An intent without a name (a notification's,
        // the recent contacts') keeps the stored row.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+ PublicVariableName.TABLE_CHATERMESSAGE+" where im = ?",new String[]{toChatUsername});
        // moveToNext is false when no row has this im. In that case a row is inserted, even if
        // chatername is null.
        if(!cursor.moveToNext()){
            sqLiteDatabase.execSQL("insert into "+PublicVariableName.TABLE_CHATERMESSAGE+" (im,name,headimg) values(?,?,?)",new Object[]{toChatUsername,chatername,chaterheadurl});
        }else if(!TextUtils.isEmpty(chatername)){
            sqLiteDatabase.execSQL("update "+PublicVariableName.TABLE_CHATERMESSAGE+" set name=?,headimg=? where im=?" ,new Object[]{chatername,chaterheadurl,toChatUsername});
        }
        cursor.close();
        // The database is closed here because nothing later in this activity uses it.
        sqLiteDatabase.close();
        // The final true makes the SDK create the conversation when none exists yet. The
        // conversation type comes from the entrance type.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(entrancetype), true);
        // 将该会话中的所有消息的未读状态都设为已读
        conversation.markAllMessagesAsRead();
        List<EMMessage>  allMessages = conversation.getAllMessages();
        for(int i=0;i<allMessages.size();i++){
            try {
                // Only messages whose "msgtype" JSON attribute contains a "track" key are removed.
                // Messages without the attribute may throw HyphenateException, which is only
                // logged, and the loop moves on.
                JSONObject object = allMessages.get(i).getJSONObjectAttribute("msgtype");
                if(object!=null){
                    if(object.has("track")){
                        conversation.removeMessage(allMessages.get(i).getMsgId());
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }

        chatFragment = new ChatFragment();
        //聊天信息传入Fragment
        chatFragment.setArguments(bundle);
        // The fragment receives the whole extras bundle, including userId and entrancetype.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer ChatActivity may already have set activityInstance, for example the one started
        // from onNewIntent. So the field is cleared only while it still points here.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 为了让传入userId更新,此处重写onNewIntent方法
        String username = intent.getStringExtra("userId");
        if (toChatUsername.equalsIgnoreCase(username))
            super.onNewIntent(intent);
        else {
            // Finishing first and then starting the same intent replaces this chat with a fresh
            // one for the new id.
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The fragment handles back first, and this activity
        // finishes itself only when EasyUtils reports it is the single activity.
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            finish();
        }

    }

    public String getToChatUsername(){
        return toChatUsername;
    }
}
