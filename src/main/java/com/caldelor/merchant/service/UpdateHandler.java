/*
 * Handles UpdateService's download results on the thread that created it and holds the service
 * only weakly. Message 0 cancels the progress notification, shows a failure toast and stops the
 * service. Message 2 installs the APK, and any other value just stops the service.
 */
package com.caldelor.merchant.service;

import android.os.Handler;
import android.os.Message;

import com.caldelor.merchant.util.ToastUtils;

import java.lang.ref.WeakReference;

class UpdateHandler extends Handler {
		
	private WeakReference<UpdateService> serviceRef;
	
	UpdateHandler(UpdateService service) {
		serviceRef = new WeakReference<UpdateService>(service);
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		UpdateService service = serviceRef.get();
		switch(msg.what) {
			case 0:
				service.notificationManager.cancel(13172439);
				ToastUtils.showText(service, "下载失败");
				service.stopSelf();
				break;
			case 2:
				service.installApk();
				break;
			default:
				service.stopSelf();
				break;
		}
	}
}
