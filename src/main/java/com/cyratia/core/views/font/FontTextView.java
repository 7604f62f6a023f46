/*
 * Text view that sets its typeface through FontUtil from the ts_font attribute, except when shown
 * in a layout editor; each constructor calls init after super, and the two getters return
 * FontTextView's styleable array and ts_font's index in it.
 */
package com.cyratia.core.views.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyratia.core.R;
import com.cyratia.core.utils.FontUtil;

/**
 * Text view whose typeface comes from the ts_font attribute.
 */
public class FontTextView extends AppCompatTextView implements FontViewI {

    /**
     * Created from code rather than XML, so init receives null attributes.
     */
    public FontTextView(Context context) {
        super(context);
        init(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /** Applies the typeface from the given attributes, except in edit mode. */
    @Override
    public void init(Context context, AttributeSet attrs) {
        if (!isInEditMode()) FontUtil.init(context, attrs, this);
    }

    @Override
    public int[] getAttributeDeclarations() {
        return R.styleable.FontTextView;
    }

    /**
     * An index into the array returned by getAttributeDeclarations, not an attribute id.
     */
    @Override
    public int getTypefaceAttributeIndex() {
        return R.styleable.FontTextView_ts_font;
    }

}
