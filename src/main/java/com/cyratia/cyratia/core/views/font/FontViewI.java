package com.cyratia.cyratia.core.views.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * Interface for font views, setting typeface and reading xml attributes
 */
public interface FontViewI {

    /**
     * Calls FontUtil to initialize the typeface based on attributes from the xml
     * and can optionally do other init work done in the constructor
     */
    public void init(Context context, AttributeSet attrs);

    /**
     * Used by FontUtil to set the typeface
     */
    public void setTypeface(Typeface typeface);

    /**
     * Returns an array of the distinct attributes for the particular type of TypefaceView
     * This is used by the FontUtil init method
     */
    public int[] getAttributeDeclarations();

    /**
     * Returns the index at which the TypeFace is defined in the array above
     * This differs from one implementing class to another
     */
    public int getTypefaceAttributeIndex();
}
