/*
 * Binds the live_message_row_inning layout, a LinearLayout whose one required child is the inning
 * text view. With a single lookup, bind checks it inline instead of using a labeled block. The
 * root itself also serves as inningLayout.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class LiveMessageRowInningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView inning;

  /**
   * Same object as rootView, taken by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout inningLayout;

  private LiveMessageRowInningBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView inning, @NonNull LinearLayout inningLayout) {
    this.rootView = rootView;
    this.inning = inning;
    this.inningLayout = inningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMessageRowInningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMessageRowInningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_message_row_inning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMessageRowInningBinding bind(@NonNull View rootView) {
    // If inning is absent, the throw below names R.id.inning in package:id/inning form, and no
    // binding is built.
    FontTextView inning = ViewBindings.findChildViewById(rootView, R.id.inning);
    if (inning == null) {
      String missingId = rootView.getResources().getResourceName(R.id.inning);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after inning is found. It throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout inningLayout = (LinearLayout) rootView;

    return new LiveMessageRowInningBinding((LinearLayout) rootView, inning, inningLayout);
  }
}
