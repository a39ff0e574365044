/*
 * Downloads an APK named by the intent into the public Downloads folder, shows progress in a
 * custom notification, then opens the package installer. onHandleIntent runs on the IntentService
 * worker thread and sets updateUrl, appName and apkPath before posting the notification and
 * starting the download. startDownload reports back through UpdateHandler, which is built in
 * onCreate and so runs on the main thread. Result 2 leads to installApk and result 0 leads to the
 * failure path. Every notify and cancel here uses the one ID 13172439, and the package-private
 * fields are there for UpdateHandler.
 */
package com.caldelor.merchant.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.widget.RemoteViews;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.fragments.UserFragment;
import com.caldelor.merchant.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends IntentService {
	
	private static final String logTag = LogUtils.getClassName(
			UpdateService.class, true);
	
	String apkPath; 
	String appName;
	private String updateUrl;
	
	private UpdateHandler handler;
	Notification notification;
	PendingIntent pendingIntent;
	NotificationManager notificationManager;
	
	public UpdateService() {
		super("UpdateService");
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		handler = new UpdateHandler(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		updateUrl = intent.getStringExtra("updateurl");
		appName = intent.getStringExtra("app_name");
		
		File root = Environment.getExternalStoragePublicDirectory(                             
				Environment.DIRECTORY_DOWNLOADS);  
		// Files land in Downloads/ZD/<app_name>.apk; a null app_name yields "null.apk".
		File folder = new File(root, "ZD");  
		if(!folder.exists()) {
			folder.mkdirs();
		}
		apkPath = folder.getAbsolutePath()+File.separator+appName+".apk";
		
		showNotification();
		startDownload();
	}
	
	private void startDownload() {
		
		Message msg = handler.obtainMessage();
		
		try {
			long fileSize = downloadFile(updateUrl, apkPath);
			
			// Only a positive byte count sends result 2. A zero-byte download sends no message, so
			// neither install nor failure handling runs.
			if(fileSize > 0) {
				msg.what = 2;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			
			LogUtils.logError(logTag, "downloadUpdate: ", e);
			
			// The partial APK is deleted before result 0 is posted, for example after a 404
			// (UpdateException) or a timeout.
			deleteApkFile();
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}
	
	private void showNotification() {
		
		notificationManager = (NotificationManager) getSystemService
				(Context.NOTIFICATION_SERVICE);
		
		Notification.Builder builder = new Notification.Builder(this);
	    
	    RemoteViews remoteViews = new RemoteViews(getPackageName(),
	    		2130968639);
	    remoteViews.setTextViewText(R.id.item_progress_text, "0%");
	    // The bar starts at 1 of 100 while the text reads 0%; downloadFile later rewrites both on
	    // this same notification object.
	    remoteViews.setProgressBar(R.id.item_progress_bar, 100, 1, false);
	    
	    Intent intent = new Intent(this, UserFragment.class);
	    pendingIntent = PendingIntent.getService(this, 0, intent,
	    		PendingIntent.FLAG_UPDATE_CURRENT);
	    
	    builder.setSmallIcon(2130837799)
	    	.setTicker(appName+"开始下载更新")
	        .setWhen(System.currentTimeMillis())
	        .setContent(remoteViews)
	        .setContentIntent(pendingIntent);
	    
	    // Builder.build() exists only from Jelly Bean onward; older versions use
	    // getNotification().
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		   notification = builder.build();
		} else {
		   notification = builder.getNotification();
	    }
		notificationManager.notify(13172439, notification);
	}
	
	final void installApk() {
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The Uri points at apkPath as written by downloadFile, so installing only makes sense
		// after a finished download.
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), 
				"application/vnd.android.package-archive");
		startActivity(intent);
		
		notificationManager.cancel(13172439);
	    stopSelf();
	}
	
	private long downloadFile(String path, String saveFileName) throws IOException {
		
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Connect and read each time out after 5 seconds, and a timeout reaches startDownload as
		// an IOException.
		conn.setConnectTimeout(5 * 1000);
		conn.setReadTimeout(5 * 1000);
		
		// If the length is -1 (unknown), the computed percentage goes negative, so only the first
		// 5% step is ever shown.
		final int length = conn.getContentLength();
		if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new UpdateException(this, "zhao jing could not find the file");
		}
		
		InputStream is = conn.getInputStream();
		// Recreates the parent folder of apkPath (the text up to its last '/') in case it is
		// missing.
		File file = new File(apkPath.substring(0, apkPath.lastIndexOf("/") + 1));
		file.mkdirs(); 
		
		// Passing false truncates any existing APK of the same name instead of appending to it.
		OutputStream os = new FileOutputStream(saveFileName, false);
		
		final byte[] buffer = new byte[1024];
		int readSize = 0;
		int totalSize = 0;
		
		int update = 0;
		// Progress is checked after each read of up to 1 KB. The first read shows 5%, and
		// afterwards update rises by 5 whenever the real percentage reaches update + 5. With a
		// length of 20000, 2048 bytes is 10%, and 10 - 5 >= 5, so update becomes 10; one read
		// raises it by at most 5.
		while((readSize = is.read(buffer)) != -1) {
             
            os.write(buffer, 0, readSize);
            totalSize += readSize;
            
            // 每增加5%刷新一次通知栏进度
            if(update==0 || ((int) (totalSize * 100L / length)-5) >= update) {
            	
            	update += 5;
                
            	notification.contentView.setTextViewText(R.id.item_progress_text, 
            			String.valueOf(update)+"%");
            	notification.contentView.setProgressBar(R.id.item_progress_bar, 
            			100, update, false);
            	
            	notificationManager.notify(13172439, notification);
            }
		}
		
		if(conn != null) {
			conn.disconnect();
		}
		is.close();
		os.close();
		
		// Returns the int byte total widened to long.
		return totalSize;
	}
	
	public void deleteApkFile() {
		
		File file = new File(apkPath);
    	if(file.exists()) {
    		file.delete();
    	}
	}
}
