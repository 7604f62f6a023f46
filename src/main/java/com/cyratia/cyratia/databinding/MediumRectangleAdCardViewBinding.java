/*
 * Binds the medium_rectangle_ad_card_view layout: a ConstraintLayout root with a FrameLayout ad
 * container, a placeholder ConstraintLayout and three plain-View placeholders for cta, headline
 * and image. inflate creates the view and passes it to bind. bind resolves the five children by
 * id, in the order the fields are declared, and throws naming the first one missing. Callers
 * therefore get either a binding with every view set or an exception.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class MediumRectangleAdCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so callers can add child views to it through ViewGroup methods.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The three placeholders are typed as View, so only View-level operations such as visibility are
   * available through them.
   */
  @NonNull
  public final View ctaPlaceholder;

  @NonNull
  public final View headlinePlaceholder;

  @NonNull
  public final View imagePlaceholder;

  /**
   * A child found by lookup, separate from the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout placeholder;

  private MediumRectangleAdCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View ctaPlaceholder,
      @NonNull View headlinePlaceholder, @NonNull View imagePlaceholder,
      @NonNull ConstraintLayout placeholder) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ctaPlaceholder = ctaPlaceholder;
    this.headlinePlaceholder = headlinePlaceholder;
    this.imagePlaceholder = imagePlaceholder;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleAdCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleAdCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by the addView below when
    // asked. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.medium_rectangle_ad_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleAdCardViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order is container, cta, headline, image, then placeholder. If both cta_placeholder and
    // placeholder are missing, only cta_placeholder is reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cta_placeholder;
      View ctaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ctaPlaceholder == null) {
        break missingId;
      }

      id = R.id.headline_placeholder;
      View headlinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headlinePlaceholder == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      View imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ConstraintLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast needs the row root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all lookups have passed.
      return new MediumRectangleAdCardViewBinding((ConstraintLayout) rootView, adContainer,
          ctaPlaceholder, headlinePlaceholder, imagePlaceholder, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
