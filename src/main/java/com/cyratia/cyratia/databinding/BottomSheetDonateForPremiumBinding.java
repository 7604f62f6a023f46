/*
 * Holds typed references to the views of the donate-for-premium bottom sheet: dismiss and donate
 * buttons, a banner image, prompt and description texts, a progress bar and a constraint Group.
 * Callers obtain an instance from inflate or bind. inflate creates the view tree from the layout
 * resource and defers to bind, which resolves all seven children by id before constructing. If any
 * lookup returns null, bind throws a NullPointerException carrying the first missing id's resource
 * name instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyratia.cyratia.R;

public final class BottomSheetDonateForPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDonateForPremiumDismiss;

  @NonNull
  public final MaterialButton buttonDonateForPremiumDonate;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to the views it
   * references, and those references are defined in the layout resource rather than here.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView imageViewDonateForPremiumBanner;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView textViewDonateForPremiumDescription;

  @NonNull
  public final TextView textViewDonateForPremiumPrompt;

  private BottomSheetDonateForPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDonateForPremiumDismiss,
      @NonNull MaterialButton buttonDonateForPremiumDonate, @NonNull Group contentGroup,
      @NonNull ImageView imageViewDonateForPremiumBanner, @NonNull ProgressBar loadingProgress,
      @NonNull TextView textViewDonateForPremiumDescription,
      @NonNull TextView textViewDonateForPremiumPrompt) {
    this.rootView = rootView;
    this.buttonDonateForPremiumDismiss = buttonDonateForPremiumDismiss;
    this.buttonDonateForPremiumDonate = buttonDonateForPremiumDonate;
    this.contentGroup = contentGroup;
    this.imageViewDonateForPremiumBanner = imageViewDonateForPremiumBanner;
    this.loadingProgress = loadingProgress;
    this.textViewDonateForPremiumDescription = textViewDonateForPremiumDescription;
    this.textViewDonateForPremiumPrompt = textViewDonateForPremiumPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDonateForPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDonateForPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be generated for that
    // parent while still returning the root itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_donate_for_premium, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDonateForPremiumBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.button_donate_for_premium_dismiss;
      MaterialButton buttonDonateForPremiumDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDonateForPremiumDismiss == null) {
        break missingId;
      }

      id = R.id.button_donate_for_premium_donate;
      MaterialButton buttonDonateForPremiumDonate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDonateForPremiumDonate == null) {
        break missingId;
      }

      // The Group is looked up like the other views and must exist as a child for bind to succeed.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.imageView_donate_for_premium_banner;
      ImageView imageViewDonateForPremiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDonateForPremiumBanner == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.textView_donate_for_premium_description;
      TextView textViewDonateForPremiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDonateForPremiumDescription == null) {
        break missingId;
      }

      id = R.id.textView_donate_for_premium_prompt;
      TextView textViewDonateForPremiumPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textViewDonateForPremiumPrompt == null) {
        break missingId;
      }

      // All seven references are non-null at this point; the root cast succeeds only when the
      // layout root is a ConstraintLayout.
      return new BottomSheetDonateForPremiumBinding((ConstraintLayout) rootView,
          buttonDonateForPremiumDismiss, buttonDonateForPremiumDonate, contentGroup,
          imageViewDonateForPremiumBanner, loadingProgress, textViewDonateForPremiumDescription,
          textViewDonateForPremiumPrompt);
    }
    // getResourceName resolves the failing id to its full resource name for the message. The
    // thrown type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
