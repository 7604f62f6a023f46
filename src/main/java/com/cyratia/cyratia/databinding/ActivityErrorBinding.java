/*
 * Binds the activity_error layout to typed fields for its error SlateView and its Toolbar under a
 * LinearLayout root. inflate builds the view tree and can attach it to a parent. bind looks up
 * each required child by ID and throws if one is absent, so a constructed binding never holds null
 * views.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlateView slateViewError;

  @NonNull
  public final Toolbar toolbar;

  private ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull SlateView slateViewError,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.slateViewError = slateViewError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, not the
    // parent; adding it afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    // The one-argument inflate passes false to avoid this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view. For example, a layout without a toolbar ends here
    // with id set to R.id.toolbar.
    missingId: {
      id = R.id.slateView_error;
      SlateView slateViewError = rootView.findViewById(id);
      if (slateViewError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityErrorBinding((LinearLayout) rootView, slateViewError, toolbar);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
