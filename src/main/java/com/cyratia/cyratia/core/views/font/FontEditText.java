package com.cyratia.cyratia.core.views.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.utils.FontUtil;

/**
 * AppCompatEditText whose typeface comes from the font attribute in the layout XML, applied by FontUtil.
 */
public class FontEditText extends AppCompatEditText implements FontViewI {
    public FontEditText(Context context) {
        super(context);
        init(context, null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /** Locks the field: its text stays shown but can no longer be focused or typed into. */
    public void disableInput() {
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
    }

    /** Undoes disableInput, so the field can be focused and typed into again. */
    public void enableInput() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setCursorVisible(true);
    }

    @Override
    public int[] getAttributeDeclarations() {
        return R.styleable.FontEditText;
    }

    @Override
    public int getTypefaceAttributeIndex() {
        return 0;
    }
}
