/*
 * Handles the Volley JSON response for one brand's car series and writes the result into fields of
 * CarTypeSelectActivity. onResponse forwards to handleCarSetResponse, which branches on
 * STATUS_CODE. Code 1 parses RESULT_DATA into a list and fills or refreshes the series list view.
 * Code 16 opens login and finishes the activity, and 0 and 15 only log. The brand given at
 * construction becomes the activity's selected brand only after a successful load.
 */
package com.shop.ui;

import android.view.View;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.CarBrandBean;
import com.qz.ycj.bean.CarSetBean;
import com.qz.ycj.ui.adapter.CarModelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理车系(车型)相关请求结果的响应类。
 *
 */
class CarSetResponseListener implements Listener<JSONObject> {
	
	final CarTypeSelectActivity activity;
	
	//车系所属的品牌
	final CarBrandBean carBrand;
	
	CarSetResponseListener(final CarTypeSelectActivity activity,
			final CarBrandBean carBrand) {
		this.activity = activity;
		this.carBrand = carBrand;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleCarSetResponse(response);
	}
	
	public void handleCarSetResponse(final JSONObject response) {
		Logger.getLogger(CarTypeSelectActivity.TAG, 1).debug("Response : %s", "getCarSet");
		Logger.getLogger(CarTypeSelectActivity.TAG, 0).info(response.toString());
		try {
			// getInt throws JSONException when STATUS_CODE is missing or not numeric. The catch
			// below then logs it, and dismissLoading further down is skipped.
			int statusCode = response.getInt("STATUS_CODE");
			switch (statusCode) {
			case 0:
				// 操作失败
				Logger.getLogger(CarTypeSelectActivity.TAG, 0)
					.info("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 1:
				// 操作成功
				Logger.getLogger(CarTypeSelectActivity.TAG, 0).debug("request success!");
				String data = response.getString("RESULT_DATA");
				Gson gson = new Gson();
				List<CarSetBean> modelList = gson.fromJson(data, new CarSetListTypeToken(this).getType());
				// The first success builds the adapter over a copy of the parsed list. Later
				// successes refill that same activity.carSets object in place, so the existing
				// adapter only needs notifyDataSetChanged.
				if (activity.seriesAdapter == null) {
					// 创建车系列表Adapter，显示车系
					activity.carSets = new ArrayList<CarSetBean>(modelList);
					activity.seriesAdapter = new CarModelAdapter(activity, activity.carSets);
					activity.seriesListView.setAdapter(activity.seriesAdapter);
				} else {
					// 通知Adapter刷新Model列表
					activity.carSets.clear();
					activity.carSets.addAll(modelList);
					activity.seriesAdapter.notifyDataSetChanged();
				}
				// Assigned only after the list has been filled, so selectedBrand follows the brand
				// whose series are on screen.
				activity.selectedBrand = carBrand;
				activity.modelLoadingView.setVisibility(View.GONE);
				activity.seriesListView.setVisibility(View.VISIBLE);
				break;
			case 15:
				// 缺少必需参数
				Logger.getLogger(CarTypeSelectActivity.TAG, 0).info("lack params!");
				break;
			case 16:
				// 状态无效
				// 请重新登录
				Logger.getLogger(CarTypeSelectActivity.TAG, 0).debug("user login on other mobile , please re-login!");
				LoginActivity.start(activity);
				activity.finish();
				break;
			default:
				break;
			}
			// Reached for every status code that parsed, including 16 after finish has already
			// been called.
			activity.dismissLoading();
		} catch (JSONException e) {
			Logger.getLogger(CarTypeSelectActivity.TAG, 0).error(e, "JSONException");
		}
	}
}
