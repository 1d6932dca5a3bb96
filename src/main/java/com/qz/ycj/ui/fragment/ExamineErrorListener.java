/*
 * When the review request fails in Volley, shows a short toast saying the network connection
 * failed; the row stays in the list.
 */
package com.qz.ycj.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 出错结果信息
 */
class ExamineErrorListener implements Response.ErrorListener {
    final WiatExamineFragment fragment;

    ExamineErrorListener(final WiatExamineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(fragment.getActivity(), "网络链接失败", Toast.LENGTH_SHORT).show();
    }
}
