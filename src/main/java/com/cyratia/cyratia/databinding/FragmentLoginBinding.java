/*
 * Gives typed access to the views of the fragment_login layout: the log-in and sign-up buttons and
 * their container, a ComposeView, an image, an information banner with its icon, text and action
 * image, and a text view for the selected environment. inflate builds the tree and passes it to
 * bind. bind checks the ten required children in a fixed order and stops at the first one missing.
 * The root must be a RelativeLayout, which getRoot returns with that type.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FontButton buttonLogIn;

  @NonNull
  public final FontButton buttonSignUp;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageViewLandingIsland;

  @NonNull
  public final MaterialCardView infoBanner;

  @NonNull
  public final ImageView infoBannerAction;

  @NonNull
  public final ImageView infoBannerIcon;

  @NonNull
  public final TextView infoBannerText;

  @NonNull
  public final TextView textSelectedEnvironment;

  /**
   * Reached only from bind, so each reference it stores has already been found non-null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull FontButton buttonLogIn,
      @NonNull FontButton buttonSignUp, @NonNull ComposeView composeView,
      @NonNull ImageView imageViewLandingIsland, @NonNull MaterialCardView infoBanner,
      @NonNull ImageView infoBannerAction, @NonNull ImageView infoBannerIcon,
      @NonNull TextView infoBannerText, @NonNull TextView textSelectedEnvironment) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonLogIn = buttonLogIn;
    this.buttonSignUp = buttonSignUp;
    this.composeView = composeView;
    this.imageViewLandingIsland = imageViewLandingIsland;
    this.infoBanner = infoBanner;
    this.infoBannerAction = infoBannerAction;
    this.infoBannerIcon = infoBannerIcon;
    this.infoBannerText = infoBannerText;
    this.textSelectedEnvironment = textSelectedEnvironment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root view and can be passed to
    // bind. Attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the ten ids is looked up under rootView. If, say, info_banner_icon is absent, the
   * first seven lookups pass, the eighth breaks out, and the exception names info_banner_icon.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_log_in;
      FontButton buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      FontButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.imageView_landing_island;
      ImageView imageViewLandingIsland = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLandingIsland == null) {
        break missingId;
      }

      id = R.id.info_banner;
      MaterialCardView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.info_banner_action;
      ImageView infoBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerAction == null) {
        break missingId;
      }

      id = R.id.info_banner_icon;
      ImageView infoBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerIcon == null) {
        break missingId;
      }

      id = R.id.info_banner_text;
      TextView infoBannerText = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerText == null) {
        break missingId;
      }

      id = R.id.text_selected_environment;
      TextView textSelectedEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedEnvironment == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast of rootView can still throw
      // ClassCastException if the root is another type.
      return new FragmentLoginBinding((RelativeLayout) rootView, buttonContainer, buttonLogIn,
          buttonSignUp, composeView, imageViewLandingIsland, infoBanner, infoBannerAction,
          infoBannerIcon, infoBannerText, textSelectedEnvironment);
    }
    // getResourceName turns the last id tried into its full name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
