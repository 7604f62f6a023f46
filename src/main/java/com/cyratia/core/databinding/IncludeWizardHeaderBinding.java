/*
 * Wraps the include_wizard_header layout: a LinearLayout root with a Button, an ImageView, a
 * FontTextView icon, and title and subtitle FontTextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the five children by id and builds the binding,
 * or throws naming the first one it could not find.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeWizardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Attachment is left to the addView below, so bind always gets the layout's root. parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.include_wizard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWizardHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // findViewById searches the root and its descendants, so each id must match a view somewhere
    // under this root. Lookups run button, fontTextIcon, imageView, subtitle, title and stop at
    // the first miss.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fontTextIcon;
      FontTextView fontTextIcon = rootView.findViewById(id);
      if (fontTextIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FontTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // With all five found, the root is cast to LinearLayout. A root of another type throws
      // ClassCastException.
      return new IncludeWizardHeaderBinding((LinearLayout) rootView, button, fontTextIcon, imageView,
          subtitle, title);
    }
    // If only subtitle were missing, id would hold R.id.subtitle and the message would end in
    // id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
