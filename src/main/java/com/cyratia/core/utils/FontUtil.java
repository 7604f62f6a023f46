/*
 * Loads custom typefaces from the assets fonts folder and keeps them in a static map keyed by file
 * name, so each font file is loaded at most once per process. init reads the font name from a
 * view's styled attributes and applies the resulting typeface to that view.
 */
package com.cyratia.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.cyratia.core.views.font.FontViewI;

import java.util.HashMap;
import java.util.Map;

public class FontUtil {

    private static final String TAG = "FontUtil";

    private static final String FONT_PATH = "fonts/";
    public static final String MATERIAL_DESIGN_FONT = "Material-Design-Iconic-Font.ttf";

    /**
     * Stores typefaces that loaded successfully and is shared by every caller for the life of the
     * process.
     */
    private static Map<String, Typeface> mTypefaceCache = new HashMap<>();

    public static void init(Context context, AttributeSet attrs, FontViewI view) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, view.getAttributeDeclarations());
            String customFont = ta.getString(view.getTypefaceAttributeIndex());

            // When the attribute is absent, the view keeps its default typeface.
            if (customFont != null) {
                view.setTypeface(getCustomTypeface(context, customFont));
            }

            ta.recycle();
        }
    }

    /**
     * A failed load stores nothing, so this call returns null and a later call with the same name
     * tries to load the asset again.
     */
    public static Typeface getCustomTypeface(Context context, String customFont) {
        if ( ! mTypefaceCache.containsKey( customFont ) ){

            try {
                // The font name is resolved relative to the fonts folder; for example, a name of
                // x.ttf is read from the asset fonts/x.ttf.
                Typeface tf = Typeface.createFromAsset(context.getAssets(), FONT_PATH + customFont);
                //Cache the loaded Typeface
                mTypefaceCache.put( customFont, tf );

            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
        return mTypefaceCache.get( customFont );
    }
}
