/*
 * A card row that inflates a fixed layout with a left icon, left image, main text, label, right
 * icon and divider, and configures them from IconTextView XML attributes. Icons are strings shown
 * in text views, and setting an empty one hides that view. The two icon colors start as resource
 * ids and are resolved into color values in init. They are kept in fields so setLeftIconEnabled
 * can dim the left icon and restore it. By default, text set through setText or setTextLinkable
 * also makes a long press on the row copy that text to the clipboard.
 */
package com.cyratia.cyratia.core.views.ui;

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
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardTextView extends RelativeLayout {
  private LinearLayout mWrapper;
  private FontTextView mLeftIcon;
  private FontTextView mRightIcon;
  private FontTextView mText;
  private FontTextView mLabel;
  private View mDivider;
  private CircleImageView mLeftImage;

  /**
   * Holds a color resource id until init resolves it, then the resolved color value that
   * setLeftIconEnabled uses to restore the enabled look.
   */
  private int mLeftIconColor = R.color.icon_primary;
  /**
   * Same two stages as the left color: a resource id before init, a color value after.
   */
  private int mRightIconColor = R.color.icon_secondary;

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
    // With this view as root, the returned view is this layout, so the lookups below search its
    // newly inflated children.
    View view = inflate(context, R.layout.include_card_text_view, this);

    // The divider shows unless an attribute turns it off.
    boolean hasBorder = true;
    String text = null;
    String leftIcon = null;
    String rightIcon = null;
    String label = null;

    mWrapper = (LinearLayout) view.findViewById(R.id.card_text_view_wrapper);
    mLeftIcon = (FontTextView) view.findViewById(R.id.card_text_view_left_icon);
    mRightIcon = (FontTextView) view.findViewById(R.id.card_text_view_right_icon);
    mText = (FontTextView) view.findViewById(R.id.card_text_view_text);
    mLabel = (FontTextView) view.findViewById(R.id.card_text_view_label);
    mDivider = view.findViewById(R.id.card_text_view_divider);
    mLeftImage = (CircleImageView) view.findViewById(R.id.imageView_list_image);

    if (attrs != null) {

      // Indices 0 to 6 follow the IconTextView styleable's attribute order. When a color attribute
      // is absent, the field's default resource id is kept.
      TypedArray typedArray =
          this.getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.IconTextView);

      label = typedArray.getString(1);
      leftIcon = typedArray.getString(2);
      mLeftIconColor = typedArray.getResourceId(3, mLeftIconColor);
      rightIcon = typedArray.getString(4);
      mRightIconColor = typedArray.getResourceId(5, mRightIconColor);
      text = typedArray.getString(6);
      hasBorder = typedArray.getBoolean(0, true);

      typedArray.recycle();
    }

    // Converts the resource ids into color values. From here on the fields hold colors, which is
    // what setLeftIconColor and setRightIconColor expect.
    mLeftIconColor = getResources().getColor(mLeftIconColor);
    mRightIconColor = getResources().getColor(mRightIconColor);

    setLeftIcon(leftIcon);
    setRightIcon(rightIcon);
    setLeftIconColor(mLeftIconColor);
    setRightIconColor(mRightIconColor);

    // Unlike setText, this path does not install the long-press copy handler.
    if (text != null && !TextUtils.isEmpty(text)) {
      mText.setText(text);
      mText.setVisibility(VISIBLE);
    } else {
      mText.setText("");
      mText.setVisibility(GONE);
    }

    setLabel(label);
    setHasDivider(hasBorder);
  }

  public void setTextColor(int color) {
    mText.setTextColor(color);
  }

  public void setLabelColor(int color) {
    mLabel.setTextColor(color);
  }

  /**
   * Copyable by default, so a long press on the row copies the text.
   */
  public void setText(String text) {
    setText(text, true);
  }

  public void setText(String text, boolean copyable) {
    if (text != null && !TextUtils.isEmpty(text)) {
      mText.setText(text);
      mText.setVisibility(VISIBLE);
    } else {
      mText.setText("");
      mText.setVisibility(GONE);
    }

    // The copy listener stays installed even when the text is empty. A later call with copyable
    // false does not remove a listener set earlier.
    if (copyable) {
      setTextCopyable();
    }
  }

  public void setTextLinkable(String text) {
    setTextLinkable(text, true);
  }

  public void setTextLinkable(String text, boolean copyable) {
    if (text != null && !TextUtils.isEmpty(text)) {
      mText.setText(text);
      // Runs after setText because Linkify scans the text currently held by the view and turns web
      // URLs into clickable links.
      Linkify.addLinks(mText, Linkify.WEB_URLS);
      mText.setVisibility(VISIBLE);
    } else {
      mText.setText("");
      mText.setVisibility(GONE);
    }

    if (copyable) {
      setTextCopyable();
    }
  }

  /**
   * The listener is on the whole row, not the text view. It reads mText when pressed, so the copy
   * always holds the latest text.
   */
  private void setTextCopyable() {
    setLongClickable(true);
    setOnLongClickListener(view -> {
      ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText(
          getContext().getString(R.string.copied_from_cyratia), mText.getText()
      );
      clipboard.setPrimaryClip(clip);
      Toast.makeText(getContext(), getContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();

      // Returning true marks the long press as handled.
      return true;
    });
  }

  public void setLabel(String label) {
    if (label != null && !TextUtils.isEmpty(label)) {
      mLabel.setText(label);
      mLabel.setVisibility(VISIBLE);
    } else {
      // The previous label text is kept while hidden.
      mLabel.setVisibility(GONE);
    }
  }

  public void setLabel(Spannable spannable) {
    if (spannable != null && !TextUtils.isEmpty(spannable)) {
      mLabel.setText(spannable);
      mLabel.setVisibility(VISIBLE);
    } else {
      mLabel.setVisibility(GONE);
    }
  }

  public void setLeftIcon(String leftIcon) {
    if (leftIcon != null && !leftIcon.isEmpty()) {
      mLeftIcon.setText(leftIcon);
      mLeftIcon.setVisibility(VISIBLE);
    } else {
      mLeftIcon.setVisibility(GONE);
    }
  }

  public void setRightIcon(String rightIcon, float fontSizeInSP) {
    mRightIcon.setTextSize(fontSizeInSP);
    setRightIcon(rightIcon);
  }

  public void setRightIcon(String rightIcon) {
    if (rightIcon != null && !rightIcon.isEmpty()) {
      mRightIcon.setText(rightIcon);
      mRightIcon.setVisibility(VISIBLE);
    } else {
      mRightIcon.setVisibility(GONE);
    }
  }

  public void setLeftIconColor(int color) {
    // Stored so setLeftIconEnabled can restore this color after a disabled state.
    mLeftIconColor = color;
    mLeftIcon.setTextColor(color);
  }

  public void setRightIconColor(int color) {
    mRightIconColor = color;
    mRightIcon.setTextColor(color);
  }

  public void setHasDivider(boolean hasDivider) {
    if (hasDivider) {
      mDivider.setVisibility(VISIBLE);
    } else {
      mDivider.setVisibility(GONE);
    }
  }

  public void setLeftIconSize(float sizeInSP) {
    mLeftIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSP);
  }

  /**
   * Restores the stored color value. If a disabled icon is recolored, calling this with true
   * brings back the last color given to setLeftIconColor.
   */
  public void setLeftIconEnabled(boolean enabled) {
    if (enabled) {
      mLeftIcon.setTextColor(mLeftIconColor);
    } else {
      mLeftIcon.setTextColor(getResources().getColor(R.color.icon_disabled));
    }
  }

  public void setMaxLines(int numberOfLines) {
    mText.setSingleLine(false);
    mText.setMaxLines(numberOfLines);
  }

  /**
   * Placeholder text followed by INVISIBLE keeps the icon's space, so the row lines up with rows
   * that show an icon. Passing false changes nothing.
   */
  public void isSubTextView(boolean isSubText) {
    if (isSubText) {
      setLeftIcon("X");
      mLeftIcon.setVisibility(INVISIBLE);
    }
  }

  public void setLeftImage(String url) {
    // The left icon is hidden while the image shows, and hideLeftImage does not bring it back.
    mLeftIcon.setVisibility(INVISIBLE);
    Picasso.get().load(url).into(mLeftImage);
    mLeftImage.setVisibility(VISIBLE);
  }

  public void setLeftImage(String url, int drawable) {
    mLeftIcon.setVisibility(INVISIBLE);
    Picasso.get().load(url).placeholder(drawable).into(mLeftImage);
    mLeftImage.setVisibility(VISIBLE);
  }

  public void hideLeftImage() { mLeftImage.setVisibility(INVISIBLE); }

  public void setLeftImage(Drawable drawable) {
    mLeftIcon.setVisibility(INVISIBLE);
    mLeftImage.setImageDrawable(drawable);
    mLeftImage.setVisibility(VISIBLE);
  }

  public void setLeftBackground(Drawable drawable) {
    mLeftIcon.setVisibility(INVISIBLE);
    mLeftImage.setBackground(drawable);
    mLeftImage.setVisibility(VISIBLE);
  }

  public void setLeftClickListener(OnClickListener listener) {
    // The listener goes to whichever left view is visible at call time, with the image taking
    // precedence. If neither is visible it is dropped, so call this after setting the icon or
    // image.
    if (mLeftImage.getVisibility() == VISIBLE) {
      mLeftImage.setOnClickListener(listener);
    } else if (mLeftIcon.getVisibility() == VISIBLE) {
      mLeftIcon.setOnClickListener(listener);
    }
  }

  public void setRightClickListener(OnClickListener listener) {
    // As on the left side, the listener is dropped unless the right icon is already visible.
    if (mRightIcon.getVisibility() == VISIBLE) {
      mRightIcon.setOnClickListener(listener);
    }
  }

  public void setPrimaryTypeface(Typeface typeface) {
    mText.setTypeface(typeface);
  }
}
