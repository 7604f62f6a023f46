/*
 * Binds the card header layout: a RelativeLayout root with a divider view and two FontTextViews,
 * one for the headline and one for an icon. The inflate methods build the tree and call bind,
 * which resolves each child by id. If a child is missing, bind throws a NullPointerException
 * naming the first one, so a returned binding always has all three views.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class declared with this id is accepted.
   */
  @NonNull
  public final View cardHeaderDivider;

  @NonNull
  public final FontTextView cardHeaderHeadline;

  /**
   * Declared as FontTextView, so the view with this id must be that class or a subclass; otherwise
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FontTextView cardHeaderIcon;

  private IncludeCardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View cardHeaderDivider, @NonNull FontTextView cardHeaderHeadline,
      @NonNull FontTextView cardHeaderIcon) {
    this.rootView = rootView;
    this.cardHeaderDivider = cardHeaderDivider;
    this.cardHeaderHeadline = cardHeaderHeadline;
    this.cardHeaderIcon = cardHeaderIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The divider is checked first, then the headline, then the icon. When several are missing,
      // this order decides which id the exception reports.
      id = R.id.card_header_divider;
      View cardHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderDivider == null) {
        break missingId;
      }

      id = R.id.card_header_headline;
      FontTextView cardHeaderHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderHeadline == null) {
        break missingId;
      }

      id = R.id.card_header_icon;
      FontTextView cardHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, and any other root class throws a
      // ClassCastException.
      return new IncludeCardHeaderBinding((RelativeLayout) rootView, cardHeaderDivider,
          cardHeaderHeadline, cardHeaderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
