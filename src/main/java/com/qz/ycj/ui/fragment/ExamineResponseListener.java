/*
 * Handles the server's JSON reply to a consultant review request sent from WiatExamineFragment.
 * handleResponse logs the reply and switches on STATUS_CODE. Code 1 opens a success dialog whose
 * confirm button, ExamineDialogClickListener, removes the stored item. Code 16 sends the user to
 * the login screen and finishes the current activity, while codes 0 and 15 are only logged.
 */
package com.qz.ycj.ui.fragment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.qz.ycj.bean.WaitSaBean;
import com.shop.ui.LoginActivity;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回结果
 */
class ExamineResponseListener implements Response.Listener {
    /**
     * Handles the review result for one row; the row's item, taken when the request is sent, is
     * the one to drop on success.
     */
    final WiatExamineFragment fragment;
    final WaitSaBean item;

    /**
     * Must be built while the adapter still holds the clicked row at this position, because the
     * item is read only once, here.
     */
    ExamineResponseListener(final WiatExamineFragment fragment, final int position) {
        this.fragment = fragment;
        this.item = fragment.getAdapter().getItem(position);
    }


    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException.
        handleResponse((JSONObject) response);
    }

    /**
     * 处理返回结果
     *
     * @param response
     */
    public void handleResponse(final JSONObject response) {
        Logger.tag(WiatExamineFragment.TAG, 1).d("Response : %s", "setSaUptoDown");
        Logger.tag(WiatExamineFragment.TAG, 0).json(response.toString());
        try {
            // A missing STATUS_CODE throws JSONException, which the catch below logs; codes other
            // than 0, 1, 15 and 16 do nothing.
            final int code = response.getInt("STATUS_CODE");
            switch (code) {
                case 0:
                    Logger.tag(WiatExamineFragment.TAG, 0).e("server error : %s", response.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(WiatExamineFragment.TAG, 0).d("request success!");
                    // The dialog cannot be cancelled, so it only closes through confirm, which is
                    // where the item is removed.
                    new android.app.AlertDialog.Builder(fragment.getActivity())
                            .setTitle("提示")
                            .setMessage("审核成功")
                            .setPositiveButton("确认", new ExamineDialogClickListener(this))
                            .setCancelable(false)
                            .create()
                            .show();
                    break;
                case 15:
                    Logger.tag(WiatExamineFragment.TAG, 0).e("lack params!");
                    break;
                case 16:
                    Logger.tag(WiatExamineFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }

        } catch (final JSONException e) {
            Logger.tag(WiatExamineFragment.TAG, 0).exception(e, "JSONException");
        }
    }
}
