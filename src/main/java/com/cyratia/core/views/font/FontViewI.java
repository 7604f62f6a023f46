package com.cyratia.core.views.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * Implemented by views whose typeface is set from a custom font attribute.
 */
public interface FontViewI {

    /** Returns the font-aware view's attribute declarations. */
    int[] getAttributeDeclarations();

    /** Returns the font-aware view's typeface attribute index.*/
    int getTypefaceAttributeIndex();

    /** Initializes the view's typeface from the given attributes. */
    void init(Context cxt, AttributeSet set);

    /**
     * Matches the TextView signature, so TextView subclasses satisfy it.
     */
    void setTypeface(Typeface tf);

}
