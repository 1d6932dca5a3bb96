/*
 * Account screen that shows the session user's photo, name and last login date and binds the
 * logout, change-password, QR-scan and update-check buttons. The update check runs as a chain:
 * CheckUpdateClickListener reads getVersionName, requestVersionUpdate sends it,
 * UpdateVersionResponseListener calls showUpdateDialog on code 1, and the dialog's confirm button
 * starts the APK download. The helper classes in this package call the package-private methods
 * directly, so changing their signatures affects those classes.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.UpdateVersionBean;
import com.qz.ycj.log.Logger;
import com.qz.ycj.widget.CircleNetImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserCenterFragment extends Fragment {
	/**
	 * Log tag shared with the update-version listener.
	 */
	static final String TAG = UserCenterFragment.class.getSimpleName();
	private String param1Value;
	private String param2Value;
	/**
	 * Puts both values in the arguments bundle, so onCreate can read them back, including after
	 * the framework recreates the fragment.
	 */
	public static UserCenterFragment newInstance(String param1, String param2) {
		UserCenterFragment fragment = new UserCenterFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}
	public UserCenterFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1Value = getArguments().getString("param1");
			param2Value = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_user_center, container, false);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Binds the views and fills in the user details. The views are local variables, so only the
	 * listeners created here keep a link back to this fragment.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView logoutView = (TextView) view.findViewById(R.id.btn_logout);
		TextView changePasswordView = (TextView) view.findViewById(R.id.btn_change_password);
		TextView scanQrView = (TextView) view.findViewById(R.id.btn_scan_qr);
		
		CircleNetImageView headImage = (CircleNetImageView) view.findViewById(R.id.head_imgage_view);
		TextView userNameText = (TextView) view.findViewById(R.id.account_text);
		TextView loginDateText = (TextView) view.findViewById(R.id.login_date_text);
		TextView checkUpdateView = (TextView) view.findViewById(R.id.btn_check_update);
		
		// The same placeholder shows before the photo loads and when loading fails.
		headImage.setErrorImageResId(R.drawable.photo_default);
		headImage.setDefaultImageResId(R.drawable.photo_default);

		// The photo is fetched only for a non-null user with a non-empty URL, through the shared
		// RequestManager image loader.
		if(UserSession.getUser() != null){
			String url = UserSession.getUser().getHeadPhoto();
			if(!TextUtils.isEmpty(url)){
				headImage.setImageUrl(url, RequestManager.getInstance(getActivity()).getImageLoader());
			}
		}
	
		// Date-only output: getLoginDate is treated as epoch milliseconds and formatted without a
		// time of day.
		SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		if(UserSession.getUser() != null){
			userNameText.setText("当前账号 : "+UserSession.getUser().getUserName());
			loginDateText.setText("上次登录时间 : "+ bartDateFormat.format(new Date(UserSession.getUser().getLoginDate())));
		}
		
		logoutView.setOnClickListener(new LogoutClickListener(this));
		changePasswordView.setOnClickListener(new ChangePasswordClickListener(this));
		scanQrView.setOnClickListener(new ScanQrClickListener(this));
		checkUpdateView.setOnClickListener(new CheckUpdateClickListener(this));
	}

	/**
	 * Sends the installed version to the server. The reply goes to UpdateVersionResponseListener,
	 * or to UpdateVersionErrorListener on a network failure.
	 */
	void requestVersionUpdate(String version) {
		CarHomeApiClient.getInstance(getActivity()).updateVersion(version,
				new UpdateVersionResponseListener(this),
				new UpdateVersionErrorListener(this));
	}

	/**
	 * Builds and shows the update dialog from the server-supplied title, text and button labels;
	 * confirm starts the download and cancel only closes the dialog.
	 */
	void showUpdateDialog(UpdateVersionBean versionBean) {
		AlertDialogFragment alertDialogFragment = new AlertDialogFragment(getActivity());
		// getContent must not be null, because formatReleaseNotes calls replaceAll on it.
		String message = formatReleaseNotes(versionBean.getContent());
		alertDialogFragment.setTitle(versionBean.getTitle())
		                   .setMessage(message)
		                   .setPositiveButton(versionBean.getConfirmBtn(), new DialogConfirmListener(this, versionBean))
		                   .setNegativeButton(versionBean.getCancleBtn(), new DialogCancelListener(this));
		alertDialogFragment.show(getFragmentManager(), "update_version_dialog");
	}
	/**
	 * The regex matches a full-width semicolon followed by a literal backslash and "n", and each
	 * match becomes a real newline, with the semicolon dropped. For example, a；\nb written with a
	 * literal backslash becomes "a" and "b" on two lines.
	 */
	private String formatReleaseNotes(String content) {
		return content.replaceAll("；\\\\n", "\n");
	}
	/**
	 * Returns this app's package versionName, or null if the package lookup fails. The fragment
	 * must be attached, because this method uses getActivity.
	 */
	final String getVersionName() {
		PackageManager pm = getActivity().getPackageManager();
		String version = null;
		try {
			PackageInfo p = pm.getPackageInfo(getActivity().getPackageName(), 0);
			version = p.versionName;
		} catch (NameNotFoundException e) {
			Logger.with(TAG, 1).error(e, "Get Version Error");
		}
		return version;
	}
}
