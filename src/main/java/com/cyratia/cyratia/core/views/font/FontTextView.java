package com.cyratia.cyratia.core.views.font;

import android.content.Context;
import android.util.AttributeSet;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.utils.FontUtil;

/**
 * AppCompatTextView whose typeface comes from the font attribute in the layout XML, applied by FontUtil.
 * It is also the older tree's FontTextView, so layouts shared by both trees (include_footer_button) serve both.
 */
public class FontTextView extends com.cyratia.core.views.font.FontTextView implements FontViewI {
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

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Skips FontUtil while shown in the layout editor preview.
        if (!isInEditMode()) {
            FontUtil.init(context, attrs, this);
        }
    }

    @Override
    public int[] getAttributeDeclarations() {
        return R.styleable.FontTextView;
    }

    @Override
    public int getTypefaceAttributeIndex() {
        return 0;
    }
}
