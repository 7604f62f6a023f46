package com.cyratia.cyratia.core.views.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.utils.FontUtil;

/**
 * AppCompatButton whose typeface comes from the font attribute in the layout XML, applied by FontUtil.
 */
public class FontButton extends AppCompatButton implements FontViewI {
    public FontButton(Context context) {
        super(context);
        init(context, null);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Skips FontUtil while shown in the layout editor preview.
        if (!isInEditMode()) {
            FontUtil.init(context, attrs, this);
        }
    }

    @Override
    public int[] getAttributeDeclarations() {
        return R.styleable.FontButton;
    }

    @Override
    public int getTypefaceAttributeIndex() {
        return 0;
    }
}
