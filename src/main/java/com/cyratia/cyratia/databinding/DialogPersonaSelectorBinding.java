/*
 * Binds the single RecyclerView of the persona-selector dialog layout, inflating the layout when
 * asked and failing with the view's resource name when it is absent. With only one lookup, bind
 * either returns a complete binding or throws; it never returns a partial result.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class DialogPersonaSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPersonaSelector;

  private DialogPersonaSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPersonaSelector) {
    this.rootView = rootView;
    this.recyclerViewPersonaSelector = recyclerViewPersonaSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params without attaching it.
    // The addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.dialog_persona_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonaSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // With a single required view, this is the only id the error below can ever name.
      id = R.id.recyclerView_persona_selector;
      RecyclerView recyclerViewPersonaSelector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPersonaSelector == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogPersonaSelectorBinding((LinearLayout) rootView,
          recyclerViewPersonaSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
