/*
 * Holds the logged-in user in a static field and mirrors it to the private preference file
 * "userconfing". setUser puts a user in memory, saveUser writes its fields to that file, and
 * loadUser rebuilds a UserBean from the file when memory holds none, which restores the session
 * after the process restarts. Access to the in-memory user goes through one lock. isLoggedOut
 * reads only the file, so it reflects the last saveUser, not setUser. The shop list and selected
 * shop are stored as Gson JSON strings.
 */
package com.qz.ycj.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.qz.ycj.ApplicationLoader;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread-safe encapsulation of user data.
 */
public class UserSession {

	/**
	 * A singleton instance lock.
	 */
	private static final Object lock = new Object();

	/**
	 * The current user.
	 */
	private static UserBean currentUser;  // Record the status of current session in memory

	/**
	 * For JSON serialization.
	 */
	private static Gson gson = new Gson();

	/**
	 * Persists user information locally.
	 */
	public static void saveUser() {
		// Holding the lock keeps setUser from swapping the user partway through the writes.
		synchronized (lock) {
			SharedPreferences sharedPreferences = ApplicationLoader.getContext().getSharedPreferences("userconfing", Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = sharedPreferences.edit();
			// With no user in memory the editor is committed with no changes, so earlier stored
			// values stay as they were rather than being cleared.
			if (currentUser != null) {
				editor.putString("PASSWORD", currentUser.getPassWord());
				editor.putInt("USER_ID", currentUser.getUserId());
				editor.putString("USER_NAME", currentUser.getUserName());
				editor.putString("LOG_NAME", currentUser.getLogName());
				editor.putString("COMP_ID", currentUser.getCompId());
				editor.putString("COMP_NAME", currentUser.getCompName());
				editor.putString("LICENSE_KEY", currentUser.getLicenseKey());
				editor.putString("HEAD_PHOTO", currentUser.getHeadPhoto());
				editor.putInt("SA_LEVEL", currentUser.getSaLevel());
				editor.putString("MOBILE_PHONE", currentUser.getMobilePhone());
				editor.putInt("ONLINE_STATUS", currentUser.getOnlineStatus());
				editor.putInt("SEX", currentUser.getSex());
				editor.putBoolean("isSignOut", currentUser.isSignOut());
				editor.putString("RY_USERID", currentUser.getRyUserId());
				editor.putString("RY_TOKEN", currentUser.getRyToken());
				editor.putString("COMP_IDS", currentUser.getCompIds());
				editor.putString("COMP_NAMES", currentUser.getCompNames());
				editor.putInt("CATEGORY", currentUser.getCateGory());
				// A null shop list is stored as an empty JSON array, so this key always holds a
				// list.
				List<NewShop> shopArrs = new ArrayList<>();
				if(null != currentUser.getShopArr()){
					shopArrs = currentUser.getShopArr();
				}
				editor.putString("SHOPBEANS",gson.toJson(shopArrs));

				// A null selected shop is stored as the JSON of a blank NewShop rather than as
				// null.
				NewShop selectedShop = new NewShop();
				if(null != currentUser.getSelnewShop()){
					selectedShop = currentUser.getSelnewShop();
				}
				editor.putString("selnewShop",gson.toJson(selectedShop));
				editor.putLong("LOGINDATE",currentUser.getLoginDate());
			}
			// commit() writes synchronously on the calling thread and returns whether it
			// succeeded; that result is not used here.
			editor.commit();
		}
	}

	/**
	 * True when USER_ID is absent or stored as -1. The check reads the file, not currentUser, and
	 * takes no lock.
	 */
	public static boolean isLoggedOut() {
		SharedPreferences sharedPreferences = ApplicationLoader.getContext().getSharedPreferences("userconfing", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("USER_ID", -1) == -1;
	}

	public static boolean hasUser() {
		synchronized (lock) {
			return currentUser != null;
		}
	}

	public static UserBean getUser() {
		synchronized (lock) {
			return currentUser;
		}
	}

	public static void setUser(UserBean user) {
		synchronized (lock) {
			currentUser = user;
		}
	}

	/**
	 * Fills currentUser only when memory holds none and a USER_ID other than -1 is stored;
	 * otherwise nothing changes, so an in-memory user is never overwritten by stored data.
	 */
	public static void loadUser() {
		synchronized (lock) {
			SharedPreferences sharedPreferences = ApplicationLoader.getContext().getSharedPreferences("userconfing", Context.MODE_PRIVATE);

			if (currentUser == null
					&& sharedPreferences.getInt("USER_ID", -1) != -1) {
				currentUser = new UserBean();

				currentUser.setPassWord(sharedPreferences.getString("PASSWORD", null));
				currentUser.setUserName(sharedPreferences.getString("USER_NAME", null));
				currentUser.setLogName(sharedPreferences.getString("LOG_NAME", null));
				currentUser.setCompId(sharedPreferences.getString("COMP_ID", null));
				currentUser.setCompName(sharedPreferences.getString("COMP_NAME", null));
				currentUser.setLicenseKey(sharedPreferences.getString("LICENSE_KEY", null));
				currentUser.setHeadPhoto(sharedPreferences.getString("HEAD_PHOTO", null));
				currentUser.setMobilePhone(sharedPreferences.getString("MOBILE_PHONE", null));

				// Missing int keys come back as -1 and missing strings as null, matching the
				// defaults above.
				currentUser.setUserId(sharedPreferences.getInt("USER_ID", -1));
				currentUser.setSaLevel(sharedPreferences.getInt("SA_LEVEL", -1));
				currentUser.setOnlineStatus(sharedPreferences.getInt("ONLINE_STATUS", -1));
				currentUser.setSex(sharedPreferences.getInt("SEX", -1));

				currentUser.setIsSignOut(sharedPreferences.getBoolean("isSignOut", false));

				currentUser.setRyUserId(sharedPreferences.getString("RY_USERID", null));
				currentUser.setRyToken(sharedPreferences.getString("RY_TOKEN", null));
				currentUser.setCompIds(sharedPreferences.getString("COMP_IDS", null));
				currentUser.setCompNames(sharedPreferences.getString("COMP_NAMES", null));
				currentUser.setCateGory(sharedPreferences.getInt("CATEGORY", -1));

				// Gson returns null for a null or empty JSON string, which becomes an empty list;
				// the type token keeps the List<NewShop> element type through deserialization.
				List<NewShop> shopArrs = gson.fromJson(sharedPreferences.getString("SHOPBEANS", null), new ShopListTypeToken().getType());
				currentUser.setShopArr(shopArrs == null ? new ArrayList<NewShop>() : shopArrs);
				// A missing selected shop likewise becomes a blank NewShop, so getSelnewShop is
				// non-null after loading.
				NewShop selectedShop = gson.fromJson(sharedPreferences.getString("selnewShop", null), new NewShopTypeToken().getType());
				currentUser.setSelnewShop(selectedShop==null?new NewShop():selectedShop);
				// LOGINDATE is stored as a long and falls back to -1 when absent.
				currentUser.setLoginDate(sharedPreferences.getLong("LOGINDATE",-1));
			}
		}
	}

}
