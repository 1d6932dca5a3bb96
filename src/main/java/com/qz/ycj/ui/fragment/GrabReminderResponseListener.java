/*
 * Handles the JSON reply to a reminder request from OrderGrabFragment.grabOrder and dispatches on
 * STATUS_CODE. On success it shows a dialog chosen by REMINDER_FLAG, writes the returned NUM into
 * the adapter item at the captured row position and refreshes the list so the row's counter shows
 * the new value. Code 15 shows the "too frequent" dialog, and code 16 sends the user to login and
 * closes the activity. A malformed reply is only logged.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

class GrabReminderResponseListener implements Response.Listener<JSONObject> {

	final OrderGrabFragment fragment;
	/**
	 * Adapter index of the row whose button was pressed, fixed when the request is sent.
	 */
	final int position;

	GrabReminderResponseListener(OrderGrabFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleReminderResponse(response);
	}

	public void handleReminderResponse(JSONObject response) {
		Logger.tag(OrderGrabFragment.TAG, 1).d("Response : %s", "reminder");
		Logger.tag(OrderGrabFragment.TAG, 1).json(response.toString());
		try {
			switch (response.getInt("STATUS_CODE")) {
				// 后台执行错误
				case 0:
					Logger.tag(OrderGrabFragment.TAG, 0).e("server error : %s",
							response.getString("RESULT_MSG"));
					break;
				// 请求成功，返回数据
				case 1:
					Logger.tag(OrderGrabFragment.TAG, 0).d("request success!");
					// A flag of 1 means the reminder went through; any other value shows the
					// "please don't remind so often" message.
					int flag = response.getInt("REMINDER_FLAG");
					if (flag==1){
						fragment.showMessageDialog("亲，恭喜您催单成功！");
					}else {
						fragment.showMessageDialog("亲,请不要频繁催单哦！");
					}
					int num = response.getInt("NUM");
					// NUM replaces the item's count. convertItem hides the badge when the count is
					// 0 and otherwise shows "+NUM", for example "+3".
					fragment.getAdapter().getItem(position).setNum(num);
					fragment.getAdapter().notifyDataSetChanged();
					break;
				// 请求失败，缺少参数
				case 15:
					fragment.showMessageDialog("亲,请不要频繁催单哦！");
					break;
				// 如果账户在其他设备登录，强制返回登录页面
				case 16:
					Logger.tag(OrderGrabFragment.TAG, 0).d(
							"user login on other mobile , please re-login!");
					LoginActivity.start(fragment.getActivity());
					fragment.getActivity().finish();
					break;
				default:
					break;

			}
		} catch (JSONException e) {
			Logger.tag(OrderGrabFragment.TAG, 0).exception(e, "JSONException");
		}
	}


}
