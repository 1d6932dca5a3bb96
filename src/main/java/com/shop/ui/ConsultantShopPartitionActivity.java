/*
 * Lists consultants grouped by shop. initData starts at page 1, and loadPage makes one request per
 * page, folding each page's SaBean list into partitions until a page comes back empty. Only then
 * are the groups written into the ArrayAdapter. A status other than 1 or a JSON error ends the
 * chain with only a log entry, and a network error shows the base error message; in each of these
 * cases the list is not filled.
 */
package com.shop.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.SaBean;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店分区：顾问按门店分组
 */
public class ConsultantShopPartitionActivity extends BaseActivity {

    static final String TAG = ConsultantShopPartitionActivity.class.getSimpleName();

    /**
     * Maps each shop name to its user names; the LinkedHashMap keeps shops in the order they first
     * appear across pages.
     */
    private final Map<String, List<String>> partitions = new LinkedHashMap<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consultant_shop_partition;
    }

    @Override
    protected void bindContent(View rootView) {
        setTitle(R.string.title_consultant_partition);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.partition_list)).setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    /**
     * 逐页加载全部顾问，空页时显示分组
     */
    void loadPage(final int page) {
        CarHomeApiClient.getInstance(this).getConsultantList(page, "", new Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getInt("STATUS_CODE") != 1) {
                        Logger.get(TAG, 0).error("server error : %s", response.optString("RESULT_MSG"));
                        return;
                    }
                    List<SaBean> list = new Gson().fromJson(response.getString("ARRSA"),
                            new TypeToken<List<SaBean>>() {
                            }.getType());
                    if (list.isEmpty()) {
                        showPartitions();
                        return;
                    }
                    for (SaBean sa : list) {
                        // For example, a page with (S1, u1), (S2, u2), (S1, u3) gives S1 → [u1,
                        // u3] and S2 → [u2].
                        if (!partitions.containsKey(sa.getShopName())) {
                            partitions.put(sa.getShopName(), new ArrayList<String>());
                        }
                        partitions.get(sa.getShopName()).add(sa.getUserName());
                    }
                    // The next page is requested only after this one is merged, so pages are
                    // processed strictly in order.
                    loadPage(page + 1);
                } catch (JSONException e) {
                    Logger.get(TAG, 0).exception(e, "JSONException");
                }
            }
        }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showNetworkError(TAG);
            }
        });
    }

    private void showPartitions() {
        adapter.clear();
        for (Map.Entry<String, List<String>> entry : partitions.entrySet()) {
            // Each row is the shop name, its head count in full-width parentheses, a line break,
            // and the names joined with "、". For example, S1 gives "S1（2人）" above "u1、u3".
            adapter.add(entry.getKey() + "（" + entry.getValue().size() + "人）\n"
                    + TextUtils.join("、", entry.getValue()));
        }
    }
}
