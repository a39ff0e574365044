/*
 * Single shared helper that sets up the Hyphenate chat client through EaseUI and handles its
 * events. init must run first: it turns read acks on and delivery acks off. Only when EaseUI's
 * init succeeds does it store the context, install the profile and notification providers, and
 * register the connection and message listeners. Each incoming chat message updates a local SQLite
 * table of sender id, name and avatar, and raises a notification when no EaseUI activity is in the
 * foreground. Each batch is then passed to every NewMessageListener, while login and logout go
 * straight to EMClient after the inputs are checked.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.ui.ChatActivity;
import com.hyphenate.easeui.utils.DatabaseHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PublicVariableName;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ChatHelper {
    public static final String TAG = ChatHelper.class.getSimpleName();

    /**
     * Created lazily by getInstance; because that method is synchronized, concurrent first calls
     * share one instance.
     */
    private static ChatHelper instance = null;

    /**
     * EaseUI instance
     */
    EaseUI easeUI;
    /**
     * app global Context
     */
    Context appContext;
    
    private EMMessageListener messageListener;
    
    private EMConnectionListener connectionListener;
    
    
    /**
     * Set by login before the server answers, so it holds the last attempted name even when that
     * login fails.
     */
    private String currentUserName;
    
    // ---数据存储部分
    DatabaseHelper helper;
    /**
     * Opened anew for every received message and closed right after that sender's row is written.
     */
    SQLiteDatabase sqLiteDatabase;
    //---

    List<NewMessageListener> mNewMessageListeners=new CopyOnWriteArrayList<NewMessageListener>();

    private ChatHelper() {
    }

    public synchronized static ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * init helper
     *
     * @param context application context
     */
    public void init(Context context) {

        EMOptions options = initChatOptions();
        // When EaseUI's init returns false, nothing below runs and appContext and easeUI stay
        // null. Every later method here that touches them depends on this branch having run.
        if (EaseUI.getInstance().init(context, options)) {
            appContext = context;

            //debug mode, you'd better set it to false, if you want release your App officially.
            EMClient.getInstance().setDebugMode(true);

            //get easeui instance
            easeUI = EaseUI.getInstance();
            //to set user's profile and avatar
            setEaseUIProviders();
            // 注册连接监听
            setGlobalListeners();
        }
    }

    private EMOptions initChatOptions() {
        Log.d(TAG, "init HuanXin Options");

        EMOptions options = new EMOptions();
        // 开启已读回执
        options.setRequireAck(true);
        // 关闭送达回执
        options.setRequireDeliveryAck(false);

        return options;
    }

    protected void setEaseUIProviders() {
        // 设置用户属性和头像
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // Builds a profile that holds just the username, with no nickname or avatar set
                // here.
                return getUserInfo(username);
            }
        });
        //设置notification消息点击事件
        setNotifier();
    }


    final EaseUser getUserInfo(String username) {
        return new EaseUser(username);
    }



    /**
     * set notification options
     */
    private void setNotifier() {
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                //you can update title here
                return "新消息";
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //you can update icon here
                return R.drawable.ease_chat_image_normal;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // be used on notification bar, different text according the message type.
            	
            	String digest = EaseCommonUtils.getMessageDigest(message, appContext);
                if (message.getType() == EMMessage.Type.TXT) {
                    // Bracketed runs of 2 or 3 characters become [表情]: "ok [ab]" is shown as "ok
                    // [表情]", while "[abcd]" stays as it is.
                    digest = digest.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The notification line is the sender id followed by the digest, for example "u1:
                // ok [表情]".
                return message.getFrom()+": "+digest;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // you can set what activity you want display when user click the notification

                Intent intent = new Intent(appContext,ChatActivity.class);
                // Only single chats get userId and chatType 1; other chat types open ChatActivity
                // without these extras.
                if (message.getChatType() == EMMessage.ChatType.Chat){
                    // 单聊
                    intent.putExtra("userId", message.getFrom());
                    intent.putExtra("chatType", 1);
                }
                return intent;
            }
        });
    }

    public EaseNotifier getNotifier(){
        return easeUI.getNotifier();
    }

    protected void onCurrentAccountRemoved() {
        Log.i(TAG, "onCurrentAccountRemoved: ");
    }

    protected void onConnectionConflict() {
        Log.i(TAG, "onConnectionConflict: ");
    }

    public String getCurrentUsernName(){
        // Returns an empty string rather than null before any login.
        return currentUserName == null ? "" : currentUserName;
    }

    /**
     * 设置当前用户username
     *
     * @param username
     */
    public void setCurrentUserName(String username) {
        this.currentUserName = username;
    }

    public void login(final String username,String password,final EMCallBack callBack) {

        // Fails at once with code 1 through the callback, so callBack must not be null; the
        // network is checked before the credentials.
        if ((!EaseCommonUtils.isNetWorkConnected(appContext))||TextUtils.isEmpty(username)||TextUtils.isEmpty(password)) {
            callBack.onError(1, "no network, or an empty user name or password");
            return;
        }
        setCurrentUserName(username);
        EMClient.getInstance().login(username, password, callBack);

    }

    public void logout() {
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {


            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    protected void setGlobalListeners() {     	
        connectionListener = new EMConnectionListener() {

            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int error) {
                // Any disconnect code other than these two is ignored.
                switch (error){
                    // 账号已被移除
                    case 207:
                        onCurrentAccountRemoved();
                        break;
                    // 账号在其他设备登录
                    case 206:
                        onConnectionConflict();
                        break;
                }

            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
        //注册消息接收监听
        registerEventListener();
    }

    /**
     * 注册消息接收监听
     */
    protected void registerEventListener() {
    	messageListener = new EMMessageListener() {
    		private BroadcastReceiver broadCastReceiver = null;
            
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
            	//处理新消息
                //将消息存入数据库
            	for (EMMessage message : messages) {
                    // With these empty defaults, a message without the msgtype attribute still
                    // gets a row, with a blank name and avatar.
                    String memberName = "";
                    String pic = "";
                    // Replaces the message's time with the local receipt time before the message
                    // is notified or passed on.
                    message.setMsgTime(System.currentTimeMillis());
                    try {
                        // Reads formation.memeberName and formation.memeberIcon inside the msgtype
                        // attribute. If reading msgtype throws HyphenateException, the stack trace
                        // is printed and the empty defaults stay.
                        JSONObject json = message.getJSONObjectAttribute("msgtype");
                        Log.i("环信",json+"");
                        if(json.has("formation")){
                            JSONObject formation=(JSONObject) json.opt("formation");
                            if (formation.has("memeberName")) {
                                memberName=formation.optString("memeberName");
                            }
                            if (formation.has("memeberIcon")) {
                                pic=formation.optString("memeberIcon");
                            }
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    // Opens the chat-member database at version 1 through a new helper for each
                    // message.
                    helper=new DatabaseHelper(appContext,PublicVariableName.DATABASE_CHATERMESSAGE, null, 1);
                    sqLiteDatabase = helper.getReadableDatabase();
                    // Looks up the row whose im column holds the sender's id.
                    Cursor cursor = sqLiteDatabase
                            .rawQuery("select * from " + PublicVariableName.TABLE_CHATERMESSAGE
                                    + " where im = ?", new String[]{message.getFrom()});
                    // A new sender is inserted even when its fields are blank. A known sender
                    // whose message carries a name gets both name and avatar overwritten, so a
                    // blank pic clears the stored avatar.
                    if(!cursor.moveToNext()){
                        sqLiteDatabase.execSQL("insert into "+PublicVariableName.TABLE_CHATERMESSAGE
                                +" (im,name,headimg) values(?,?,?)",new Object[]{message.getFrom(),memberName,pic});
                    }else if(!TextUtils.isEmpty(memberName)){
                        // A message without a sender name (the service's) keeps the stored row.
                        sqLiteDatabase.execSQL("update "+PublicVariableName.TABLE_CHATERMESSAGE
                                +" set name=?,headimg=? where im=?",
                                new Object[]{memberName,pic,message.getFrom()});
                    }
                    cursor.close();
                    sqLiteDatabase.close();
                    EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
                    // Notifies only while EaseUI reports no foreground activity.
                    if(!easeUI.hasForegroundActivies()){
                        getNotifier().onNewMsg(message);
                    }
                }
                // Listeners get the whole batch once, after every message is stored. The
                // copy-on-write list lets a listener add or remove listeners during this loop
                // without a ConcurrentModificationException.
                if(!mNewMessageListeners.isEmpty()){
                    for (NewMessageListener listener : mNewMessageListeners) {
                        listener.onNewMesssageComing(messages);
                    }
                }
            }
            
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            	for (EMMessage message : messages) {
            		EMLog.d(TAG, "收到透传消息");
            		//获取消息body
            		EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            		final String action = cmdMsgBody.action();//获取自定义action
            		
            		EMLog.d(TAG, String.format("透传消息：action:%s,message:%s", action,message.toString()));
            		// The toast text is this string followed by the command's action name.
            		String info = appContext.getString(R.string.receive_the_passthrough);
            		//接收透传消息后广播出去
                    IntentFilter cmdFilter = new IntentFilter("hyphenate.demo.cmd.toast");
                    // The receiver is registered on appContext the first time a command message
                    // arrives, and later messages reuse it. Each message then broadcasts the text,
                    // which that receiver shows as a toast.
                    if (broadCastReceiver == null) {
                        broadCastReceiver = new BroadcastReceiver() {

                            @Override
                            public void onReceive(Context context, Intent intent) {
                                Toast.makeText(appContext, intent.getStringExtra("cmd_value"), Toast.LENGTH_SHORT).show();

                            }
                        };
                        //注册广播接收者
                        appContext.registerReceiver(broadCastReceiver, cmdFilter);
                    }
                	Intent broadcastIntent = new Intent("hyphenate.demo.cmd.toast");
                    broadcastIntent.putExtra("cmd_value", info+action);
                    // A null permission means any receiver registered for this action gets the
                    // broadcast.
                    appContext.sendBroadcast(broadcastIntent, null);
				}
            }
            
            @Override
            public void onMessageReadAckReceived(List<EMMessage> messages) {
            }
            
            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            }
            
            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
            
        };
        // Each call of this method registers one more listener, and every registered listener
        // handles each incoming message.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void addNewMessageListener(NewMessageListener listener){
        if(null!=mNewMessageListeners){
            // Duplicates are kept, so a listener added twice gets each batch twice;
            // removeNewMessageListener removes one occurrence at a time.
            mNewMessageListeners.add(listener);
        }
    }

    public void removeNewMessageListener(NewMessageListener listener){
        mNewMessageListeners.remove(listener);
    }

    public void pushActivity(Activity activity) {
        // Needs init to have set easeUI.
        easeUI.pushActivity(activity);
    }

    public interface NewMessageListener {
        void onNewMesssageComing(List<EMMessage> messages);
    }
}
