/*
 * A single card row that inflates a fixed layout into itself and drives its parts: a left glyph
 * icon or circular image, a main text, a label, a right glyph icon and a divider. Every
 * constructor runs init, which reads the IconTextView attributes, turns the color resource ids
 * into color ints and then applies everything through the same public setters that callers use
 * later. A null or empty string hides its part with GONE instead of showing a blank. The glyph and
 * the image share the left slot, and setLeftClickListener binds to whichever one is visible when
 * it is called.
 */
package com.cyratia.core.views.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardTextView extends RelativeLayout {
    private FontTextView mLeftIcon;
    private FontTextView mRightIcon;
    private CircleImageView mLeftImage;
    private FontTextView mText;
    private FontTextView mLabel;
    private View mDivider;
    private LinearLayout mWrapper;

    /**
     * During init this holds a color resource id until the getColor call turns it into a color
     * int. After that it is the color that setLeftIconColor stored, and setLeftIconEnabled(true)
     * restores it.
     */
    private int mLeftIconColor;
    private int mRightIconColor;

    public CardTextView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public CardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public CardTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because this view is passed as the parent, the layout's children are attached to it and
        // the returned root is this view itself, so the lookups below find the inflated children.
        RelativeLayout root = (RelativeLayout) inflate(context, R.layout.include_card_text_view, this);

        mLeftIconColor = R.color.icon_primary;
        mRightIconColor = R.color.icon_secondary;

        mWrapper = (LinearLayout) root.findViewById(R.id.card_text_view_wrapper);
        mLeftIcon = (FontTextView) root.findViewById(R.id.card_text_view_left_icon);
        mRightIcon = (FontTextView) root.findViewById(R.id.card_text_view_right_icon);
        mText = (FontTextView) root.findViewById(R.id.card_text_view_text);
        mLabel = (FontTextView) root.findViewById(R.id.card_text_view_label);
        mDivider = root.findViewById(R.id.card_text_view_divider);
        mLeftImage = (CircleImageView) root.findViewById(R.id.imageView_list_image);

        String leftIcon = null;
        String rightIcon = null;
        String label = null;
        String text = null;
        boolean hasDivider = true;
        if(attrs != null) {
            // If an attribute is missing, the defaults set above are kept. recycle must come after
            // all the reads, because the TypedArray cannot be used once it is recycled.
            TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.IconTextView);

            leftIcon = a.getString(R.styleable.IconTextView_leftIcon);
            rightIcon = a.getString(R.styleable.IconTextView_rightIcon);
            mLeftIconColor = a.getResourceId(R.styleable.IconTextView_leftIconColor, mLeftIconColor);
            mRightIconColor = a.getResourceId(R.styleable.IconTextView_rightIconColor, mRightIconColor);
            label = a.getString(R.styleable.IconTextView_label);
            text = a.getString(R.styleable.IconTextView_text);
            hasDivider = a.getBoolean(R.styleable.IconTextView_hasDivider, true);
            a.recycle();
        }

        // This has to run before setLeftIconColor and setRightIconColor, which expect color ints
        // and not resource ids.
        mLeftIconColor = getResources().getColor(mLeftIconColor);
        mRightIconColor = getResources().getColor(mRightIconColor);
        setLeftIcon(leftIcon);
        setRightIcon(rightIcon);
        setLeftIconColor(mLeftIconColor);
        setRightIconColor(mRightIconColor);
        // The text from XML is set directly instead of through setText, so text given in the
        // layout gets no long-press copy listener.
        if(text == null || TextUtils.isEmpty(text)) {
            mText.setText("");
            mText.setVisibility(GONE);
        } else {
            mText.setText(text);
            mText.setVisibility(VISIBLE);
        }
        setLabel(label);
        setHasDivider(hasDivider);
    }

    public void setTextColor(int color){
        mText.setTextColor(color);
    }

    public void setLabelColor(int color){
        mLabel.setTextColor(color);
    }

    /**
     * Text set through this overload can be copied by long-pressing the card.
     */
    public void setText(String text) {
        setText(text, true);
    }

    public void setText(String text, boolean isCopyable) {
        if(text == null || TextUtils.isEmpty(text)) {
            mText.setText("");
            mText.setVisibility(GONE);
        } else {
            mText.setText(text);
            mText.setVisibility(VISIBLE);
        }

        // Passing false does not remove a copy listener that an earlier call installed.
        if(isCopyable) {
            setTextCopyable();
        }
    }

    public void setTextLinkable(String text) {
        setTextLinkable(text, true);
    }

    public void setTextLinkable(String text, boolean isCopyable) {
        if(text == null || TextUtils.isEmpty(text)) {
            mText.setText("");
            mText.setVisibility(GONE);
        } else {
            mText.setText(text);
            // Linkify scans the text that is set at that moment, so it must run after setText.
            // Only web URLs become clickable spans.
            Linkify.addLinks(mText, Linkify.WEB_URLS);
            mText.setVisibility(VISIBLE);
        }

        if(isCopyable) {
            setTextCopyable();
        }
    }

    /**
     * The listener is on the whole card, not on mText. It reads mText at press time, so the text
     * copied is whatever was last set. Returning true consumes the long press.
     */
    private void setTextCopyable() {
        setLongClickable(true);
        this.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData copyData = ClipData.newPlainText(
                    getContext().getString(R.string.copied_from_cyratia),
                    mText.getText());
            clipboard.setPrimaryClip(copyData);
            Toast.makeText(getContext(), getContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
            return true;
        });
    }

    /**
     * Hiding the label does not clear its old text, unlike setText, which empties mText before
     * hiding it.
     */
    public void setLabel(String label) {
        if(label == null || TextUtils.isEmpty(label)) {
            mLabel.setVisibility(GONE);
        } else {
            mLabel.setText(label);
            mLabel.setVisibility(VISIBLE);
        }
    }

    public void setLabel(Spannable label) {
        if(label == null || TextUtils.isEmpty(label)) {
            mLabel.setVisibility(GONE);
        } else {
            mLabel.setText(label);
            mLabel.setVisibility(VISIBLE);
        }
    }

    public void setLeftIcon(String icon) {
        if(icon == null || icon.isEmpty()) {
            mLeftIcon.setVisibility(GONE);
        } else {
            mLeftIcon.setText(icon);
            mLeftIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * The size is applied even when the icon is empty and the glyph ends up hidden.
     */
    public void setRightIcon(String icon, float textSize) {
        mRightIcon.setTextSize(textSize);
        setRightIcon(icon);
    }

    public void setRightIcon(String icon) {
        if(icon == null || icon.isEmpty()) {
            mRightIcon.setVisibility(GONE);
        } else {
            mRightIcon.setText(icon);
            mRightIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Takes a resolved color int, not a resource id. The value is stored so that re-enabling the
     * icon brings this color back.
     */
    public void setLeftIconColor(int leftIconColor) {
        mLeftIconColor = leftIconColor;
        mLeftIcon.setTextColor(leftIconColor);
    }

    public void setRightIconColor(int rightIconColor) {
        mRightIconColor = rightIconColor;
        mRightIcon.setTextColor(rightIconColor);
    }

    public void setHasDivider(boolean hasDivider) {
        if(hasDivider) {
            mDivider.setVisibility(VISIBLE);
        } else {
            mDivider.setVisibility(GONE);
        }
    }

    public void setLeftIconSize(float size) {
        mLeftIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Disabling only recolors the glyph. Its click listener and visibility stay the same.
     */
    public void setLeftIconEnabled(boolean enabled){
        if (enabled){
            mLeftIcon.setTextColor(mLeftIconColor);
        } else{
            mLeftIcon.setTextColor(getResources().getColor(R.color.icon_disabled));
        }
    }

    /**
     * Single-line mode is turned off first, because it would keep the text to one line whatever
     * maxLines is set.
     */
    public void setMaxLines(int maxLines){
        mText.setSingleLine(false);
        mText.setMaxLines(maxLines);
    }

    /**
     * A placeholder glyph is set and then made INVISIBLE. The icon keeps its space, so the text
     * lines up with rows that show an icon. Passing false changes nothing.
     */
    public void isSubTextView(boolean isSubtext){
        if (isSubtext){
            setLeftIcon("X");
            mLeftIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Picasso loads the image asynchronously, so the view becomes visible before the picture
     * arrives. The glyph is made INVISIBLE so the slot keeps its width.
     */
    public void setLeftImage(String url){
        mLeftIcon.setVisibility(View.INVISIBLE);

        Picasso.get().load(url).into(mLeftImage);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    public void setLeftImage(String url, int resource){
        mLeftIcon.setVisibility(View.INVISIBLE);

        Picasso.get().load(url).placeholder(resource).into(mLeftImage);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    /**
     * This does not make the glyph visible again, so the left slot stays empty.
     */
    public void hideLeftImage(){
        mLeftImage.setVisibility(View.INVISIBLE);
    }

    public void setLeftImage(Drawable drawable){
        mLeftIcon.setVisibility(View.INVISIBLE);

        mLeftImage.setImageDrawable(drawable);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    /**
     * The drawable is set as the image view's background, not as its image content.
     */
    public void setLeftBackground(Drawable drawable){
        mLeftIcon.setVisibility(View.INVISIBLE);

        mLeftImage.setBackground(drawable);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    /**
     * The target is chosen when this is called, so the image or icon must be set up first. If
     * neither is visible, no listener is attached.
     */
    public void setLeftClickListener(OnClickListener onClick) {
        if (mLeftImage.getVisibility() == View.VISIBLE){
            mLeftImage.setOnClickListener(onClick);
        } else if (mLeftIcon.getVisibility() == View.VISIBLE){
            mLeftIcon.setOnClickListener(onClick);
        }
    }

    /**
     * If the right icon is not visible at this point, the listener is dropped.
     */
    public void setRightClickListener(OnClickListener onClick) {
        if (mRightIcon.getVisibility() == View.VISIBLE){
            mRightIcon.setOnClickListener(onClick);
        }
    }

    public void setPrimaryTypeface(Typeface typeface) {
        mText.setTypeface(typeface);
    }
}
