package com.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The container view of this package; it is the app's BaseContainerView.
 */
public class BaseContainerView extends com.cyratia.cyratia.core.views.ui.BaseContainerView {

  public BaseContainerView(Context context) {
    super(context);
  }

  public BaseContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
