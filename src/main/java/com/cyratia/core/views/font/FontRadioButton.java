/*
 * An AppCompat radio button that applies its typeface through the shared font helper when it is
 * built, whether made in code or inflated from XML. The constructor used from code passes no
 * attributes. The two getters tell that helper which styleable array, and which index within it,
 * holds the ts_font attribute.
 */
package com.cyratia.core.views.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cyratia.core.R;
import com.cyratia.core.utils.FontUtil;

public class FontRadioButton extends AppCompatRadioButton implements FontViewI {

    public FontRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /** Applies the typeface from the given attributes, except in edit mode. */
    @Override
    public void init(Context context, AttributeSet attrs) {
        if (!isInEditMode()) FontUtil.init(context, attrs, this);
    }

    @Override
    public int[] getAttributeDeclarations() {
        return R.styleable.FontRadioButton;
    }

    @Override
    public int getTypefaceAttributeIndex() {
        return R.styleable.FontRadioButton_ts_font;
    }

}
