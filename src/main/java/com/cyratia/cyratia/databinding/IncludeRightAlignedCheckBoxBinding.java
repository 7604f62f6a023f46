/*
 * Wraps the inflated include_right_aligned_check_box layout and exposes its check box and two text
 * views as typed fields, so callers need no repeated id lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds each child, casts the root to
 * RelativeLayout and returns the holder. bind can also be called directly on a view tree built
 * elsewhere. A tree that lacks any of the three ids fails at once with an exception naming that
 * id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeRightAlignedCheckBoxBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; each public field is a view found beneath it by
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox rightAlignedCheckBoxCheckBox;

  @NonNull
  public final FontTextView rightAlignedCheckBoxDescription;

  @NonNull
  public final FontTextView rightAlignedCheckBoxTitle;

  private IncludeRightAlignedCheckBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox rightAlignedCheckBoxCheckBox,
      @NonNull FontTextView rightAlignedCheckBoxDescription,
      @NonNull FontTextView rightAlignedCheckBoxTitle) {
    this.rootView = rootView;
    this.rightAlignedCheckBoxCheckBox = rightAlignedCheckBoxCheckBox;
    this.rightAlignedCheckBoxDescription = rightAlignedCheckBoxDescription;
    this.rightAlignedCheckBoxTitle = rightAlignedCheckBoxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightAlignedCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightAlignedCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies suitable layout parameters; attaching is done
    // separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.include_right_aligned_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRightAlignedCheckBoxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.right_aligned_check_box_check_box;
      AppCompatCheckBox rightAlignedCheckBoxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCheckBoxCheckBox == null) {
        break missingId;
      }

      id = R.id.right_aligned_check_box_description;
      FontTextView rightAlignedCheckBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCheckBoxDescription == null) {
        break missingId;
      }

      id = R.id.right_aligned_check_box_title;
      FontTextView rightAlignedCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCheckBoxTitle == null) {
        break missingId;
      }

      // All three lookups have succeeded by now, so the only remaining failure is a
      // ClassCastException when the root is not a RelativeLayout.
      return new IncludeRightAlignedCheckBoxBinding((RelativeLayout) rootView,
          rightAlignedCheckBoxCheckBox, rightAlignedCheckBoxDescription, rightAlignedCheckBoxTitle);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // its full name, such as package:id/right_aligned_check_box_title, so the message shows which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
