/*
 * Binds a member view made of a ConstraintLayout root holding a circular image and a name
 * TextView. Callers inflate through either inflate method or bind an existing root. Bind resolves
 * the two children by id and throws, naming the missing id, if either is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView viewMemberImage;

  /**
   * A plain TextView here, unlike the FontTextView fields of the other row bindings.
   */
  @NonNull
  public final TextView viewMemberName;

  private ViewMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView viewMemberImage, @NonNull TextView viewMemberName) {
    this.rootView = rootView;
    this.viewMemberImage = viewMemberImage;
    this.viewMemberName = viewMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the member layout. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, and the exception below names
    // that id.
    missingId: {
      id = R.id.view_member_image;
      CircleImageView viewMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberImage == null) {
        break missingId;
      }

      // Searched only if the image was found. If both are missing, the message names the image id.
      id = R.id.view_member_name;
      TextView viewMemberName = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewMemberBinding((ConstraintLayout) rootView, viewMemberImage, viewMemberName);
    }
    // The numeric id is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
