/*
 * Handles the customer-car JSON response for AddNewOrderActivity and prefills the order form from
 * the customer's first car. On STATUS_CODE 1, RESULT_DATA is parsed through
 * CustomerCarListTypeToken into activity.customerCars. The first car's plate, brand text,
 * getIsObdCar value and car id are then copied into activity fields. Code 16 opens login and
 * finishes the activity; 0 and 15 only log.
 */
package com.shop.ui;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CustomerCarResponseListener implements Listener<JSONObject> {
	
	final AddNewOrderActivity activity;
	
	CustomerCarResponseListener(final AddNewOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		handleCustomerCarResponse(response);
	}
	
	public void handleCustomerCarResponse(final JSONObject response) {
		Logger.getLogger(AddNewOrderActivity.TAG, 1).debug("Response : %s", "findCustomerCarInfo");
		Logger.getLogger(AddNewOrderActivity.TAG, 0).info(response.toString());
		try {
			int statusCode = response.getInt("STATUS_CODE");
			switch (statusCode) {
			case 0:
				// 操作失败
				Logger.getLogger(AddNewOrderActivity.TAG, 0)
					.info("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 1:
				// 操作成功
				Logger.getLogger(AddNewOrderActivity.TAG, 0).debug("request success!");
				String data = response.getString("RESULT_DATA");
				Gson gson = new Gson();
				activity.customerCars = gson.fromJson(data, new CustomerCarListTypeToken(this).getType());
				// With an empty list, nothing is prefilled and the form fields keep their current
				// values.
				if (activity.customerCars.size() >= 1) {
					activity.plateEdit.setText(activity.customerCars.get(0).getCarNumber());
					String carMsg = activity.customerCars.get(0).getCarBrandName();
					// The brand string is split on "_" and its first three parts are joined with
					// spaces, so "A_B_C" shows as "A B C"; the unsplit string is kept in carMsg.
					String[] arr = carMsg.split("_");
					activity.carTypeText.setText( arr[0] + " " + arr[1] + " " + arr[2]);
					activity.carMsg = carMsg;
					// payMode receives the first car's getIsObdCar value and remark its getCarId
					// value.
					activity.payMode = activity.customerCars.get(0).getIsObdCar();
					activity.remark = activity.customerCars.get(0).getCarId();
				}
				break;
			case 15:
				// 缺少必需参数
				Logger.getLogger(AddNewOrderActivity.TAG, 0).info("lack params!");
				break;
			case 16:
				// 状态无效
				// 请重新登录
				Logger.getLogger(AddNewOrderActivity.TAG, 0).debug("user login on other mobile , please re-login!");
				LoginActivity.start(activity);
				activity.finish();
				break;
			default:
				break;
			}
			// Reached for every status code that parsed; a missing or non-integer STATUS_CODE
			// skips it through the catch.
			activity.dismissLoading();
		} catch (JSONException e) {
			Logger.getLogger(AddNewOrderActivity.TAG, 0).error(e, "JSONException");
		}
	}
}
