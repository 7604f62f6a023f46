/*
 * Binds a tab layout, rooted at a ConstraintLayout, to a SquareFrameLayout and two FontTextViews.
 * inflate builds the hierarchy and bind looks up the three children. The binding is built only
 * when all of them exist; otherwise bind throws a NullPointerException that names the first absent
 * ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.team.view.SquareFrameLayout;

public final class FontTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareFrameLayout drawableTabUnreadBadgeLayout;

  @NonNull
  public final FontTextView drawableTabUnreadText;

  @NonNull
  public final FontTextView fontTabText;

  private FontTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareFrameLayout drawableTabUnreadBadgeLayout,
      @NonNull FontTextView drawableTabUnreadText, @NonNull FontTextView fontTabText) {
    this.rootView = rootView;
    this.drawableTabUnreadBadgeLayout = drawableTabUnreadBadgeLayout;
    this.drawableTabUnreadText = drawableTabUnreadText;
    this.fontTabText = fontTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tab's own root, which bind requires;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.font_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontTabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.drawable_tab_unread_badge_layout;
      // The result type comes from the variable, so a view of another class under this ID throws
      // ClassCastException rather than producing null.
      SquareFrameLayout drawableTabUnreadBadgeLayout = rootView.findViewById(id);
      if (drawableTabUnreadBadgeLayout == null) {
        break missingId;
      }

      id = R.id.drawable_tab_unread_text;
      FontTextView drawableTabUnreadText = rootView.findViewById(id);
      if (drawableTabUnreadText == null) {
        break missingId;
      }

      id = R.id.font_tab_text;
      FontTextView fontTabText = rootView.findViewById(id);
      if (fontTabText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FontTabViewBinding((ConstraintLayout) rootView, drawableTabUnreadBadgeLayout,
          drawableTabUnreadText, fontTabText);
    }
    // If the badge layout is the missing view, id still holds its ID from the first step, so
    // neither text view is searched before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
