/*
 * Wraps one inflated upsell screen, whose root is a FrameLayout, in typed references to its child
 * views. Both inflate overloads end in the three-argument one, which inflates the layout and hands
 * the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. A binding keeps nothing but these final references,
 * so it stays tied to the one view tree it was built from.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontButton;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

/**
 * Typed references to the views of the activity_cyratia_plus_upsell layout. Every public field is
 * non-null once an instance exists, because bind() builds one only after each listed view is
 * found.
 */
public final class ActivityCyratiaPlusUpsellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View spacer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tsPlusCancelAnytime;

  @NonNull
  public final FontTextView tsPlusDescription;

  @NonNull
  public final ImageView tsPlusLogo;

  @NonNull
  public final FontTextView tsPlusNoCommitment;

  @NonNull
  public final FontTextView tsPlusPrice;

  @NonNull
  public final FontButton tsPlusStartTrial;

  @NonNull
  public final ImageView tsPlusText;

  @NonNull
  public final FontTextView tsPlusTryFree;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument without checks of
   * its own.
   */
  private ActivityCyratiaPlusUpsellBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull View spacer, @NonNull Toolbar toolbar,
      @NonNull FontTextView tsPlusCancelAnytime, @NonNull FontTextView tsPlusDescription,
      @NonNull ImageView tsPlusLogo, @NonNull FontTextView tsPlusNoCommitment,
      @NonNull FontTextView tsPlusPrice, @NonNull FontButton tsPlusStartTrial,
      @NonNull ImageView tsPlusText, @NonNull FontTextView tsPlusTryFree) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.tsPlusCancelAnytime = tsPlusCancelAnytime;
    this.tsPlusDescription = tsPlusDescription;
    this.tsPlusLogo = tsPlusLogo;
    this.tsPlusNoCommitment = tsPlusNoCommitment;
    this.tsPlusPrice = tsPlusPrice;
    this.tsPlusStartTrial = tsPlusStartTrial;
    this.tsPlusText = tsPlusText;
    this.tsPlusTryFree = tsPlusTryFree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCyratiaPlusUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCyratiaPlusUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because with true the inflater would
    // return parent instead of the layout's own root, and bind needs that root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_cyratia_plus_upsell, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCyratiaPlusUpsellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out past the constructor call with id still set to the id just
    // tried, so only the first missing view is reported and the ones after it are never checked.
    missingId: {
      id = R.id.barrier;
      // findViewById searches rootView and its descendants; the result is cast to the local's
      // type, so a view with this id but another class throws ClassCastException rather than the
      // missing-view message.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ts_plus_cancel_anytime;
      FontTextView tsPlusCancelAnytime = rootView.findViewById(id);
      if (tsPlusCancelAnytime == null) {
        break missingId;
      }

      id = R.id.ts_plus_description;
      FontTextView tsPlusDescription = rootView.findViewById(id);
      if (tsPlusDescription == null) {
        break missingId;
      }

      id = R.id.ts_plus_logo;
      ImageView tsPlusLogo = rootView.findViewById(id);
      if (tsPlusLogo == null) {
        break missingId;
      }

      id = R.id.ts_plus_no_commitment;
      FontTextView tsPlusNoCommitment = rootView.findViewById(id);
      if (tsPlusNoCommitment == null) {
        break missingId;
      }

      id = R.id.ts_plus_price;
      FontTextView tsPlusPrice = rootView.findViewById(id);
      if (tsPlusPrice == null) {
        break missingId;
      }

      id = R.id.ts_plus_start_trial;
      FontButton tsPlusStartTrial = rootView.findViewById(id);
      if (tsPlusStartTrial == null) {
        break missingId;
      }

      id = R.id.ts_plus_text;
      ImageView tsPlusText = rootView.findViewById(id);
      if (tsPlusText == null) {
        break missingId;
      }

      id = R.id.ts_plus_try_free;
      FontTextView tsPlusTryFree = rootView.findViewById(id);
      if (tsPlusTryFree == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eleven lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ActivityCyratiaPlusUpsellBinding((FrameLayout) rootView, barrier, spacer, toolbar,
          tsPlusCancelAnytime, tsPlusDescription, tsPlusLogo, tsPlusNoCommitment, tsPlusPrice,
          tsPlusStartTrial, tsPlusText, tsPlusTryFree);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing ts_plus_price
    // yields a message ending in id/ts_plus_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
