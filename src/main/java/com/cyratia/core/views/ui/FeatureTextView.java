/*
 * A feature row that inflates a fixed layout and shows a left glyph or image, a main text, an
 * optional right-hand text and a divider. init turns the default colors into ints once, reads the
 * FeatureTextView attributes and applies them through the public setters. A null or empty string
 * hides its part with GONE. setLeftIconEnabled switches the glyph and text between the stored
 * colors and the disabled color.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public class FeatureTextView extends RelativeLayout {

    private FontTextView mLeftIcon;
    private ImageView mLeftIconImage;
    private FontTextView mText;
    private View mDivider;
    private FontTextView mRightText;

    /**
     * These are resolved color ints, and setLeftIconEnabled(true) restores them.
     */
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

    public FeatureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        RelativeLayout root = (RelativeLayout) inflate(context, R.layout.include_feature_text_view, this);

        mLeftIconColor = getResources().getColor(R.color.icon_secondary);
        mLeftIcon = (FontTextView) root.findViewById(R.id.feature_left_icon);
        mTextColor = getResources().getColor(R.color.bluegrey_900);
        mText = (FontTextView) root.findViewById(R.id.feature_text);
        mDivider = root.findViewById(R.id.feature_divider);
        mRightText = (FontTextView) root.findViewById(R.id.feature_text_right_text);
        mLeftIconImage = (ImageView) root.findViewById(R.id.feature_left_icon_image);

        String leftIcon = null;
        String text = null;
        boolean hasDivider = true;
        if(attrs != null) {
            TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.FeatureTextView);

            leftIcon = a.getString(R.styleable.FeatureTextView_featureLeftIcon);
            text = a.getString(R.styleable.FeatureTextView_featureText);
            hasDivider = a.getBoolean(R.styleable.FeatureTextView_featureHasDivider, true);

            a.recycle();
        }

        setLeftIcon(leftIcon);
        setText(text);
        setHasDivider(hasDivider);
    }

    /**
     * Unlike setText, this does not reset the text color, so a disabled color set earlier stays on
     * the spanned text.
     */
    public void setSpan(Spannable span){
        if (span == null || TextUtils.isEmpty(span)){
            mText.setVisibility(GONE);
        } else {
            mText.setText(span);
            mText.setVisibility(VISIBLE);
        }
    }

    /**
     * The default color is reapplied each time text is set, which undoes a disabled color set
     * earlier.
     */
    public void setText(String text){
        if (text == null || TextUtils.isEmpty(text)){
            mText.setVisibility(GONE);
        } else {
            mText.setText(text);
            mText.setTextColor(mTextColor);
            mText.setVisibility(VISIBLE);
        }
    }

    public void setLeftIcon(String icon){
        if (icon == null || icon.isEmpty()){
            mLeftIcon.setVisibility(GONE);
        } else {
            mLeftIcon.setText(icon);
            mLeftIcon.setVisibility(VISIBLE);
            mLeftIcon.setTextColor(mLeftIconColor);
        }
    }

    /**
     * The int overload shows the image and hides the glyph. The string overload does not hide the
     * image again, so both can end up visible.
     */
    public void setLeftIcon(int id){
        mLeftIconImage.setImageResource(id);
        mLeftIconImage.setVisibility(View.VISIBLE);
        mLeftIcon.setVisibility(View.GONE);
    }

    /**
     * The right text is shown even when the string is null or empty.
     */
    public void setRightText(String text){
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
    }

    public void disableRightText(){
        mRightText.setVisibility(View.GONE);
    }

    /**
     * Only the glyph and the text are recolored. An image set through setLeftIcon(int) keeps its
     * normal look.
     */
    public void setLeftIconEnabled(boolean enabled){
        if (enabled){
            mLeftIcon.setTextColor(mLeftIconColor);
            mText.setTextColor(mTextColor);
        } else{
            mLeftIcon.setTextColor(getResources().getColor(R.color.icon_disabled));
            mText.setTextColor(getResources().getColor(R.color.icon_disabled));
        }
    }

    /**
     * GONE also removes the divider's space from the layout.
     */
    public void setHasDivider(boolean hasDivider){
        if(hasDivider) {
            mDivider.setVisibility(VISIBLE);
        } else {
            mDivider.setVisibility(GONE);
        }
    }
}
