// Stand-in for RongCloud IMKit 2.x's ImageInputProvider: the picture plugin button of the input panel (not rebuilt).
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class ImageInputProvider extends DeviceInputProvider {

    public ImageInputProvider(RongContext context) {
        super(context, "图片");
    }
}
