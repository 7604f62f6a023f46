/*
 * Panel that inflates include_slate_view into itself and fills an icon, a title, body text, an
 * action button and an extra-content slot, hiding each part that has nothing to show. Initial
 * values come from SlateView XML attributes at construction, and the public setters change them
 * afterwards. Once shown, the action button by default posts a SlateViewActionRequestEvent on the
 * shared EventBus instance; setOnActionButtonClickListener replaces that behaviour. Body text can
 * be linkified and made tappable, but only after the text has been set.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyratia.core.R;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.SlateViewActionRequestEvent;
import com.cyratia.core.views.font.FontTextView;

public class SlateView extends LinearLayout {

    private static final String TAG = "SlateView";

    private FontTextView mIcon;
    protected FontTextView mTitle;
    protected FontTextView mText;
    protected FrameLayout mAdditionalContent;
    protected Button mActionButton;
    protected RelativeLayout mAdditionalContentWrapper;

    public SlateView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public SlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public SlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = inflate(context, R.layout.include_slate_view, this);

        mIcon = (FontTextView) view.findViewById(R.id.slate_view_icon);
        mTitle = (FontTextView) view.findViewById(R.id.slate_view_title);
        mText = (FontTextView) view.findViewById(R.id.slate_view_text);
        mActionButton = (Button) view.findViewById(R.id.slate_view_button);

        mAdditionalContentWrapper = (RelativeLayout) view.findViewById(R.id.slate_view_addition_content_wrapper);
        mAdditionalContent = (FrameLayout) view.findViewById(R.id.slate_view_addition_content);

        // Defaults used when no attributes are given: every value is null or false, so a view
        // built in code starts with every part hidden.
        String iconText = null;
        String titleText = null;
        String bodyText = null;
        boolean hasActionButton = false;
        String actionButtonText = null;

        if (attrs != null) {
            // Attributes are resolved through the application context, and the TypedArray is
            // recycled once every value has been read.
            TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.SlateView);
            iconText = a.getString(R.styleable.SlateView_slateIcon);
            titleText = a.getString(R.styleable.SlateView_slateTitle);
            bodyText = a.getString(R.styleable.SlateView_slateText);
            hasActionButton = a.getBoolean(R.styleable.SlateView_slateHasActionButton, false);
            // The button text is read only when the button is enabled; otherwise it stays null and
            // setActionButton hides the button.
            if (hasActionButton) {
                actionButtonText = a.getString(R.styleable.SlateView_slateActionButtonText);
            }

            a.recycle();
        }

        setIcon(iconText);
        setTitle(titleText);
        setText(bodyText);
        setActionButton(hasActionButton, actionButtonText);
    }

    public void setIcon(String icon) {
        // Null or empty text hides the icon; the previous text stays on the hidden view and
        // reappears only after a new non-empty call.
        if (icon != null && !icon.isEmpty()) {
            mIcon.setText(icon);
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        // Same rule as setIcon: null or empty hides the title and leaves the old text in place.
        if (title != null && !TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        if (text != null && !TextUtils.isEmpty(text)) {
            mText.setText(text);
            mText.setVisibility(View.VISIBLE);
        } else {
            mText.setVisibility(View.GONE);
        }
    }

    /**
     * Same hide-on-empty rule as the String overload, for text that may carry spans.
     */
    public void setText(CharSequence text) {
        if (text != null && !TextUtils.isEmpty(text)) {
            mText.setText(text);
            mText.setVisibility(View.VISIBLE);
        } else {
            mText.setVisibility(View.GONE);
        }
    }

    /**
     * Linkify scans only the text present at call time, so call this after setText; text set later
     * replaces the linked text and its links.
     */
    public void setEmailLinks() {
        Linkify.addLinks(mText, Linkify.EMAIL_ADDRESSES);
    }

    public void setWebLinks() {
        Linkify.addLinks(mText, Linkify.WEB_URLS);
    }

    /**
     * Without a movement method, link spans are drawn but tapping them does nothing.
     */
    public void setTextLinkable() {
        mText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Passing true shows the button and installs a listener that posts a
     * SlateViewActionRequestEvent; passing false only hides it and leaves any earlier listener
     * attached. The text is applied only in the true case.
     */
    public void setActionButton(boolean sendEmail, String text) {
        if (sendEmail) {
            mActionButton.setVisibility(View.VISIBLE);
            mActionButton.setOnClickListener(v -> {
                EventBus.getInstance().post(new SlateViewActionRequestEvent());
            });
            setActionButtonText(text);
        } else {
            mActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * A view holds a single click listener, so this replaces the event-posting one; a later
     * setActionButton(true, ...) call would in turn replace this listener.
     */
    public void setOnActionButtonClickListener(OnClickListener listener) {
        mActionButton.setOnClickListener(listener);
    }

    /**
     * Each non-null call adds another child without removing earlier ones, so two calls stack two
     * views in the frame; null hides the wrapper and removes every child.
     */
    public void setAdditionalContent(View view) {
        if (view != null) {
            mAdditionalContentWrapper.setVisibility(View.VISIBLE);
            mAdditionalContent.addView(view);
        } else {
            mAdditionalContentWrapper.setVisibility(View.GONE);
            mAdditionalContent.removeAllViews();
        }
    }

    public void setActionButtonText(String actionButtonText) {
        mActionButton.setText(actionButtonText);
    }

    public void hideActionButton() {
        mActionButton.setVisibility(View.GONE);
    }

    public void displayActionButton() {
        mActionButton.setVisibility(View.VISIBLE);
    }

}
