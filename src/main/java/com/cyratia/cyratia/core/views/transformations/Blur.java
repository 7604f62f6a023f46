/*
 * Returns a blurred copy of a bitmap using RenderScript's Gaussian blur intrinsic. The source
 * bitmap is only read, and the result is written into a mutable copy.
 */
package com.cyratia.cyratia.core.views.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Blur {
    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(context);

        Allocation input = Allocation.createFromBitmap(rs, sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts only radii greater than 0 and at most 25, so callers must
        // stay in that range.
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(bitmap);
        // Every RenderScript object made here is destroyed before returning, so each call releases
        // its native resources.
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();

        return bitmap;
    }
}
