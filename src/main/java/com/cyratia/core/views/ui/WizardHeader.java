/*
 * Header for a wizard screen, inflated from include_wizard_header, holding a title, a subtitle, an
 * image icon, a font icon and a button. Each element takes a value and a separate has-flag, either
 * from WizardHeader attributes at construction or from its setter later. An element is shown only
 * when its flag is true and its value is present. Without attributes every flag is false, so a
 * header created in code starts with every element hidden until its setters are called with a true
 * flag.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratia.core.R;

public class WizardHeader extends LinearLayout {

    private TextView mTitle;
    private TextView mSubTitle;
    private ImageView mImage;
    private Button mButton;
    private TextView mFontIcon;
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
        View view = inflate(context, R.layout.include_wizard_header, this);
        mTitle = (TextView) view.findViewById(R.id.title);
        mSubTitle = (TextView) view.findViewById(R.id.subtitle);
        mImage = (ImageView) view.findViewById(R.id.imageView);
        mButton = (Button) view.findViewById(R.id.button);
        mFontIcon = (TextView) view.findViewById(R.id.fontTextIcon);
        String titleText = null;
        String subTitleText = null;
        String buttonText = null;
        String iconText = null;
        // 0 means no image resource, and setImageIcon treats any value that is not above 0 as
        // absent.
        int imageIcon = 0;
        boolean hasTitle = false;
        boolean hasSubTitle = false;
        boolean hasImageIcon = false;
        boolean hasFontIcon = false;
        boolean hasButton = false;

        if (attrs != null) {
            // Resolved through the application context; the TypedArray is recycled after the last
            // read.
            TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.WizardHeader);
            titleText = a.getString(R.styleable.WizardHeader_wizardHeaderTitle);
            subTitleText = a.getString(R.styleable.WizardHeader_wizardHeaderSubTitle);
            imageIcon = a.getResourceId(R.styleable.WizardHeader_wizardHeaderImageIcon, 0);
            buttonText = a.getString(R.styleable.WizardHeader_wizardHeaderButton);
            iconText = a.getString(R.styleable.WizardHeader_wizardHeaderFontIcon);
            hasTitle = a.getBoolean(R.styleable.WizardHeader_wizardHeaderHasTitle, false);
            hasSubTitle = a.getBoolean(R.styleable.WizardHeader_wizardHeaderHasSubTitle, false);
            hasImageIcon = a.getBoolean(R.styleable.WizardHeader_wizardHeaderHasImageIcon, false);
            hasFontIcon = a.getBoolean(R.styleable.WizardHeader_wizardHeaderHasFontIcon, false);
            hasButton = a.getBoolean(R.styleable.WizardHeader_wizardHeaderHasButton, false);
            a.recycle();
        }

        // Each setter touches only its own element, so the order of these calls does not change
        // the result.
        setImageIcon(imageIcon, hasImageIcon);
        setFontIcon(iconText, hasFontIcon);
        setButton(buttonText, hasButton);
        setTitle(titleText, hasTitle);
        setSubTitle(subTitleText, hasSubTitle);
    }

    public void setImageIcon(int icon, boolean hasImageIcon) {
        // Both conditions must hold; for example, a valid drawable id with hasImageIcon false
        // still hides the image.
        if (hasImageIcon && icon > 0) {
            mImage.setImageResource(icon);
            mImage.setVisibility(View.VISIBLE);
        } else {
            mImage.setVisibility(View.GONE);
        }
    }

    public void setFontIcon(String icon, boolean hasFontIcon) {
        // The text and the flag are both required; a true flag with null or empty text hides the
        // icon, just as a false flag with text does.
        if (icon != null && !TextUtils.isEmpty(icon) && hasFontIcon) {
            mFontIcon.setText(icon);
            mFontIcon.setVisibility(View.VISIBLE);
        } else {
            mFontIcon.setVisibility(View.GONE);
        }
    }

    public void setButton(String button, boolean hasButton) {
        // For example, text "Next" with hasButton true shows the button, while the same text with
        // hasButton false, or hasButton true with empty text, hides it; a hidden button keeps its
        // old label.
        if (button != null && !TextUtils.isEmpty(button) && hasButton) {
            mButton.setText(button);
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }
    }

    public void setSubTitle(String subTitle, boolean hasSubTitle) {
        // Hidden unless the subtitle is non-empty and hasSubTitle is true.
        if (subTitle != null && !TextUtils.isEmpty(subTitle) && hasSubTitle) {
            mSubTitle.setText(subTitle);
            mSubTitle.setVisibility(View.VISIBLE);
        } else {
            mSubTitle.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title, boolean hasTitle) {
        // Hidden unless the title is non-empty and hasTitle is true.
        if (title != null && !TextUtils.isEmpty(title) && hasTitle) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Callback contract for a click on the header's button.
     */
    public interface WizardHeaderActionClickedListener {
        public void onButtonClicked();
    }

}
