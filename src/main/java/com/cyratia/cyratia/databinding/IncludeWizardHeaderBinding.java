/*
 * Binds the wizard header layout: a LinearLayout root with a button, an image, an icon text view,
 * and title and subtitle text views. inflate creates it unattached, attaches it when requested and
 * passes the root to bind. bind finds the five children by id in a fixed order, casts the root,
 * and throws naming the first id that is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeWizardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids behind these fields are generic names such as button and title; lookups are confined
   * to this root's subtree, so views with the same ids elsewhere on a screen are not picked up.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final FontTextView fontTextIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView title;

  private IncludeWizardHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FontTextView fontTextIcon, @NonNull ImageView imageView,
      @NonNull FontTextView subtitle, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.fontTextIcon = fontTextIcon;
    this.imageView = imageView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWizardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWizardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the header root comes back even when a parent is given, and the
    // parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.include_wizard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWizardHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the constructor's order, so when both button and title are missing, the
      // error names button.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fontTextIcon;
      FontTextView fontTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontTextIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, after every child
      // has already been found.
      return new IncludeWizardHeaderBinding((LinearLayout) rootView, button, fontTextIcon,
          imageView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
