/*
 * A radio button that applies a typeface from its XML attributes through FontUtil, following the
 * FontViewI contract. Each constructor calls init, which supplies this view's styleable array and
 * the position of the typeface attribute within it.
 */
package com.cyratia.cyratia.core.views.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.utils.FontUtil;

public class FontRadioButton extends AppCompatRadioButton implements FontViewI {
    public FontRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Skipped in the layout editor preview, so the typeface setup runs only on a device.
        if (!isInEditMode()) {
            FontUtil.init(context, attrs, this);
        }
    }

    @Override
    public int[] getAttributeDeclarations() {
        return R.styleable.FontRadioButton;
    }

    @Override
    public int getTypefaceAttributeIndex() {
        // Position of the typeface attribute within the FontRadioButton styleable array. It must
        // match that array's attribute order.
        return 0;
    }
}
