/*
 * Wizard page header with a title, subtitle, image icon, text icon and button, inflated from a
 * layout. Each part is shown only when its XML flag is true and its value is present; flags
 * default to false, so a header without attributes shows nothing. The public setters apply the
 * same two-part rule at runtime, taking the value and the flag together.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratia.cyratia.R;

public class WizardHeader extends LinearLayout {

    private TextView mTitle;
    private TextView mSubTitle;
    private ImageView mImage;
    private TextView mFontIcon;
    private Button mButton;
    private WizardHeaderActionClickedListener mListener;

    public WizardHeader(Context context) {
        super(context);
        init(context, null, -1);
    }

    public WizardHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public WizardHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View custom = inflate(context, R.layout.include_wizard_header, this);

        mTitle = custom.findViewById(R.id.title);
        mSubTitle = custom.findViewById(R.id.subtitle);
        mImage = custom.findViewById(R.id.imageView);
        mButton = custom.findViewById(R.id.button);
        mFontIcon = custom.findViewById(R.id.fontTextIcon);

        // Defaults used when no attributes are given; each setter below turns them into a hidden
        // part.
        String title = null;
        String subTitle = null;
        int imageIcon = 0;
        String buttonText = null;
        String fontIcon = null;
        boolean hasTitle = false;
        boolean hasSubTitle = false;
        boolean hasImageIcon = false;
        boolean hasFontIcon = false;
        boolean hasButton = false;

        if(attrs != null) {
            // Values and flags are read by index from the WizardHeader styleable, then the array
            // is recycled.
            TypedArray attributes = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.WizardHeader);
            title = attributes.getString(9);
            subTitle = attributes.getString(8);
            imageIcon = attributes.getResourceId(7, 0);
            buttonText = attributes.getString(0);
            fontIcon = attributes.getString(1);
            hasTitle = attributes.getBoolean(6, false);
            hasSubTitle = attributes.getBoolean(5, false);
            hasImageIcon = attributes.getBoolean(4, false);
            hasFontIcon = attributes.getBoolean(3, false);
            hasButton = attributes.getBoolean(2, false);
            attributes.recycle();
        }

        // Every setter runs even without attributes so hidden is the starting state; order does
        // not matter since each touches one view.
        this.setImageIcon(imageIcon, hasImageIcon);
        this.setFontIcon(fontIcon, hasFontIcon);
        this.setButton(buttonText, hasButton);
        this.setTitle(title, hasTitle);
        this.setSubTitle(subTitle, hasSubTitle);
    }

    public void setImageIcon(int imageResourceId, boolean hasImageIcon) {
        // 0 is the default read from the attributes and counts as no image; example: hasImageIcon
        // true with no image attribute still hides the image.
        if(hasImageIcon && imageResourceId > 0) {
            mImage.setImageResource(imageResourceId);
            mImage.setVisibility(View.VISIBLE);
        }
        else {
            mImage.setVisibility(View.GONE);
        }
    }

    public void setFontIcon(String icon, boolean hasFontIcon) {
        // Null, empty text or a false flag hides the part; example: a title attribute with
        // hasTitle false stays hidden.
        if(icon == null || TextUtils.isEmpty(icon) || !hasFontIcon) {
            mFontIcon.setVisibility(View.GONE);

        } else {
            mFontIcon.setText(icon);
            mFontIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as the other text parts; calling it with hasButton false hides the button and
     * keeps its old label.
     */
    public void setButton(String text, boolean hasButton) {
        if(text == null || TextUtils.isEmpty(text) || !hasButton) {
            mButton.setVisibility(View.GONE);
        }
        else {
            mButton.setText(text);
            mButton.setVisibility(View.VISIBLE);
        }
    }

    public void setSubTitle(String subTitle, boolean hasSubTitle)  {
        if(subTitle == null || TextUtils.isEmpty(subTitle) || !hasSubTitle) {
            mSubTitle.setVisibility(View.GONE);
        }
        else {
            mSubTitle.setText(subTitle);
            mSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title, boolean hasTitle){
        if(title == null || TextUtils.isEmpty(title) || !hasTitle) {
            mTitle.setVisibility(View.GONE);
        }
        else {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback with one no-argument method for the header button.
     */
    public interface WizardHeaderActionClickedListener {
        void onButtonClicked();
    }
}
