package com.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card header of this package; it is the app's CardHeader.
 */
public class CardHeader extends com.cyratia.cyratia.core.views.ui.CardHeader {

  public CardHeader(Context context) {
    super(context);
  }

  public CardHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CardHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
