/*
 * Loads typefaces from the app's "fonts/" asset folder and applies them to views implementing
 * FontViewI. init reads the typeface name from the view's styled attributes, at the index the view
 * reports, and passes it to getCustomTypeface. getCustomTypeface keeps each successfully loaded
 * Typeface in a static map, so a name is created from assets once and then reused.
 */
package com.cyratia.cyratia.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.cyratia.cyratia.core.views.font.FontViewI;

import java.util.HashMap;
import java.util.Map;

public class FontUtil {

    private static final String TAG = "FontUtil";
    /**
     * Keyed by the name exactly as given, e.g. "Foo.ttf", which is resolved to the asset
     * "fonts/Foo.ttf".
     */
    private static Map<String, Typeface> mTypefaceCache = new HashMap<>();
    private final static String FONT_PATH = "fonts/";
    public static final String MATERIAL_DESIGN_FONT = "Material-Design-Iconic-Font.ttf";

    public static void init(Context context, AttributeSet attrs, FontViewI fontView) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, fontView.getAttributeDeclarations());
            String customFont = array.getString(fontView.getTypefaceAttributeIndex());
            if (customFont != null) {
                Typeface tf = getCustomTypeface(context, customFont);
                fontView.setTypeface(tf);
            }
            // Called only after the string has been read, because the TypedArray must not be used
            // once it is recycled.
            array.recycle();
        }
    }


    public static Typeface getCustomTypeface(Context context, String typefaceName){
        if (!mTypefaceCache.containsKey(typefaceName)) {
            try {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), FONT_PATH + typefaceName);
                mTypefaceCache.put(typefaceName, typeface);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return mTypefaceCache.get(typefaceName);
    }
}
