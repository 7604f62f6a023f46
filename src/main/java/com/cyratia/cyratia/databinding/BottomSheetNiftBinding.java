/*
 * Binds the bottom_sheet_nift layout, a LinearLayout root holding two FontButton and two
 * FontTextView children, to public fields. inflate builds the view tree and calls bind. bind looks
 * each child up by id and constructs the binding only when all four are present; otherwise it
 * throws with the name of the first missing id.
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
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class BottomSheetNiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton getGiftButton;

  @NonNull
  public final FontTextView niftDescriptionFontTextView;

  @NonNull
  public final FontTextView niftTitleFontTextView;

  @NonNull
  public final FontButton noThanksButton;

  private BottomSheetNiftBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton getGiftButton, @NonNull FontTextView niftDescriptionFontTextView,
      @NonNull FontTextView niftTitleFontTextView, @NonNull FontButton noThanksButton) {
    this.rootView = rootView;
    this.getGiftButton = getGiftButton;
    this.niftDescriptionFontTextView = niftDescriptionFontTextView;
    this.niftTitleFontTextView = niftTitleFontTextView;
    this.noThanksButton = noThanksButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without container layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_nift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. With
    // getGiftButton present and niftDescriptionFontTextView absent, the exception names
    // niftDescriptionFontTextView and the last two lookups are skipped.
    missingId: {
      id = R.id.getGiftButton;
      FontButton getGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (getGiftButton == null) {
        break missingId;
      }

      id = R.id.niftDescriptionFontTextView;
      FontTextView niftDescriptionFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (niftDescriptionFontTextView == null) {
        break missingId;
      }

      id = R.id.niftTitleFontTextView;
      FontTextView niftTitleFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (niftTitleFontTextView == null) {
        break missingId;
      }

      id = R.id.noThanksButton;
      FontButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the view passed to bind has a different
      // root type.
      return new BottomSheetNiftBinding((LinearLayout) rootView, getGiftButton,
          niftDescriptionFontTextView, niftTitleFontTextView, noThanksButton);
    }
    // Only a break reaches here; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
