/*
 * Gives typed access to the fragment_trial_conversion layout: a ConstraintLayout root with two
 * buttons, a Group, an image, a progress bar and two text views. inflate creates the tree and
 * hands it to bind. bind checks each of the seven ids in turn and either builds the binding or
 * throws, naming the first id not found. The binding only stores references and keeps no state
 * beyond them.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cyratia.cyratia.R;

public final class FragmentTrialConversionBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonExplorePlans;

  @NonNull
  public final MaterialButton buttonMaybeLater;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView imageViewTrialConversionGraphic;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView textViewTrialConversionDescription;

  @NonNull
  public final TextView textViewTrialConversionTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentTrialConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonExplorePlans, @NonNull MaterialButton buttonMaybeLater,
      @NonNull Group contentGroup, @NonNull ImageView imageViewTrialConversionGraphic,
      @NonNull ProgressBar loadingProgress,
      @NonNull TextView textViewTrialConversionDescription,
      @NonNull TextView textViewTrialConversionTitle) {
    this.rootView = rootView;
    this.buttonExplorePlans = buttonExplorePlans;
    this.buttonMaybeLater = buttonMaybeLater;
    this.contentGroup = contentGroup;
    this.imageViewTrialConversionGraphic = imageViewTrialConversionGraphic;
    this.loadingProgress = loadingProgress;
    this.textViewTrialConversionDescription = textViewTrialConversionDescription;
    this.textViewTrialConversionTitle = textViewTrialConversionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is detached and gets no
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does so when asked, before bind, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trial_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialConversionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order of the fields. The first null ends the block with id still set to
    // that view's id, so later views are not searched.
    missingId: {
      id = R.id.button_explore_plans;
      MaterialButton buttonExplorePlans = rootView.findViewById(id);
      if (buttonExplorePlans == null) {
        break missingId;
      }

      id = R.id.button_maybe_later;
      MaterialButton buttonMaybeLater = rootView.findViewById(id);
      if (buttonMaybeLater == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.imageView_trial_conversion_graphic;
      ImageView imageViewTrialConversionGraphic = rootView.findViewById(id);
      if (imageViewTrialConversionGraphic == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.textView_trial_conversion_description;
      TextView textViewTrialConversionDescription = rootView.findViewById(id);
      if (textViewTrialConversionDescription == null) {
        break missingId;
      }

      id = R.id.textView_trial_conversion_title;
      TextView textViewTrialConversionTitle = rootView.findViewById(id);
      if (textViewTrialConversionTitle == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentTrialConversionBinding((ConstraintLayout) rootView, buttonExplorePlans,
          buttonMaybeLater, contentGroup, imageViewTrialConversionGraphic, loadingProgress,
          textViewTrialConversionDescription, textViewTrialConversionTitle);
    }
    // Only reached after a break; builds the message from the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
