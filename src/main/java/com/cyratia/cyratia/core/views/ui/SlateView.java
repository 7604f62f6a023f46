/*
 * Message panel with an optional icon, title, body text, action button and an extra content slot,
 * inflated from a layout. init reads the XML attributes and always runs every setter, so any part
 * left unset is hidden rather than shown blank. By default the button posts a
 * SlateViewActionRequestEvent on the shared event bus; setOnActionButtonClickListener replaces
 * that with a caller's listener. Subclasses reach the inner views through the protected fields and
 * can override init.
 */
package com.cyratia.cyratia.core.views.ui;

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

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.events.SlateViewActionRequestEvent;
import com.cyratia.cyratia.core.views.font.FontTextView;

public class SlateView extends LinearLayout {

    private static final String TAG = "SlateView";

    private FontTextView mIcon;
    protected FontTextView mTitle;
    protected FontTextView mText;
    protected Button mActionButton;
    protected RelativeLayout mAdditionalContentWrapper;
    protected FrameLayout mAdditionalContent;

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
        LinearLayout vSlate = (LinearLayout)inflate(context, R.layout.include_slate_view, this);

        mIcon = vSlate.findViewById(R.id.slate_view_icon);
        mTitle = vSlate.findViewById(R.id.slate_view_title);
        mText = vSlate.findViewById(R.id.slate_view_text);
        mActionButton = vSlate.findViewById(R.id.slate_view_button);
        mAdditionalContentWrapper = vSlate.findViewById(R.id.slate_view_addition_content_wrapper);
        mAdditionalContent = vSlate.findViewById(R.id.slate_view_addition_content);

        // Defaults used when no attributes are given, which leave every part hidden.
        String icon = null;
        String title = null;
        String text = null;
        boolean actionEnabled = false;
        String actionButtonText = null;

        if(attrs != null) {
            TypedArray attributes = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.SlateView);
            icon = attributes.getString(2);
            title = attributes.getString(4);
            text = attributes.getString(3);
            actionEnabled = attributes.getBoolean(1, false);

            // The button label is read only when the action is enabled; otherwise it stays null.
            if(actionEnabled) {
                actionButtonText = attributes.getString(0);
            }
            attributes.recycle();
        }

        this.setIcon(icon);
        this.setTitle(title);
        this.setText(text);
        this.setActionButton(actionEnabled,actionButtonText);
    }

    /**
     * Null and empty strings both hide the view; any other value sets the text and makes it
     * visible.
     */
    public void setIcon(String icon) {
        if(icon == null || icon.isEmpty()) {
            mIcon.setVisibility(View.GONE);
        } else {
            mIcon.setText(icon);
            mIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        if(title == null || TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        }
    }
    public void setText(String text) {
        if(text == null || TextUtils.isEmpty(text)) {
            mText.setVisibility(View.GONE);
        } else {
            mText.setText(text);
            mText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overload for styled or other non-String text; the rules match the String version.
     */
    public void setText(CharSequence text) {
        if(text == null || TextUtils.isEmpty(text)) {
            mText.setVisibility(View.GONE);
        } else {
            mText.setText(text);
            mText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linkify works on the current text, so call it after setText; a later setText replaces the
     * text along with its links.
     */
    public void setEmailLinks() {
        Linkify.addLinks(mText, Linkify.EMAIL_ADDRESSES);
    }

    public void setWebLinks() {
        Linkify.addLinks(mText, Linkify.WEB_URLS);
    }

    /**
     * Makes links in the body clickable by routing touches through the link movement method.
     */
    public void setTextLinkable(){
        mText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setActionButton(boolean actionEnabled, String text) {
        if(actionEnabled) {
            mActionButton.setVisibility(View.VISIBLE);
            // The click posts to the event bus singleton; a later setOnActionButtonClickListener
            // call replaces this listener, and calling this method again reinstalls it.
            mActionButton.setOnClickListener(view -> EventBus.getInstance().post(new SlateViewActionRequestEvent()));
            this.setActionButtonText(text);
        } else {
            mActionButton.setVisibility(View.GONE);
        }
    }

    public void setOnActionButtonClickListener(OnClickListener onActionClick) {
        mActionButton.setOnClickListener(onActionClick);
    }

    /**
     * A non-null view is appended to the frame, so repeated calls stack views; null hides the
     * wrapper and removes every added view.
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

    public void setActionButtonText(String text){ mActionButton.setText(text); }
    /**
     * These only toggle visibility; the label and click listener stay as set.
     */
    public void hideActionButton(){ mActionButton.setVisibility(GONE); }
    public void displayActionButton(){ mActionButton.setVisibility(VISIBLE); }
}
