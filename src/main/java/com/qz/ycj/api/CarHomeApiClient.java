/*
 * Turns each backend call the app makes into a JSON request body, hands it with the caller's
 * Volley success and error listeners to a shared RequestManager, and then logs the target and the
 * body. Callers reach the one instance through getInstance, whose Context builds the requester on
 * first use and resets the shared tag on every call. Many methods fill user id, license key,
 * company id or category from UserSession.getUser() at call time, so that user's values must be in
 * place first. The order-list methods funnel through three builders that post to one order-status
 * endpoint and differ only in their extra keys. Bodies holding passwords are logged through
 * maskPasswords.
 */
package com.qz.ycj.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: CarHomeApiClient
 * @Description: 请求接口
 */
public class CarHomeApiClient {
	/**
	 * Lazily created single instance, assigned only inside the synchronized block of getInstance.
	 */
	private static CarHomeApiClient instance;
	/**
	 * Simple class name of the Context most recently passed to getInstance. Being static and
	 * rewritten on every getInstance call, it is the tag for every later request and log line,
	 * whichever caller issues it.
	 */
	private static String tag;
	/**
	 * Obtained once in the constructor from the Context of the first getInstance call. Every
	 * request method sends through it, so later contexts never reach the requester.
	 */
	private RequestManager requester;

	/**
	 * Private, so getInstance is the only way to build a client and RequestManager.getInstance
	 * runs at most once from here.
	 */
	private CarHomeApiClient(Context context) {
		requester = RequestManager.getInstance(context);
	}

	/**
	 * Sets tag before the null check, so even when the instance already exists the tag switches to
	 * the caller's class. A call from a class named LoginActivity makes later requests carry
	 * "LoginActivity". The null check is repeated inside the lock so that two threads passing the
	 * first check together still construct only one client.
	 */
	public static CarHomeApiClient getInstance(Context context) {
		tag = context.getClass().getSimpleName();
		if (instance == null) {
			synchronized (CarHomeApiClient.class) {
				if (instance == null) {
					instance = new CarHomeApiClient(context);
				}
			}
		}
		return instance;
	}

	// Copy of the request params with password fields masked, for logging
	private static String maskPasswords(JSONObject params) {
		try {
			// Reparsing the serialised text gives a separate JSONObject, so masking the copy
			// leaves the params object already handed to the requester unchanged.
			JSONObject copy = new JSONObject(params.toString());
			// Only these three keys are masked and every other key is copied as it is. For example
			// {"LOG_NAME":"a","LOG_PWD":"p"} is logged as {"LOG_NAME":"a","LOG_PWD":"***"}.
			for (String key : new String[] { "LOG_PWD", "OLD_PASSWORD", "NEW_PASSWORD" }) {
				// has() skips keys the body does not contain, so the logged copy gains no password
				// key that was not in the request.
				if (copy.has(key)) {
					copy.put(key, "***");
				}
			}
			return copy.toString();
		} catch (JSONException e) {
			// If reparsing fails the log gets an empty string instead of the unmasked body.
			return "";
		}
	}

	/**
	 * Sends the given name, password and category with a fixed LOGIN_SYSTEM value. Unlike
	 * loginAuto it reads nothing from UserSession, so it can run before any user is stored.
	 */
	public void login(String logName, String logPwd, int cateGory,
			Listener<JSONObject> listener, ErrorListener errorListener) {

		JSONObject params = new JSONObject();
		// A JSONException is only printed. The request below is still sent with whichever keys
		// were set before the failure, and the same pattern repeats in every method of this class.
		try {
			params.put("LOG_NAME", logName);
			params.put("LOG_PWD", logPwd);
			params.put("LOGIN_SYSTEM", "android");
			params.put("CATEGORY", cateGory);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request is handed over before either log call, so it is already queued when logging
		// runs.
		requester
				.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/login.action", params, listener,
						errorListener);
		Logger.get(tag, 1).message("Request loginApi : http://203.0.113.10:888/CARHOME/UserAction/login.action");
		// Logged through maskPasswords, so LOG_PWD shows as *** while the sent body keeps the real
		// value.
		Logger.get(tag, 0).params(maskPasswords(params));
	}

	/**
	 * Logs in again from the stored user: name, password, license key, user id and category all
	 * come from UserSession.getUser(), read at call time. It posts to the same endpoint as login.
	 */
	public void loginAuto(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			// Each key calls UserSession.getUser() again rather than holding one reference, so
			// every value comes from whatever user the session returns at that moment.
			params.put("LOG_NAME", UserSession.getUser().getLogName());
			params.put("LOG_PWD", UserSession.getUser().getPassWord());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("CATEGORY", UserSession.getUser().getCateGory());
			params.put("LOGIN_SYSTEM", "android");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester
				.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/login.action", params, listener,
						errorListener);
		Logger.get(tag, 1).message(
				"Request loginAutoApi : http://203.0.113.10:888/CARHOME/UserAction/login.action");
		Logger.get(tag, 0).params(maskPasswords(params));

	}

	/**
	 * Profile update. USER_ID, LICENSE_KEY and COMP_ID identify the user from the session, and
	 * name, sex, online status and photo come from the arguments unchanged.
	 */
	public void updateUser(String userName, int sex, int onlineStatus,
			String headPhoto, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("COMP_ID", UserSession.getUser().getCompId());
			params.put("USER_NAME", userName);
			params.put("SEX", sex);
			params.put("ONLINE_STATUS", onlineStatus);
			params.put("HEAD_PHOTO", headPhoto);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/updateUser.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateUser : http://203.0.113.10:888/CARHOME/UserAction/updateUser.action");
		Logger.get(tag, 0).params(params.toString());

	}

	/**
	 * Posts to the same endpoint as updateUser but sends only USER_ID, LOG_PWD and LICENSE_KEY.
	 * changePassword further down uses a different endpoint with old and new password keys.
	 */
	public void updateUserPwd(String password, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LOG_PWD", password);
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/updateUser.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateUserPwd : http://203.0.113.10:888/CARHOME/UserAction/updateUser.action");
		Logger.get(tag, 0).params(maskPasswords(params));
	}

	/**
	 * The body holds only session values: user id, license key and company id. The caller passes
	 * nothing but the two listeners.
	 */
	public void getHomeMessage(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("COMP_ID", UserSession.getUser().getCompId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/getHomeMessage.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getHomeMessage : http://203.0.113.10:888/CARHOME/UserAction/getHomeMessage.action");
		Logger.get(tag, 0).params(params.toString());

	}

	/**
	 * Password reset keyed by phone and verify code. It reads no session values, so it does not
	 * depend on a stored user. The new password goes under LOG_PWD and is masked in the log.
	 */
	public void backPassword(String phone, String logPwd, String verifyCode,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("PHONE", phone);
			params.put("LOG_PWD", logPwd);
			params.put("VERIFY_CODE", verifyCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/BackPassword.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request backPassword : http://203.0.113.10:888/CARHOME/UserAction/BackPassword.action");
		Logger.get(tag, 0).params(maskPasswords(params));
	}

	/**
	 * Builds the whole sign-up body from arguments alone. compId is sent as the string given, sex
	 * as an int, and LOG_PWD is masked in the log.
	 */
	public void register(String phone, String logPwd, String verifyCode,
			String shopName, String compId, int sex, String headPhoto,
			String userName, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("PHONE", phone);
			params.put("LOG_PWD", logPwd);
			params.put("VERIFY_CODE", verifyCode);
			params.put("SHOP_NAME", shopName);
			params.put("COMP_ID", compId);
			params.put("SEX", sex);
			params.put("HEAD_PHOTO", headPhoto);
			params.put("USER_NAME", userName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/Register.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request register : http://203.0.113.10:888/CARHOME/UserAction/Register.action");
		Logger.get(tag, 0).params(maskPasswords(params));
	}

	/**
	 * Builder for the user's own order lists. Each body carries license key, user id, QUERY_TYPE
	 * and MAX_ID. One extra key depends on the type's code: COMP_ID for CAN_GRAB, CAR_NUMBER for
	 * CAR_HISTORY, LIKE_STRING for QUERY, and none for any other code.
	 */
	public void getOrdersByQueryType(OrderQueryType queryType,
			int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		// The branches compare this int with each constant's getCode(), so the extra key follows
		// the code of the passed type rather than the constant's identity.
		int queryCode = queryType.getCode();
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("QUERY_TYPE", queryCode);

			if (queryCode == OrderQueryType.CAN_GRAB.getCode()) {
				// CAN_GRAB takes the company id from the session user, not from an argument.
				params.put("COMP_ID", UserSession.getUser().getCompId());
			} else if (queryCode == OrderQueryType.CAR_HISTORY.getCode()) {
				// The keyword is read back from the type object, so callers must call setKeyword
				// on it first, as getCarHistoryOrders and queryOrdersByLikeString do.
				params.put("CAR_NUMBER", queryType.getKeyword());
			} else if (queryCode == OrderQueryType.QUERY.getCode()) {
				params.put("LIKE_STRING", queryType.getKeyword());
			}
			// Added after the branch, so MAX_ID is present whatever the type.
			params.put("MAX_ID", maxId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag,
				"http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action", params, listener,
				errorListener);
		// getLabel() is passed as the argument for the %s in the message, so the log line names
		// the list that was requested.
		Logger.get(tag, 1)
				.message("Request getServOrderByStatusApi (%s) : http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action",
						queryType.getLabel());
		Logger.get(tag, 0).params(params.toString());

	}

	// 门店订单获取的统一封装
	public void getOrdersByQueryTypeForShops(OrderQueryType queryType,
			boolean isMultiShop, int pageNo, int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		// Shop variant. It adds no per-type key. Instead the selected shop's company id goes under
		// COMP_IDS when isMultiShop is true and under COMP_ID otherwise, alongside PAGE_NO paging
		// and the session user's CATEGORY.
		int queryCode = queryType.getCode();
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("QUERY_TYPE", queryCode);
			if (isMultiShop) {
				// Both branches read the shop from getSelnewShop() on the session user, not from
				// an argument. Only the key name changes with isMultiShop.
				params.put("COMP_IDS", UserSession.getUser().getSelnewShop().getCompId());
			} else {
				params.put("COMP_ID", UserSession.getUser().getSelnewShop().getCompId());
			}
			params.put("MAX_ID", maxId);
			// This builder sends both PAGE_NO and MAX_ID, while getOrdersByQueryType sends only
			// MAX_ID.
			params.put("PAGE_NO",pageNo);
			params.put("CATEGORY",UserSession.getUser().getCateGory());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag,
				"http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action", params, listener,
				errorListener);
		Logger.get(tag, 1)
				.message("Request getServOrderByStatusApi (%s) : http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action",
						queryType.getLabel());
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Time-window order query on the same order-status endpoint. QUERY_TYPE is the string "7", not
	 * an int code. The company id comes from the shop argument instead of the session.
	 */
	public void getOrdersByTimeRange(boolean isMultiShop, int pageNo, long startTime,
			long endTime, NewShop shop,int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("QUERY_TYPE", "7");

			if (isMultiShop) {
				// As in the shop builder, isMultiShop only picks the key name; both keys hold
				// shop.getCompId().
				params.put("COMP_IDS", shop.getCompId());
			} else {
				params.put("COMP_ID", shop.getCompId());
			}
			params.put("PAGE_NO", pageNo);
			params.put("CATEGORY", UserSession.getUser().getCateGory());
			// STARTTIME and ENDTIME are sent as the longs given. The code checks neither their
			// unit nor their order, so a start later than the end goes out unchanged.
			params.put("STARTTIME", startTime);
			params.put("ENDTIME", endTime);
			// Either branch stores maxId itself. For example, 0 gives MAX_ID 0 and 42 gives MAX_ID
			// 42.
			if (maxId == 0) {
				params.put("MAX_ID", 0);
			} else {
				params.put("MAX_ID", maxId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag,
				"http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action", params, listener,
				errorListener);
		Logger.get(tag, 1)
				.message("Request getServOrderByStatusApi (%s) : http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Keyword search on the order-status endpoint. It uses the same string QUERY_TYPE "7" as
	 * getOrdersByTimeRange but sends KEYWORD instead of company and time keys.
	 */
	public void searchOrdersByKeyword(String keyword, int pageNo, int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("QUERY_TYPE", "7");
			params.put("PAGE_NO", pageNo);
			params.put("CATEGORY", UserSession.getUser().getCateGory());
			// KEYWORD is put as given, so an empty string is still sent as a key with an empty
			// value.
			params.put("KEYWORD", keyword);
			if (maxId == 0) {
				params.put("MAX_ID", 0);
			} else {
				params.put("MAX_ID", maxId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag,
				"http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action", params, listener,
				errorListener);
		Logger.get(tag, 1)
				.message("Request getServOrderByStatusApi (%s) : http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action");
		Logger.get(tag, 0).params(params.toString());
	}

	// 首页订单获取的统一封装
	public void getOrdersByQueryTypeForHome(OrderQueryType queryType,
			int maxId, int isHome, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		// Home variant of getOrdersByQueryType. It picks the same extra key from the type's code
		// and adds IS_HOME with the caller's int.
		int queryCode = queryType.getCode();
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("QUERY_TYPE", queryCode);

			if (queryCode == OrderQueryType.CAN_GRAB.getCode()) {
				params.put("COMP_ID", UserSession.getUser().getCompId());
			} else if (queryCode == OrderQueryType.CAR_HISTORY.getCode()) {
				params.put("CAR_NUMBER", queryType.getKeyword());
			} else if (queryCode == OrderQueryType.QUERY.getCode()) {
				params.put("LIKE_STRING", queryType.getKeyword());
			}
			// IS_HOME is the only key this builder sends beyond what getOrdersByQueryType sends,
			// and its value passes through unchecked.
			params.put("IS_HOME", isHome);
			params.put("MAX_ID", maxId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag,
				"http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action", params, listener,
				errorListener);
		Logger.get(tag, 1)
				.message("Request getServOrderByStatusApi (%s) : http://203.0.113.10:888/CARHOME/ServOrderAction/getServOrderByStatus.action",
						queryType.getLabel());
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * The only wrapper routed through the home builder, so it is the one list call here that sends
	 * IS_HOME.
	 */
	public void getWaitServOrders(int maxId, int isHome,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryTypeForHome(OrderQueryType.WAIT_SERV, maxId,
				isHome, listener, errorListener);
	}

	/**
	 * Fixes the type to WAIT_EVALUATE on the user order builder. Only maxId and the listeners are
	 * caller-supplied.
	 */
	public void getWaitEvaluateOrders(int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryType(OrderQueryType.WAIT_EVALUATE, maxId,
				listener, errorListener);
	}

	/**
	 * Fixes the type to QUERY_HOME_HISTORY on the user order builder.
	 */
	public void getQueryHomeHistory(int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryType(OrderQueryType.QUERY_HOME_HISTORY,
				maxId, listener, errorListener);
	}

	/**
	 * Fixes the type to NO_PAY on the user order builder with the given paging id.
	 */
	public void getNoPayOrders(int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		this.getOrdersByQueryType(OrderQueryType.NO_PAY, maxId, listener,
				errorListener);
	}

	/**
	 * Waiting-service list for shops. isMoreShop picks COMP_IDS or COMP_ID in the shop builder,
	 * and the id itself comes from the session's selected shop.
	 */
	public void getWaitServOrdersForShops(boolean isMoreShop,int pageNo, int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryTypeForShops(OrderQueryType.WAIT_SERV,
				isMoreShop, pageNo, maxId, listener, errorListener);
	}

	/**
	 * WAIT_EVALUATE through the shop builder. Paging uses both pageNo and maxId.
	 */
	public void getWaitEvaluateOrdersForShops(boolean isMoreShop, int pageNo, int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryTypeForShops(OrderQueryType.WAIT_EVALUATE,
				isMoreShop, pageNo, maxId, listener, errorListener);
	}

	/**
	 * FINISHED through the shop builder, using the same shop selection and paging rules as the
	 * other shop wrappers.
	 */
	public void getFinishedOrdersForShops(boolean isMoreShop, int pageNo, int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryTypeForShops(OrderQueryType.FINISHED,
				isMoreShop, pageNo, maxId, listener, errorListener);
	}

	/**
	 * NO_PAY through the shop builder.
	 */
	public void getNoPayOrdersForShops(boolean isMoreShop, int pageNo,
			int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		this.getOrdersByQueryTypeForShops(OrderQueryType.NO_PAY,
				isMoreShop, pageNo, maxId, listener, errorListener);
	}

	/**
	 * Stores carNumber on the CAR_HISTORY constant before delegating, because the builder reads it
	 * back with getKeyword() to fill CAR_NUMBER. Swapping the two steps would send the keyword
	 * held from an earlier call.
	 */
	public void getCarHistoryOrders(int maxId, String carNumber,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		OrderQueryType queryType = OrderQueryType.CAR_HISTORY;
		queryType.setKeyword(carNumber);
		this.getOrdersByQueryType(queryType, maxId, listener,
				errorListener);
	}

	/**
	 * Same pattern as getCarHistoryOrders for the QUERY type. likeString is set on the constant
	 * first, then read back as LIKE_STRING.
	 */
	public void queryOrdersByLikeString(int maxId, String likeString,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		OrderQueryType queryType = OrderQueryType.QUERY;
		queryType.setKeyword(likeString);
		this.getOrdersByQueryType(queryType, maxId, listener,
				errorListener);
	}

	/**
	 * Fixes the type to QUERY_OF_MONTH on the user order builder.
	 */
	public void getQueryOfMonthOrders(int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryType(OrderQueryType.QUERY_OF_MONTH,
				maxId, listener, errorListener);
	}

	/**
	 * CAN_GRAB is the one fixed type here whose body gains COMP_ID, taken from the session user's
	 * company.
	 */
	public void getCanGrabOrders(int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		this.getOrdersByQueryType(OrderQueryType.CAN_GRAB,
				maxId, listener, errorListener);
	}

	/**
	 * Claims an order by id for the session user. The body holds only license key, user id and
	 * ORDER_ID.
	 */
	public void holdOrder(int orderId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("ORDER_ID", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/holdOrder.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request holdOrder : http://203.0.113.10:888/CARHOME/ServOrderAction/holdOrder.action");
		Logger.get(tag, 0).params(params.toString());

	}

	/**
	 * Fetches one order by its int id with the session user's credentials.
	 */
	public void getOrderDetails(int orderId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("ORDER_ID", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/getOrderDetails.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getOrderDetails : http://203.0.113.10:888/CARHOME/ServOrderAction/getOrderDetails.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Single endpoint for status changes. The OrderUpdateType supplies both the UPDATE_TYPE code
	 * sent and the text that fills %s in the log message.
	 */
	public void updateOrderStatus(int orderId, OrderUpdateType updateType,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("ORDER_ID", orderId);
			params.put("UPDATE_TYPE", updateType.getCode());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/updateOrderStatus.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateOrderStatus (%s) : http://203.0.113.10:888/CARHOME/ServOrderAction/updateOrderStatus.action",
				updateType.getText());
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Status change with the FINISH update type.
	 */
	public void finishOrder(int orderId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		this.updateOrderStatus(orderId, OrderUpdateType.FINISH, listener,
				errorListener);
	}

	/**
	 * Status change with the CANCLE constant, spelled as declared in OrderUpdateType.
	 */
	public void cancelOrder(int orderId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		this.updateOrderStatus(orderId, OrderUpdateType.CANCLE, listener,
				errorListener);
	}

	/**
	 * Takes a complete URL from the caller and appends the user id and license key as query
	 * parameters, then sends with a null body. The join uses "&", so the url is expected to carry
	 * a query part already. For example "x?ORDER_ID=5" becomes
	 * "x?ORDER_ID=5&USER_ID=<id>&LICENSE_KEY=<key>". The values are appended as they are, without
	 * encoding.
	 */
	public void arriveOntime(String url, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		String urlRefix = url + "&"+"USER_ID="+UserSession.getUser().getUserId()+"&"+"LICENSE_KEY="+UserSession.getUser().getLicenseKey();
		requester.addJsonRequest(tag, urlRefix, null, listener, errorListener);
		// There is no params log line here because the request has no body; the full URL is the
		// only record.
		Logger.get(tag, 1).message("Request arriveOntime : " + urlRefix);
	}

	/**
	 * Edits a customer record. CUSTOMERINFO_ID is the string given, and sex, nick name and remark
	 * come from the arguments with the session user's credentials.
	 */
	public void updateCustomerInfo(String customerInfoId, int sex,
			String nickName, String remark, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("CUSTOMERINFO_ID", customerInfoId);
			params.put("SEX", sex);
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("NICK_NAME", nickName);
			params.put("REMARK", remark);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/CustomerInfoAction/updateCustomerInfo.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateCustomerInfo : http://203.0.113.10:888/CARHOME/CustomerInfoAction/updateCustomerInfo.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Pages the customer list by MAX_ID, like the order lists, with the session user's id and
	 * license key.
	 */
	public void getCustomerInfoList(int maxId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("MAX_ID", maxId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/CustomerInfoAction/getCustomerInfoList.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getCustomerInfoList : http://203.0.113.10:888/CARHOME/CustomerInfoAction/getCustomerInfoList.action");
		Logger.get(tag, 0).params(params.toString());

	}

	/**
	 * Looks up a customer by both carUserId and customerInfoId, sent as CARUSER_ID and
	 * CUSTOMERINFO_ID.
	 */
	public void findCustomerInfo(int carUserId, int customerInfoId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("CARUSER_ID", carUserId);
			params.put("CUSTOMERINFO_ID", customerInfoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/CustomerInfoAction/findCustomerInfo.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request findCustomerInfo : http://203.0.113.10:888/CARHOME/CustomerInfoAction/findCustomerInfo.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Reads no session values. The phone and REMARKS_TYPE code are sent exactly as passed.
	 */
	public void sendMessages(String phone, int typeCode,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("PHONE", phone);
			params.put("REMARKS_TYPE", typeCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/SendMessages.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request sendMessages : http://203.0.113.10:888/CARHOME/UserAction/SendMessages.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Feedback body: EMAIL and CONTENT from the arguments plus the session user's id and license
	 * key.
	 */
	public void saveFeedback(String content, String email,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("EMAIL", email);
			params.put("CONTENT", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/saveFeedback.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request saveFeedback : http://203.0.113.10:888/CARHOME/UserAction/saveFeedback.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends a null body, so the params log line is a fixed placeholder string.
	 */
	public void getShopList(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/getShopList.action", null,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getShopList : http://203.0.113.10:888/CARHOME/UserAction/getShopList.action");
		Logger.get(tag, 0).params("no request params");
	}

	/**
	 * Sends only CLIENT_USER_ID from the caller, with no session credentials.
	 */
	public void findCustomerCarInfo(String clientUserId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("CLIENT_USER_ID", clientUserId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/CustomerInfoAction/findCustomerCarInfo.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request findCustomerCarInfo : http://203.0.113.10:888/CARHOME/CustomerInfoAction/findCustomerCarInfo.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Pages the points list by MAX_ID for the session user.
	 */
	public void getIntegralList(int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("MAX_ID", maxId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/IntegralAction/getIntegralList.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getIntegralList : http://203.0.113.10:888/CARHOME/IntegralAction/getIntegralList.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * The body is only MAX_ID, with no session keys.
	 */
	public void getDetailList(int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("MAX_ID", maxId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServDetailAction/getDetailList.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getDetailList : http://203.0.113.10:888/CARHOME/ServDetailAction/getDetailList.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Fetches one service detail by DETAIL_ID alone.
	 */
	public void getDetailById(int detailId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("DETAIL_ID", detailId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServDetailAction/getDetailById.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getDetailById : http://203.0.113.10:888/CARHOME/ServDetailAction/getDetailById.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Places an order for a service item. Shop name and company id come from the session user, and
	 * the item and delivery fields come from the arguments. detailId is sent under SERV_DETAIL_ID,
	 * not DETAIL_ID.
	 */
	public void saveServUserOrder(int detailId, String servName, int quantity,
			String contact, String mobile, String address, String zipCode,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("SHOP_NAME", UserSession.getUser().getCompName());
			params.put("COMP_ID", UserSession.getUser().getCompId());
			params.put("SERV_DETAIL_ID", detailId);
			params.put("SERV_NAME", servName);
			params.put("QUANTITY", quantity);
			params.put("CONTACT", contact);
			params.put("MOBILE", mobile);
			params.put("ADDRESS", address);
			params.put("ZIPCODE", zipCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/saveServUserOrder.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request saveServUserOrder : http://203.0.113.10:888/CARHOME/ServOrderAction/saveServUserOrder.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Fetches a placed service order by ORDER_ID with the session user's credentials.
	 */
	public void findServUserOrder(int orderId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("ORDER_ID", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/findServUserOrder.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request findServUserOrder : http://203.0.113.10:888/CARHOME/ServOrderAction/findServUserOrder.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Needs only the session user's id and license key.
	 */
	public void getUserIntegral(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/IntegralAction/getUserIntegral.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getUserIntegral : http://203.0.113.10:888/CARHOME/IntegralAction/getUserIntegral.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Creates an order for a client. The user id goes under lower-case "userid", where other
	 * methods here use USER_ID. Price, car id and mileage are all strings.
	 */
	public void pushOrder(String clientUserId, String mobilePhone,
			String price, String carNumber, String carBrandName,
			String isOBDCAR, String carId, String mileage,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("userid", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("CLIENT_USER_ID", clientUserId);
			params.put("MOBILE_PHONE", mobilePhone);
			params.put("PRICE", price);
			params.put("CAR_NUMBER", carNumber);
			params.put("CAR_BRANDNAME", carBrandName);
			params.put("ISOBDCAR", isOBDCAR);
			// CAR_ID is left out only when carId is exactly the empty string. A null carId makes
			// equals return false, so put is still reached with null.
			if(!"".equals(carId)){
				params.put("CAR_ID", carId);			
			}
			params.put("MILEAGE",mileage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/pushOrder.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request pushOrder : http://203.0.113.10:888/CARHOME/ServOrderAction/pushOrder.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Uses the same lower-case "userid" key as pushOrder. orderId is a String here, while
	 * holdOrder and getOrderDetails take an int.
	 */
	public void pushOrderProject(String price, String orderId,
			Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("userid", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("PRICE", price);
			params.put("ORDER_ID", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/pushOrderProject.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request pushOrder : http://203.0.113.10:888/CARHOME/ServOrderAction/pushOrderProject.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Pages rewards by MAX_ID for the session user.
	 */
	public void getRewardList(int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("MAX_ID", maxId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/IntegralAction/getRewardList.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getRewardList : http://203.0.113.10:888/CARHOME/IntegralAction/getRewardList.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * This method and the group and chat calls after it, through carryUFly, post to a different
	 * host from the account and order calls. This one sends only the GROUP_ID given.
	 */
	public void getGroupMembers(String groupId, Listener<JSONObject> listener,
			ErrorListener errorListener) {

		JSONObject params = new JSONObject();
		try {
			params.put("GROUP_ID", groupId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/getGroupMemberInfo", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getGroupMembers : http://192.168.0.150:8088/CARNT/im/getGroupMemberInfo");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends the session user's id under SERV_USER_ID, the only key in the body.
	 */
	public void getServPower(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("SERV_USER_ID", UserSession.getUser().getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/getServPower", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getServPower : http://192.168.0.150:8088/CARNT/im/getServPower");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Every id in the body comes from the arguments; nothing is read from the session.
	 */
	public void forwardUser(String fromUserId, String clientUserId,
			String servUserId, String groupId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("FROM_USER_ID", fromUserId);
			params.put("CLIENT_USER_ID", clientUserId);
			params.put("SERV_USER_ID", servUserId);
			params.put("GROUP_ID", groupId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/forwardUser", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request forwardUser : http://192.168.0.150:8088/CARNT/im/forwardUser");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * FROM_USER_ID comes from getRyUserId(), a different getter from the getUserId() used by the
	 * account and order calls.
	 */
	public void getUserChatRecord(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("FROM_USER_ID", UserSession.getUser().getRyUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/getUserChatRecord",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getUserChatRecord : http://192.168.0.150:8088/CARNT/im/getUserChatRecord");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * The body holds only the session user's id under USER_ID.
	 */
	public void getServUserGroupByShop(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {

			params.put("USER_ID", UserSession.getUser().getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/getServUserGroupByShop",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getServUserGroupByShop : http://192.168.0.150:8088/CARNT/im/getServUserGroupByShop");
		Logger.get(tag, 0).params(params.toString());

	}

	/**
	 * Combines the caller's group id, a fixed SYSTEM value and the session's getRyUserId() value
	 * as FROM_USER_ID.
	 */
	public void getGroupName(String groupId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("GROUP_ID", groupId);
			params.put("SYSTEM", "CARHOME");
			params.put("FROM_USER_ID", UserSession.getUser().getRyUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/getGroupName", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getGroupName : http://192.168.0.150:8088/CARNT/im/getGroupName");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Group creation. Sender name, photo, company and token come from the session user, and the
	 * members from the contacts argument.
	 */
	public void createMultiGroup(List<ContactBean> contacts,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("FROM_USER_ID",UserSession.getUser().getRyUserId());
			params.put("USERNAME", UserSession.getUser().getUserName());
			params.put("PHOTOPATH", UserSession.getUser().getHeadPhoto());
			params.put("COMP_ID",UserSession.getUser().getCompId());
			params.put("TOKEN", UserSession.getUser().getRyToken());
			Gson gson = new Gson();
			// Gson turns the list into JSON text, which is stored as a string value under USERS,
			// so the body nests an escaped string rather than a JSON array. For example, an empty
			// list sends "[]" as text.
			params.put("USERS", gson.toJson(contacts));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/createMulitGroup", params,
				listener, errorListener);
		Logger.get(tag, 1).message("Request createMulitGroup : http://192.168.0.150:8088/CARNT/im/createMulitGroup");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends the caller's group and new member ids with the session's getRyUserId() value as
	 * FROM_USER_ID.
	 */
	public void carryUFly(String groupId, String newGuyId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("FROM_USER_ID",UserSession.getUser().getRyUserId());
			params.put("GROUP_ID", groupId);
			params.put("NEW_GUY_ID", newGuyId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.150:8088/CARNT/im/carryUFly", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request carryUFly : http://192.168.0.150:8088/CARNT/im/carryUFly");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends the version string given with a fixed TYPE value. The caller reads the answer through
	 * the listener.
	 */
	public void updateVersion(String version, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("VERSION", version);
			params.put("TYPE","CAR_HOME");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/Version/updateVersion.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateVersion : http://203.0.113.10:888/CARHOME/Version/updateVersion.action");
		Logger.get(tag, 0).params(params.toString());

	}

	/**
	 * Both values are fixed constants, so every call sends the same body.
	 */
	public void getSplashImage(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("REGION", "深圳");
			params.put("CATEGORY","car_home_init");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.20:8088/CARNT/CommonService/getRegionAdvs", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getSplashImage : http://203.0.113.20:8088/CARNT/CommonService/getRegionAdvs");
		Logger.get(tag, 0).params(params.toString());

	}

	/**
	 * Fetches car models for one set, keyed by SETID.
	 */
	public void getCarModels(String carSetId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("SETID", carSetId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.20:8088/CARNT/Car/getCarModel20.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getCarMode : http://203.0.113.20:8088/CARNT/Car/getCarModel20.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Fetches car sets for one brand, keyed by BRANDID.
	 */
	public void getCarSets(String brandId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("BRANDID", brandId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.20:8088/CARNT/Car/getCarSet20.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getCarSet : http://203.0.113.20:8088/CARNT/Car/getCarSet20.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends a null body, so only the placeholder text is logged as params.
	 */
	public void getHotCarBrands(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		requester.addJsonRequest(tag, "http://203.0.113.20:8088/CARNT/CarBaseAction/getHotCarBrand", null,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getHotCarBrand : http://203.0.113.20:8088/CARNT/CarBaseAction/getHotCarBrand");
		Logger.get(tag, 0).params("no request params");
	}

	/**
	 * Sends a null body, like getHotCarBrands, to a different path.
	 */
	public void getCarBrands(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		requester.addJsonRequest(tag, "http://203.0.113.20:8088/CARNT/Car/getCarBrand20.action", null,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getCarBrand : http://203.0.113.20:8088/CARNT/Car/getCarBrand20.action");
		Logger.get(tag, 0).params("no request params");
	}

	/**
	 * type goes under CATEGORY. Year, month and day are separate ints passed through as given, so
	 * the server's expected month numbering is up to the caller.
	 */
	public void getScheduleByType(String compId, int type, int year,
			int month, int day, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("COMP_ID", compId);
			params.put("CATEGORY", type);
			params.put("YEAR", year);
			params.put("MONTH", month);
			params.put("DAY", day);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://192.168.0.180:9010/CARNT/ShopSchedule/getScheduleMtOrSp.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getCarSet : http://192.168.0.180:9010/CARNT/ShopSchedule/getScheduleMtOrSp.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Links an order to a schedule slot: orderId under SERORDERID and timeId under
	 * SCHEDULEDETAILID.
	 */
	public void updatePreDateByOrderId(int orderId, int timeId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("SERORDERID", orderId);
			params.put("SCHEDULEDETAILID", timeId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag,
				"http://192.168.0.180:9010/CARNT/ShopSchedule/updatePreDateByOrderId.action", params, listener,
				errorListener);
		Logger.get(tag, 1).message(
				"Request getCarSet : http://192.168.0.180:9010/CARNT/ShopSchedule/updatePreDateByOrderId.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * compId goes under COMP_IDS when isMoreShop is true and COMP_ID otherwise. start and end are
	 * sent as strings, unlike the longs in getOrdersByTimeRange.
	 */
	public void getHomeInfo(boolean isMoreShop, String compId,
			String start, String end, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			if(isMoreShop){
				params.put("COMP_IDS", compId);
				
			}else{
				params.put("COMP_ID", compId);
			}
			params.put("STARTTIME", start);
			params.put("ENDTIME", end);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/getHomeInfo.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getCarSet : http://203.0.113.10:888/CARHOME/UserAction/getHomeInfo.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Reminder list with TYPE, paging by both PAGE_NO and MAX_ID, and the session category. compId
	 * goes under COMP_IDS or COMP_ID by isMutiShop.
	 */
	public void reminderOrderList(boolean isMutiShop, int type, String compId,
			int pageNo, int maxId, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("TYPE", type);
			params.put("PAGE_NO", pageNo);
			params.put("MAX_ID", maxId);
			params.put("CATEGORY", UserSession.getUser().getCateGory());
			if(isMutiShop){
				params.put("COMP_IDS",compId);
			}else{
				params.put("COMP_ID",compId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ReminderRecordAction/reminderOrderList.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request reminderOrderList : http://203.0.113.10:888/CARHOME/ReminderRecordAction/reminderOrderList.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends a reminder for one order. The order id goes under SERVICEORDER_ID with the caller's
	 * TYPE and the session category.
	 */
	public void sendReminder(int type, int orderId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("SERVICEORDER_ID",orderId);
			params.put("TYPE",type);
			params.put("CATEGORY",UserSession.getUser().getCateGory());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ReminderRecordAction/reminder.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request reminder : http://203.0.113.10:888/CARHOME/ReminderRecordAction/reminder.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Delegates with an empty compId, which the full overload treats as absent, so COMP_ID is left
	 * out of the body.
	 */
	public void getConsultantList(int pageNo, String likeStr,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		getConsultantList(pageNo, likeStr, "", listener, errorListener);
	}

	/**
	 * Consultant list paged by PAGE_NO only. LIKESTR and COMP_ID are optional filters added only
	 * when they are non-empty.
	 */
	public void getConsultantList(int pageNo, String likeStr, String compId,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("CATEGORY", UserSession.getUser().getCateGory());
			params.put("PAGE_NO", pageNo);
			// TextUtils.isEmpty is true for both null and "", so either leaves LIKESTR out. A
			// likeStr of "ab" is sent, while "" is not.
			if (!TextUtils.isEmpty(likeStr)) {
				params.put("LIKESTR",likeStr);
			}
			if (!TextUtils.isEmpty(compId)) {
				params.put("COMP_ID", compId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/getSaList.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getConsultantList : http://203.0.113.10:888/CARHOME/UserAction/getSaList.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends only the consultant's id under SERVICEUSER_ID, without session credentials.
	 */
	public void getSaDetail(int id, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("SERVICEUSER_ID", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/getSaDetail.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getSaDetail : http://203.0.113.10:888/CARHOME/UserAction/getSaDetail.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Paged by PAGE_NO with the session user's id, license key and category.
	 */
	public void getWaitSaList(int pageNo, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("CATEGORY", UserSession.getUser().getCateGory());
			params.put("PAGE_NO", pageNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/getWaitSaList.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getWaitSaList : http://203.0.113.10:888/CARHOME/UserAction/getWaitSaList.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sends the consultant id and the status int unchanged, with no session credentials.
	 */
	public void setSaUptoDown(int saId, int status,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("SERVICEUSER_ID", saId);
			params.put("STATUS", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/saUptoDown.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request setSaUptoDown : http://203.0.113.10:888/CARHOME/UserAction/saUptoDown.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Sets a consultant's remark. The caller's id goes under SERVICEUSER_ID next to the session
	 * user's own USER_ID.
	 */
	public void updateRemark(int id, String remark,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY",UserSession.getUser().getLicenseKey());
			params.put("SERVICEUSER_ID", id);
			params.put("REMARK", remark);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/updateRemark.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateRemark : http://203.0.113.10:888/CARHOME/UserAction/updateRemark.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Shipping details: expCode goes under EXP_ID and expNo under EXP_NO for the order under
	 * SERVICEORDER_ID.
	 */
	public void updateExpInfo(int orderId, int expCode, String expNo,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("SERVICEORDER_ID", orderId);
			params.put("EXP_ID", expCode);
			params.put("EXP_NO", expNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/updateExpInfo.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateExpInfo : http://203.0.113.10:888/CARHOME/ServOrderAction/updateExpInfo.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * The body holds only the session user's id and license key.
	 */
	public void getLogisticsCompanies(Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/getLogisticsCompany.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getLogisticsCompany : http://203.0.113.10:888/CARHOME/ServOrderAction/getLogisticsCompany.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * Password change with both old and new passwords, on an endpoint separate from updateUserPwd.
	 * Both keys are in maskPasswords' list, so they appear as *** in the log.
	 */
	public void changePassword(String oldPassword, String newPassword,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("OLD_PASSWORD", oldPassword);
			params.put("NEW_PASSWORD", newPassword);
			params.put("CATEGORY", UserSession.getUser().getCateGory());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/updateUserPwd.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request updateUserPwd : http://203.0.113.10:888/CARHOME/UserAction/updateUserPwd.action");
		Logger.get(tag, 0).params(maskPasswords(params));
	}

	/**
	 * Sends the company id under COMPIDS or COMPID, without the underscore used by getHomeInfo and
	 * reminderOrderList, so the two spellings should not be swapped between methods.
	 */
	public void getRankings(int pageNo, int type, String compId,
			boolean isMoreShop, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID", UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("PAGE_NO", pageNo);
			params.put("TYPE", type);
			if(isMoreShop){
				params.put("COMPIDS", compId);			
			}else{
				params.put("COMPID", compId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/UserAction/rankings.action",
				params, listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getRankings : http://203.0.113.10:888/CARHOME/UserAction/rankings.action");
		Logger.get(tag, 0).params(params.toString());
	}

	/**
	 * type goes under DAY and the range under STARTTIME and ENDTIME as strings. The company id
	 * uses the same underscore-free COMPIDS or COMPID keys as getRankings.
	 */
	public void getOrderStatistics(int type, String start, String end,
			String compId, boolean isMoreShop,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		JSONObject params = new JSONObject();
		try {
			params.put("USER_ID",UserSession.getUser().getUserId());
			params.put("LICENSE_KEY", UserSession.getUser().getLicenseKey());
			params.put("DAY", type);
			params.put("STARTTIME", start);
			params.put("ENDTIME", end);
			if(isMoreShop){
				params.put("COMPIDS", compId);				
			}else{
				params.put("COMPID", compId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.addJsonRequest(tag, "http://203.0.113.10:888/CARHOME/ServOrderAction/orderStatistics.action", params,
				listener, errorListener);
		Logger.get(tag, 1).message(
				"Request getOrderStatisics : http://203.0.113.10:888/CARHOME/ServOrderAction/orderStatistics.action");
		Logger.get(tag, 0).params(params.toString());
	}
}
