// Stand-in base for RongCloud IMKit 2.x's picture, camera and location plugins: those devices are not rebuilt, so a tap only says so.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongContext;

abstract class DeviceInputProvider extends InputProvider.ExtendProvider {

    private final String title;

    DeviceInputProvider(RongContext context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        // No icon, unlike the real plugins.
        return null;
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return title;
    }

    @Override
    public void onPluginClick(View view) {
        Toast.makeText(view.getContext(), title + "不可用", Toast.LENGTH_SHORT).show();
    }
}
