/*
 * Builds a row from an inflated layout: an optional left icon (a font glyph or a drawable), a main
 * label, an optional right-hand label and a bottom divider. All three constructors lead into init.
 * init binds the child views, sets default colors, reads the icon text, label and divider flag
 * from XML attributes, and applies them through the same public setters callers use later. The
 * colors live in fields and are applied only when a setter that uses them runs, so a color change
 * shows up on screen only at the next such call.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public class FeatureTextView extends RelativeLayout {

    private FontTextView mText;
    private FontTextView mLeftIcon;
    private FontTextView mRightText;
    private View mDivider;
    private ImageView mLeftIconImage;

    private int mLeftIconColor;
    private int mTextColor;

    public FeatureTextView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public FeatureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public FeatureTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Passing this as the root attaches the layout's children directly into this
        // RelativeLayout, so rowView is this view and findViewById searches those children.
        View rowView = inflate(context, R.layout.include_feature_text_view, this);

        // default icon color
        mLeftIconColor = getResources().getColor(R.color.icon_secondary);
        // The field holds only the default color; it is pushed onto the view in
        // setLeftIcon(String) and setLeftIconEnabled(true).
        mLeftIcon = (FontTextView) rowView.findViewById(R.id.feature_left_icon);

        // the default text color
        mTextColor = getResources().getColor(R.color.bluegrey_900);
        mText = (FontTextView) rowView.findViewById(R.id.feature_text);
        mDivider = rowView.findViewById(R.id.feature_divider);
        mRightText = (FontTextView) rowView.findViewById(R.id.feature_text_right_text);
        mLeftIconImage = (ImageView) rowView.findViewById(R.id.feature_left_icon_image);

        String leftIcon = null;
        String text = null;
        // The divider is shown by default, both when there are no attributes and when the flag
        // attribute is absent.
        boolean hasDivider = true;

        if (attrs != null) {

            TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.FeatureTextView);
            // styleable indices: 1 = left icon, 2 = text, 0 = bottom divider
            leftIcon = a.getString(1);
            text = a.getString(2);
            hasDivider = a.getBoolean(0, true);
            // recycle must come after the last read, because the TypedArray cannot be used once it
            // is recycled.
            a.recycle();
        }
        // A missing attribute yields null, and setLeftIcon(String) and setText treat null as
        // "hide", so an unconfigured row shows only its divider.
        setLeftIcon(leftIcon);
        setText(text);
        setHasDivider(hasDivider);
    }

    /**
     * Shows styled text as given; unlike setText it does not apply mTextColor, so span colors and
     * the view's current color are kept.
     */
    public void setSpan(Spannable text) {
        if ((text == null) || TextUtils.isEmpty(text)) {
            mText.setVisibility(View.GONE);
        } else {
            mText.setText(text);
            mText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty hides the label instead of leaving a blank line; the old text stays in the
     * view while it is hidden.
     */
    public void setText(String text) {
        if ((text == null) || TextUtils.isEmpty(text)) {
            mText.setVisibility(View.GONE);
        } else {
            mText.setText(text);
            mText.setTextColor(mTextColor);
            mText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The icon is a string drawn by the font view; null or empty hides it. This does not touch
     * mLeftIconImage, so an image set earlier stays visible.
     */
    public void setLeftIcon(String icon) {
        if (icon != null && !icon.isEmpty()) {
            mLeftIcon.setText(icon);
            mLeftIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setTextColor(mLeftIconColor);
        } else {
            mLeftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to a drawable icon and hides the glyph icon; none of the methods here hides the
     * image again.
     */
    public void setLeftIcon(int drawableId) {
        mLeftIconImage.setImageResource(drawableId);
        mLeftIconImage.setVisibility(View.VISIBLE);
        mLeftIcon.setVisibility(View.GONE);
    }

    /**
     * There is no empty check, so null or "" still makes the right label visible, just blank.
     */
    public void setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
    }

    public void disableRightText() {
        mRightText.setVisibility(View.GONE);
    }

    /**
     * Disabling greys out both icon and label with icon_disabled; enabling restores the stored
     * colors, including any set by setTextColor.
     */
    public void setLeftIconEnabled(boolean enabled) {
        if(enabled) {
            mLeftIcon.setTextColor(mLeftIconColor);
            mText.setTextColor(mTextColor);
        } else {
            mLeftIcon.setTextColor(getResources().getColor(R.color.icon_disabled));
            mText.setTextColor(getResources().getColor(R.color.icon_disabled));
        }
    }

    public void setHasDivider(boolean hasDivider) {
        if (hasDivider) {
            mDivider.setVisibility(View.VISIBLE);
        }else {
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a color resource id, not a color value, and only stores the resolved color; it appears
     * at the next setText or setLeftIconEnabled(true).
     */
    public void setTextColor(int color) {
        mTextColor = getResources().getColor(color);
    }

}
