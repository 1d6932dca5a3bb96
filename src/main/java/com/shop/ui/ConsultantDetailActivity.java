/*
 * Shows one consultant's details and lets an admin move the account between statuses. bindContent
 * reads the consultant id from the start intent and finds the views, initData requests the detail
 * by that id, and initViews fills the views from the detail field and attaches the certificate and
 * action listeners. updateStatus works out the next status from detail and sends it with the same
 * id. onActivityResult with request code 101 replaces the shown remark with the text returned
 * under "intent_extera_remark".
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.SaDetailBean;

public class ConsultantDetailActivity extends BaseActivity {

	static final String TAG = ConsultantDetailActivity.class.getSimpleName();

	// fields
	SaDetailBean detail;
	/**
	 * -1 when the intent lacks the extra. It is read in bindContent and used by initData and
	 * updateStatus, so bindContent must run before initData.
	 */
	int consultantId;

	private LinearLayout adminPanel;
	private NetworkImageView certificatePhoto;
	private TextView userNameView;
	private TextView shopNameView;
	TextView statusView;
	private TextView remarkView;
	Button actionButton;

	/**
	 * The extra key written here must match the one bindContent reads, since the id is this
	 * screen's only input.
	 */
	public static void start(Activity activity, int consultantId) {
		Intent intent = new Intent(activity, ConsultantDetailActivity.class);
		intent.putExtra("intent_extera_servuser_id", consultantId);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_consultant_detail;
	}

	@Override
	protected void bindContent(View rootView) {
		setTitle(R.string.title_consultant_detail);
		this.consultantId = getIntent().getIntExtra("intent_extera_servuser_id", -1);

		// The admin panel is hidden for user category 2 and shown for 3. Any other category keeps
		// the visibility set in the layout.
		adminPanel = (LinearLayout) findViewById(R.id.panel_admin);

		certificatePhoto = (NetworkImageView) findViewById(R.id.photo_certificate);

		userNameView = (TextView) findViewById(R.id.tv_userName);
		shopNameView = (TextView) findViewById(R.id.tv_shopName);
		statusView = (TextView) findViewById(R.id.tv_status);

		remarkView = (TextView) findViewById(R.id.remark);
		remarkView.setOnClickListener(new ConsultantRemarkClickListener(this));

		actionButton = (Button) findViewById(R.id.btn_action);

		// 用户类别为2时隐藏，为3时显示
		if (UserSession.getUser().getCateGory() == 2) {
			adminPanel.setVisibility(View.GONE);
		} else if (UserSession.getUser().getCateGory() == 3) {
			adminPanel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Every view and listener that reads detail is set in initViews, after the response
		// arrives, so a tap before loading has nothing to act on.
		CarHomeApiClient.getInstance(this).getSaDetail(consultantId,
				new ConsultantDetailResponseListener(this), new ConsultantDetailErrorListener(this));
	}

	/**
	 * 展示顾问详情
	 * 
	 */
	public void initViews() {
		// initViews reads detail without a null check, so it may only be called once detail has
		// been set.
		ImageLoader imageLoader = RequestManager.getInstance(this).getImageLoader();

		certificatePhoto.setImageUrl(detail.getCertificatesPhoto(), imageLoader);

		// 跳转到查看证件照片的页面
		certificatePhoto.setOnClickListener(new ConsultantCertificateClickListener(this));

		userNameView.setText(detail.getUserName());
		shopNameView.setText(detail.getShopName());

		// 状态显示 0:待审核 1：使用中 2：已停用
		if (detail.getStatus() == 0) {
			// Status text and button label are set as a pair, and the label names the change
			// updateStatus will request. 0 offers approval, 1 offers disabling and 2 offers
			// enabling. Any other status leaves both views as they were.
			statusView.setText("待审核");
			this.actionButton.setText("确认审核");
		} else if (detail.getStatus() == 1) {
			statusView.setText("使用中");
			this.actionButton.setText("停用账号");
		} else if (detail.getStatus() == 2) {
			statusView.setText("已停用");
			this.actionButton.setText("启用账号");
		}
		remarkView.setText(detail.getRemark());

		/**
		 * 底部按钮确认审核 停用账号 启用账号 点击事件
		 */
		this.actionButton.setOnClickListener(new ConsultantDetailClickListener(this));

	}

	/**
	 * Maps the current status to the one to request: 0 (pending) and 2 (disabled) both go to 1 (in
	 * use), and 1 goes to 2. Any other status sends -1.
	 */
	public void updateStatus() {
		int status = -1;
		if (detail.getStatus() == 0) {
			status = 1;
		} else if (detail.getStatus() == 1) {
			status = 2;
		} else if (detail.getStatus() == 2) {
			status = 1;
		}
		CarHomeApiClient.getInstance(this).setSaUptoDown(consultantId, status,
				new ConsultantStatusResponseListener(this), new ConsultantStatusErrorListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 如果result OK
		if (requestCode == 101 && resultCode == RESULT_OK) {
			// Only the remark view changes here, so detail still holds the old remark.
			String remarkNew = data.getStringExtra("intent_extera_remark");
			remarkView.setText(remarkNew);
		}
	}
}
