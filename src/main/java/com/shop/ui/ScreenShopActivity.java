/*
 * Lets the user pick one shop from the logged-in user's shops, with a search field to filter them.
 * The caller's request code and an optional currently selected shop arrive as extras, and the
 * adapter gets both along with the session user to build and mark the list. Text changes go to
 * ScreenShopSearchWatcher and row taps to ScreenShopItemClickListener, each constructed with this
 * activity.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.qz.ycj.R;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.ui.adapter.ShopListAdapter;

public class ScreenShopActivity extends BaseActivity {

    EditText searchField;

    private RecyclerView shopRecyclerView;

    private NewShop selectedShop;

    int requestCode;

    ShopListAdapter shopAdapter;

    /**
     * Without a shop extra, the session user's first shop becomes the selection.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScreenShopActivity.class);
        intent.putExtra("REQUEST_CODE", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passing newShop marks it as the current selection in the list.
     */
    public static void start(Activity activity, int requestCode, NewShop newShop) {
        Intent intent = new Intent(activity, ScreenShopActivity.class);
        intent.putExtra("REQUEST_CODE", requestCode);
        intent.putExtra("NEWSHOP", newShop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_screen_shop;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.order_title_shop_name);
        searchField = (EditText) findViewById(R.id.edit_search);
        shopRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_content);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // -1 when the extra is missing; the same value is passed on to the adapter.
        requestCode = getIntent().getIntExtra("REQUEST_CODE", -1);
        selectedShop = getIntent().getParcelableExtra("NEWSHOP");
        searchField.addTextChangedListener(new ScreenShopSearchWatcher(this));

        // Defaults to the first entry of the user's shop list, copying only its company id and
        // name. This needs a logged-in user with at least one shop.
        if (selectedShop == null) {
            selectedShop = new NewShop();
            selectedShop.setCompId(UserSession.getUser().getShopArr().get(0).getCompId());
            selectedShop.setShopName(UserSession.getUser().getShopArr().get(0).getShopName());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        shopRecyclerView.setLayoutManager(layoutManager);
        shopAdapter = new ShopListAdapter(
                this,
                UserSession.getUser(),
                requestCode,
                selectedShop
        );

        shopAdapter.setOnItemClickListener(new ScreenShopItemClickListener(this));
        shopRecyclerView.setAdapter(shopAdapter);
    }
}
