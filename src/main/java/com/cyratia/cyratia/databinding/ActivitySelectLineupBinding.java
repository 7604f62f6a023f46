/*
 * Gives typed access to the views of the activity_select_lineup layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind, which can also be called directly on a
 * view inflated elsewhere. bind looks up six child ids one after another and constructs the holder
 * only if all are present; otherwise it throws with the name of the first missing id, so an
 * existing binding has every field filled.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivitySelectLineupBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot exposes it as the view to
   * display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewSelectLineup;

  @NonNull
  public final RecyclerView recyclerViewSelectLineup;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutSelectLineup;

  @NonNull
  public final Toolbar toolbarLineup;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutFilterSpinner;

  private ActivitySelectLineupBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewSelectLineup,
      @NonNull RecyclerView recyclerViewSelectLineup, @NonNull SlateView slateViewEmpty,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutSelectLineup,
      @NonNull Toolbar toolbarLineup,
      @NonNull ValidationTextInputLayout validationTextInputLayoutFilterSpinner) {
    this.rootView = rootView;
    this.baseContainerViewSelectLineup = baseContainerViewSelectLineup;
    this.recyclerViewSelectLineup = recyclerViewSelectLineup;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutSelectLineup = swipeRefreshLayoutSelectLineup;
    this.toolbarLineup = toolbarLineup;
    this.validationTextInputLayoutFilterSpinner = validationTextInputLayoutFilterSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the returned root gets no layout parameters from
    // a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters; attachToRoot
    // stays false so the returned view is the layout root itself, and attachment happens solely
    // through addView below.
    View root = inflater.inflate(R.layout.activity_select_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLineupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if, say, both slateView_empty and toolbar_lineup are absent,
      // the first two lookups pass, the third fails, and the exception names slateView_empty.
      id = R.id.baseContainerView_select_lineup;
      BaseContainerView baseContainerViewSelectLineup = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewSelectLineup == null) {
        break missingId;
      }

      id = R.id.recyclerView_select_lineup;
      RecyclerView recyclerViewSelectLineup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectLineup == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_select_lineup;
      BaseSwipeRefreshLayout swipeRefreshLayoutSelectLineup = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutSelectLineup == null) {
        break missingId;
      }

      id = R.id.toolbar_lineup;
      Toolbar toolbarLineup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLineup == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_filter_spinner;
      ValidationTextInputLayout validationTextInputLayoutFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutFilterSpinner == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivitySelectLineupBinding((LinearLayout) rootView,
          baseContainerViewSelectLineup, recyclerViewSelectLineup, slateViewEmpty,
          swipeRefreshLayoutSelectLineup, toolbarLineup, validationTextInputLayoutFilterSpinner);
    }
    // id is whatever the last, failed lookup set it to; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
