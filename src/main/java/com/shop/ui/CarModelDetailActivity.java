/*
 * Lists car models from a JSON string passed in the "result_data" extra, parsed by Gson with the
 * type from CarModelListTypeToken; taps on the list go to CarModelItemClickListener.
 */
package com.shop.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.qz.ycj.R;
import com.qz.ycj.ui.adapter.CarModelDetailAdapter;

import java.util.List;

public class CarModelDetailActivity extends BaseActivity {
	private ListView modelListView;
	CarModelDetailAdapter modelAdapter = null;

	@Override
	protected int getLayoutResId() {
		return R.layout.ui_car_model_detail;
	}

	@Override protected void bindContent(View mainContentView) {
		this.setTitle(R.string.car_model_list);
		modelListView = (ListView) findViewById(R.id.ui_car_model_detail_listview);
		modelListView.setOnItemClickListener(new CarModelItemClickListener(this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The launching intent must carry extras; if the JSON string is null or empty, no adapter
		// is set and the list stays blank.
		Bundle extras = getIntent().getExtras();
		String json = extras.getString("result_data");
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			java.lang.reflect.Type type = new CarModelListTypeToken(this).getType();
			List carLevels = gson.fromJson(json, type);
			modelAdapter = new CarModelDetailAdapter(this, carLevels);
			modelListView.setAdapter(modelAdapter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


}
