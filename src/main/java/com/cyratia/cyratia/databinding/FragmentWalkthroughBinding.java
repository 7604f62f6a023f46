/*
 * Wraps the fragment_walkthrough layout in typed final fields: a RelativeLayout root with two
 * FontButtons, an image, a RadioGroup and three RadioButtons. Creation always goes through bind,
 * either directly or via inflate. bind fails fast with the resource name of the first of the seven
 * ids it cannot find. No logic beyond the lookups lives here.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.R;

public final class FragmentWalkthroughBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton buttonLogIn;

  @NonNull
  public final FontButton buttonSignUp;

  @NonNull
  public final ImageView imageViewLandingIsland;

  /**
   * The group and its three buttons are bound separately. bind finds each by id under the root and
   * does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroupEnv;

  @NonNull
  public final RadioButton radioProd;

  @NonNull
  public final RadioButton radioSoarStaging;

  @NonNull
  public final RadioButton radioStaging;

  private FragmentWalkthroughBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton buttonLogIn, @NonNull FontButton buttonSignUp,
      @NonNull ImageView imageViewLandingIsland, @NonNull RadioGroup radioGroupEnv,
      @NonNull RadioButton radioProd, @NonNull RadioButton radioSoarStaging,
      @NonNull RadioButton radioStaging) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.buttonSignUp = buttonSignUp;
    this.imageViewLandingIsland = imageViewLandingIsland;
    this.radioGroupEnv = radioGroupEnv;
    this.radioProd = radioProd;
    this.radioSoarStaging = radioSoarStaging;
    this.radioStaging = radioStaging;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, the root is added below before
    // bind, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before the lookup so the exit below reports the right one. For
    // example, if radio_staging is absent, the first six lookups succeed and id holds
    // R.id.radio_staging.
    missingId: {
      id = R.id.button_log_in;
      FontButton buttonLogIn = rootView.findViewById(id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      FontButton buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.imageView_landing_island;
      ImageView imageViewLandingIsland = rootView.findViewById(id);
      if (imageViewLandingIsland == null) {
        break missingId;
      }

      id = R.id.radioGroup_env;
      RadioGroup radioGroupEnv = rootView.findViewById(id);
      if (radioGroupEnv == null) {
        break missingId;
      }

      id = R.id.radio_prod;
      RadioButton radioProd = rootView.findViewById(id);
      if (radioProd == null) {
        break missingId;
      }

      id = R.id.radio_soar_staging;
      RadioButton radioSoarStaging = rootView.findViewById(id);
      if (radioSoarStaging == null) {
        break missingId;
      }

      id = R.id.radio_staging;
      RadioButton radioStaging = rootView.findViewById(id);
      if (radioStaging == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentWalkthroughBinding((RelativeLayout) rootView, buttonLogIn, buttonSignUp,
          imageViewLandingIsland, radioGroupEnv, radioProd, radioSoarStaging, radioStaging);
    }
    // Runs only after a break and turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
