/*
 * Slate view variant whose layout has an image icon. It overrides init to inflate that layout,
 * bind the title, text, button and extra-content fields it inherits, and apply the icon, title,
 * text and action button from XML attributes. The constructors add nothing of their own.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public class ImageSlateView extends SlateView {

    private ImageView mIcon;

    public ImageSlateView(Context context) {
        super(context);
    }

    public ImageSlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSlateView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyle) {

        // Inflated into this view, so the lookups below search its own children.
        View rowView = inflate(context, R.layout.include_image_slate_view, this);

        mIcon = (ImageView) rowView.findViewById(R.id.slate_view_icon);
        mTitle = (FontTextView) rowView.findViewById(R.id.slate_view_title);
        mText = (FontTextView) rowView.findViewById(R.id.slate_view_text);
        mActionButton = (Button) rowView.findViewById(R.id.slate_view_button);
        mAdditionalContentWrapper = (RelativeLayout) rowView.findViewById(R.id.slate_view_addition_content_wrapper);
        mAdditionalContent = (FrameLayout) rowView.findViewById(R.id.slate_view_addition_content);

        String title = null;
        String text = null;
        String buttonText = null;
        boolean hasActionButton = false;

        if (attrs != null) {
            TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.SlateView);
            // styleable indices: 2 = icon, 4 = title, 3 = text, 1 = has action button, 0 = action button text
            int icon = a.getResourceId(2, 0);
            // A resource id of 0 means the attribute is absent; the icon is then left as the
            // layout defines it.
            if (icon != 0) {
                setIcon(icon);
            }
            title = a.getString(4);
            text = a.getString(3);
            hasActionButton = a.getBoolean(1, false);
            // Button text is read only when the flag is set; otherwise null is passed along with
            // false.
            if (hasActionButton) {
                buttonText = a.getString(0);
            }
            a.recycle();
        }
        // Missing attributes pass null, leaving the inherited setters to decide how to show empty
        // values.
        setTitle(title);
        setText(text);
        setActionButton(hasActionButton, buttonText);
    }

    /**
     * Takes a drawable resource id and replaces the current image.
     */
    public void setIcon(int drawRes) {
        mIcon.setImageResource(drawRes);
    }
}
