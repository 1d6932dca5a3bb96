/*
 * Lets the logged-in user edit their head photo, display name, sex and online status, and opens
 * the password screen. initData loads the current values from UserSession into the views and into
 * the sex and onlineStatus fields. Row clicks, the sex popup and onPhotoSelected change these; a
 * new photo is held as Base64 in newPhotoData. updatePersonalInfo sends name, sex, status and
 * photo with a loading indicator. onBackPressed compares the edits with the session user to decide
 * whether to close or to ask about discarding them.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.Gender;
import com.qz.ycj.api.OnlineStatus;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.UserBean;
import com.qz.ycj.ui.fragment.AlertDialogFragment;
import com.qz.ycj.ui.fragment.dialog.FaceIconDialog;
import com.qz.ycj.ui.fragment.dialog.ImageChooserListener;
import com.qz.ycj.util.BitmapBase64Util;
import com.qz.ycj.widget.CircleNetImageView;

import java.io.File;

/**
 * The activity is both the click listener for its rows and the callback for the photo chooser.
 */
public class EditPersonalInfoActivity extends BaseActivity implements OnClickListener,
		ImageChooserListener {

	static final String TAG = EditPersonalInfoActivity.class.getSimpleName();

	// views
	private View facePhotoView;
	CircleNetImageView headImageView;
	private TextView loginNameView;
	private View changePasswordView;
	EditText nameEdit;
	private View sexMenuView;
	TextView sexView;
	private View shopRowView;
	private TextView companyNameView;
	private CheckedTextView onlineCheck;
	private CheckedTextView stealthCheck;

	// data
	Gender sex;
	/**
	 * Set in initData from the session user and by the two check boxes; onBackPressed compares its
	 * value with the stored status. sex is set in initData only when the stored value matches MAN
	 * or WOMAN.
	 */
	OnlineStatus onlineStatus;
	/**
	 * Null until a photo is picked; a non-empty value alone is enough for onBackPressed to ask
	 * before leaving.
	 */
	String newPhotoData;

	static void start(Activity activity) {

		Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_edit_personal_info;
	}

	@Override
	protected void bindContent(View rootView) {

		this.facePhotoView = findViewById(R.id.rl_user_face_sw);
		this.facePhotoView.setOnClickListener(this);
		this.headImageView = (CircleNetImageView) findViewById(R.id.img_user_face_sw);
		this.headImageView.setErrorImageResId(R.drawable.user_defult);
		this.headImageView.setDefaultImageResId(R.drawable.user_defult);
		this.loginNameView = (TextView) findViewById(R.id.tv_user_logName);
		this.changePasswordView = findViewById(R.id.rl_user_changepassword_sw);
		this.changePasswordView.setOnClickListener(this);

		this.nameEdit = (EditText) findViewById(R.id.et_customer_name);
		this.sexMenuView = findViewById(R.id.rl_sex_menu_sw);
		this.sexMenuView.setOnClickListener(this);
		this.sexView = (TextView) findViewById(R.id.tv_customer_male);

		this.shopRowView = findViewById(R.id.rl_user_shop);
		this.shopRowView.setOnClickListener(this);
		this.companyNameView = (TextView) findViewById(R.id.tv_user_shop);

		this.onlineCheck = (CheckedTextView) findViewById(R.id.ctv_onlineStatus);
		this.onlineCheck.setOnClickListener(this);
		this.stealthCheck = (CheckedTextView) findViewById(R.id.ctv_stealthStatus);
		this.stealthCheck.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		setTitle(R.string.text_title_personal_info);
		setFirstButtonText(R.string.text_bottom_bt_change_userInfo, new SavePersonalInfoClickListener(this));

		UserBean loginUser = UserSession.getUser();
		// With no session user nothing is filled in, and sex and onlineStatus stay null.
		if (loginUser != null) {
			loadHeadPhoto();

			// basic info
			this.loginNameView.setText(loginUser.getLogName());
			this.nameEdit.setText(loginUser.getUserName());
			this.sexView.setText(loginUser.getSex() == Gender.MAN.getValue() ? Gender.MAN
					.getLabel() : Gender.WOMAN.getLabel());
			// set gender
			if (loginUser.getSex() == Gender.MAN.getValue()) {
				this.sex = Gender.MAN;
			} else if (loginUser.getSex() == Gender.WOMAN.getValue()) {
				this.sex = Gender.WOMAN;
			}

			// shop
			this.companyNameView.setText(loginUser.getCompName());

			// online status
			if (loginUser.getOnlineStatus() == OnlineStatus.ON_LINE.getValue()) {
				// The two check boxes work as a pair, so checking one unchecks the other. For
				// OFF_LINE neither box is touched, so both keep their layout state.
				this.onlineStatus = OnlineStatus.ON_LINE;
				this.onlineCheck.setChecked(true);
				this.stealthCheck.setChecked(false);
			} else if (loginUser.getOnlineStatus() == OnlineStatus.STEALTH.getValue()) {
				this.onlineStatus = OnlineStatus.STEALTH;
				this.stealthCheck.setChecked(true);
				this.onlineCheck.setChecked(false);
			} else if (loginUser.getOnlineStatus() == OnlineStatus.OFF_LINE.getValue()) {
				this.onlineStatus = OnlineStatus.OFF_LINE;
			}
		}
	}

	void updatePersonalInfo(final String userName, final int sex, final int onlineStatus,
			String headPhoto) {

		// The response listener is built with the same name, sex and status that are sent.
		showLoading("update_user_with_head_photo");
		CarHomeApiClient.getInstance(this).updateUser(userName, sex, onlineStatus, headPhoto,
				new UpdateUserResponseListener(this, userName, sex, onlineStatus),
				new UpdateUserErrorListener(this));
	}

	/**
	 * 加载当前登录用户的头像
	 */

	private void loadHeadPhoto() {
		UserBean loginUser = UserSession.getUser();
		String userUrl = loginUser.getHeadPhoto();

		// With no stored URL, the view keeps the default image set in bindContent.
		if (!TextUtils.isEmpty(userUrl)) {
			ImageLoader imageLoader = RequestManager.getInstance(this).getImageLoader();
			headImageView.setImageUrl(userUrl, imageLoader);
		}
	}

	@Override
	public void bindBackButton(TextView backButton) {

		// The back arrow goes through BackPressedClickListener instead of finishing the activity
		// directly.
		backButton.setOnClickListener(new BackPressedClickListener(this));
	}

	/**
	 * The screen closes at once only when all of these match: the name text equals the stored
	 * name, sex and online status equal the stored values, and no new photo was chosen. Any single
	 * change opens the discard prompt.
	 */
	@Override
	public void onBackPressed() {

		// 如果值变化了，弹出放弃提示
		if (UserSession.getUser().getUserName().equals(nameEdit.getText().toString())
				&& UserSession.getUser().getSex() == sex.getValue()
				&& TextUtils.isEmpty(newPhotoData)
				&& UserSession.getUser().getOnlineStatus() == onlineStatus.getValue()) {
			this.finish();
		} else {

			confirmDiscard();
		}
	}

	/**
	 * discard edits prompt
	 */
	private void confirmDiscard() {

		AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(this);

		alertDialog
				.setMessage("是否放弃对资料的修改?")
				.setPositiveButton("放弃", new FinishDialogListener(this))
				.setNegativeButton("继续编辑", new DismissDialogListener(this));
		alertDialog.show(getSupportFragmentManager(), "edit_personal_info_dialog");
	}

	@Override
	public void onClick(View view) {

		// Each row id maps to one action; a clicked view whose id has no case does nothing.
		switch (view.getId()) {
		case R.id.rl_user_face_sw:
			FaceIconDialog chooseFaceIconDialog = new FaceIconDialog(true);
			chooseFaceIconDialog.show(getSupportFragmentManager(), "chooseFaceIconDialog");
			break;
		case R.id.rl_user_changepassword_sw:
			// 跳转到修改密码界面
			UpdatePassWordActivity.start(EditPersonalInfoActivity.this);
			break;
		case R.id.rl_sex_menu_sw:
			// 弹出PopupMenu，用户选择性别
			PopupMenu popupMenu = new PopupMenu(this, sexView);
			MenuInflater inflater = popupMenu.getMenuInflater();
			inflater.inflate(R.menu.edit_personal_sex_menu, popupMenu.getMenu());
			popupMenu.setOnMenuItemClickListener(new PersonalSexMenuListener(this));
			popupMenu.show();
			break;
		case R.id.ctv_onlineStatus:
			// Picking a status only changes the field and the check boxes; nothing is sent from
			// here.
			this.onlineStatus = OnlineStatus.ON_LINE;
			onlineCheck.setChecked(true);
			stealthCheck.setChecked(false);
			break;
		case R.id.ctv_stealthStatus:
			this.onlineStatus = OnlineStatus.STEALTH;
			stealthCheck.setChecked(true);
			onlineCheck.setChecked(false);
			break;
		}
	}

	@Override
	public void onPhotoSelected(String path) {

		File file = new File(path);
		// A missing file is ignored. Otherwise the bitmap is shown and encoded into newPhotoData,
		// and only then is the file deleted, so the data no longer depends on it.
		if (file.exists()) {
			Bitmap bm = BitmapFactory.decodeFile(path);
			this.headImageView.setImageBitmap(bm);
			newPhotoData = BitmapBase64Util.encodeToBase64(bm);
			file.delete();
		}
	}

}
