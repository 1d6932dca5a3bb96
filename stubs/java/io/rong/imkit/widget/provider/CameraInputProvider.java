// Stand-in for RongCloud IMKit 2.x's CameraInputProvider: the camera plugin button of the input panel (not rebuilt).
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class CameraInputProvider extends DeviceInputProvider {

    public CameraInputProvider(RongContext context) {
        super(context, "拍照");
    }
}
