/*
 * Lets the user pick a car in three levels: brand, series and model. initData requests hot brands
 * for a header grid and the full brand list, and loadSeries and loadModels fetch the next level
 * for a chosen brand or series. When a model choice comes back under request code 100, the brand,
 * series and model names are joined with underscores and returned to the caller. selectedBrand and
 * selectedSeries are kept between steps and must both be set before that result arrives.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.CarBrandBean;
import com.qz.ycj.bean.CarModelBean;
import com.qz.ycj.bean.CarSetBean;
import com.qz.ycj.ui.adapter.CarBrandListAdapter;
import com.qz.ycj.ui.adapter.CarModelAdapter;
import com.qz.ycj.widget.SideBar;
import com.qz.ycj.widget.SlidingLayer;

import java.util.List;

public class CarTypeSelectActivity extends BaseActivity {

	ListView brandListView;
	ListView seriesListView;
	private SideBar sideBar;
	View overlayView;
	View modelLoadingView;
	private GridView brandGridView;

	SlidingLayer slidingLayer = null;

	com.joanzapata.android.QuickAdapter<CarBrandBean> brandAdapter;
	CarBrandListAdapter brandListAdapter;
	CarModelAdapter seriesAdapter;
	List<CarSetBean> carSets;
	CarSetBean selectedSeries;
	CarBrandBean selectedBrand;

	final static String TAG = CarTypeSelectActivity.class.getSimpleName();

	/**
	 * Both start at -1, which no list position can equal.
	 */
	int selectedBrandIndex = -1;
	int selectedHotBrandIndex = -1;

	@Override
	protected int getLayoutResId() {

		return R.layout.ui_car_type_select;
	}

	@Override protected void bindContent(View mainContentView) {
		this.setTitle(R.string.car_type_title);
		brandListView = (ListView) findViewById(R.id.ui_car_type_select_listview);

		LayoutInflater inflater = LayoutInflater.from(this);
		View headerView = inflater.inflate(R.layout.ui_car_type_select_header, null);
		brandGridView = (GridView) headerView.findViewById(R.id.ui_car_type_gridview);
		// The brand grid sits in a header of brandListView, so positions passed to that list's
		// item listener include the header offset.
		brandAdapter = new CarBrandAdapter(this, this, R.layout.ui_car_type_select_header_item);
		brandGridView.setAdapter(brandAdapter);
		brandGridView.setOnItemClickListener(new HotCarBrandItemClickListener(this));

		// Added while brandListView still has no adapter, which older ListView versions require
		// for header views.
		brandListView.addHeaderView(headerView);

		seriesListView = (ListView) findViewById(R.id.ui_car_type_series_listview);
		slidingLayer = (SlidingLayer) findViewById(R.id.ui_car_type_slidingLayer);

		sideBar = (SideBar) findViewById(R.id.ui_car_type_sidebar);
		TextView dialog = (TextView) findViewById(R.id.ui_car_type_dialog);
		sideBar.setTextView(dialog);

		overlayView = findViewById(R.id.ui_car_type_select_overlay);
		// The overlay starts hidden.
		overlayView.setVisibility(View.INVISIBLE);
		sideBar.setOnTouchingLetterChangedListener(new CarBrandSideBarListener(this));
		brandListView.setOnItemClickListener(new CarBrandListItemClickListener(this));

		modelLoadingView = findViewById(R.id.ui_car_type_select_modellist_loading_layout);

		seriesListView.setOnItemClickListener(new CarSetItemClickListener(this));

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		loadHotBrands();   //加载热门品牌
		loadBrandList();  //加载品牌
	}

	/**
	 * Requests the models of one series by its ID; CarSetListener receives that series together
	 * with the response.
	 */
	void loadModels(CarSetBean mCarSet) {
		String setID = mCarSet.getID();
		CarHomeApiClient.getInstance(this).getCarModels(setID,
				new CarSetListener(this, mCarSet),
				new CarTypeErrorListener(this)
		);

	}

	/**
	 * Shows the loading view and hides the series list before the request; the response listener
	 * also receives the brand that was asked for.
	 */
	void loadSeries(CarBrandBean mCarBrand) {
		modelLoadingView.setVisibility(View.VISIBLE); //显示加载进度条
		seriesListView.setVisibility(View.GONE);

		CarHomeApiClient.getInstance(this).getCarSets(mCarBrand.getID(),
				new CarSetResponseListener(this, mCarBrand),
				new CarTypeSelectErrorListener(this)
		);
	}

	private void loadHotBrands() {
		CarHomeApiClient.getInstance(this).getHotCarBrands(
				new HotCarBrandResponseListener(this),
				new HotCarBrandErrorListener(this)
		);
	}

	private void loadBrandList() {
		CarHomeApiClient.getInstance(this).getCarBrands(
				new CarBrandListResponseListener(this),
				new CarBrandListErrorListener(this)
		);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			CarModelBean selectedModel = extras.getParcelable("carmodelbean");
			// Joins the names with "_" in brand, series, model order, which is the format
			// AddNewOrderActivity splits apart; for example, brand A, series B and model C give
			// "A_B_C".
			String carMsg = selectedBrand.getCNNAME() + "_" + selectedSeries.getCNNAME() + "_" + selectedModel.getCNNAME();

			Intent resultIntent = new Intent();
			resultIntent.putExtra("intent_extra_carmsg", carMsg);
			// The caller accepts only RESULT_OK with this extra; finishing returns control to it
			// at once.
			setResult(Activity.RESULT_OK, resultIntent);
			finish();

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
