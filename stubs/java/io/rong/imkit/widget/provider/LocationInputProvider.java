// Stand-in for RongCloud IMKit 2.x's LocationInputProvider: the location plugin button of the input panel (not rebuilt).
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class LocationInputProvider extends DeviceInputProvider {

    public LocationInputProvider(RongContext context) {
        super(context, "位置");
    }
}
