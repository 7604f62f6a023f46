/*
 * Wraps the card header layout in a typed holder: inflate builds the view tree and passes it to
 * bind, bind looks up the divider, headline and icon under that root, and the private constructor
 * stores them. Each field is set once and is non-null, because bind throws before construction if
 * any of the three views is absent.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cardHeaderDivider;

  @NonNull
  public final FontTextView cardHeaderHeadline;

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
    // Inflates with no parent and no attach, so layout_ attributes on the root get no parent to
    // build layout params from; the caller adds getRoot() to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while the
    // adding stays with attachToParent; when attachToParent is true the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.include_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_header_divider;
      View cardHeaderDivider = rootView.findViewById(id);
      if (cardHeaderDivider == null) {
        break missingId;
      }

      id = R.id.card_header_headline;
      FontTextView cardHeaderHeadline = rootView.findViewById(id);
      if (cardHeaderHeadline == null) {
        break missingId;
      }

      id = R.id.card_header_icon;
      FontTextView cardHeaderIcon = rootView.findViewById(id);
      if (cardHeaderIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new IncludeCardHeaderBinding((RelativeLayout) rootView, cardHeaderDivider,
          cardHeaderHeadline, cardHeaderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of yielding a partial binding, so callers can read every
    // public field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
