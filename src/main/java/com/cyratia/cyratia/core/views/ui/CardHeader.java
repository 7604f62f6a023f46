/*
 * A card header that inflates a fixed layout holding a headline text and a right-side icon text,
 * then fills both from the headline and rightIcon XML attributes. Later setters change the text,
 * icon, colors, click handling and padding. An empty headline leaves the current text in place,
 * while an empty icon hides the icon view.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * Header for cards with a left header text title and an optional right aligned icon
 */
public class CardHeader extends RelativeLayout {
  private FontTextView mHeadline;
  private FontTextView mIcon;

  public CardHeader(Context context) {
    super(context);
    init(context, null, -1);
  }

  public CardHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, -1);
  }

  public CardHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    // With this view as root, the call returns this CardHeader itself, so the lookups below search
    // the children just inflated into it.
    View view = inflate(context, R.layout.include_card_header, this);

    String headline = null;
    String rightIcon = null;
    mHeadline = (FontTextView) view.findViewById(R.id.card_header_headline);
    mIcon = (FontTextView) view.findViewById(R.id.card_header_icon);

    if (attrs != null) {

      // Indices 0 and 1 follow the attribute order of the CardHeader styleable. A missing
      // attribute gives null, which the setters treat as empty.
      TypedArray typedArray =
          this.getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.CardHeader);

      headline = typedArray.getString(0);
      rightIcon = typedArray.getString(1);

      typedArray.recycle();
    }

    // Runs even without attributes, so a header created in code starts with its icon hidden.
    setRightIcon(rightIcon);
    setHeadline(headline);
  }

  public void setHeadline(String header) {
    // Null or empty keeps the previous headline rather than clearing it.
    if (!TextUtils.isEmpty(header)) {
      mHeadline.setText(header);
    }
  }

  public void setRightIcon(String rightIcon, float fontSizeInSP) {
    mIcon.setTextSize(fontSizeInSP);
    setRightIcon(rightIcon);
  }

  public void setRightIcon(String rightIcon) {
    if (!TextUtils.isEmpty(rightIcon)) {
      mIcon.setText(rightIcon);
      mIcon.setVisibility(VISIBLE);
    } else {
      mIcon.setVisibility(GONE);
    }
  }

  public void setRightIconColor(int color) {
    // Takes a color resource id, not a color value, and resolves it through the resources.
    mIcon.setTextColor(getResources().getColor(color));
  }

  public void setRightIconClickListener(OnClickListener clickListener) {
    mIcon.setOnClickListener(clickListener);
  }

  public void setTextColor(int color) {
    // Like setRightIconColor, this expects a color resource id.
    mHeadline.setTextColor(getResources().getColor(color));
  }

  public void setHeadlinePadding(int left, int top, int right, int bottom) {
    mHeadline.setPadding(left, top, right, bottom);
  }
}
