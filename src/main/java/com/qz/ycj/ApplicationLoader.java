package com.qz.ycj;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.qz.ycj.api.UserSession;
import com.qz.ycj.ui.im.ConversationBehaviorListener;
import com.qz.ycj.ui.im.ImConnectionListener;

import io.rong.imkit.RongIM;

/**
 * The application: gives classes without a context the application's, and brings back the stored
 * session at start.
 */
public class ApplicationLoader extends Application {
	/**
	 * Set in onCreate; until then getInstance returns null and getContext throws
	 * NullPointerException.
	 */
	private static ApplicationLoader instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static ApplicationLoader getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	/**
	 * Called by the splash screen before it reads the session.
	 */
	public static void initOnStartup() {
		// The stored user is loaded before the IM client is set up, so the session is in memory
		// before RongIM.init runs.
		restoreSession();
		// IM: the conversation and connection listeners are registered here.
		RongIM.init(instance);
		RongIM.setConversationBehaviorListener(new ConversationBehaviorListener());
		RongIM.setConnectionStatusListener(new ImConnectionListener(instance));
	}

	/**
	 * Reads the stored user into UserSession when none is in memory.
	 */
	public static void restoreSession() {
		UserSession.loadUser();
	}

	public static String getCurrentProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
			if (info.pid == pid) {
				return info.processName;
			}
		}
		// Returns null when no listed running process has this process's pid.
		return null;
	}
}
