/*
 * Binds one game roster entry: two text views for a name and a sub line, and a circular user
 * image. The inflate overloads build the entry from its layout and pass the root to bind. bind
 * resolves the three children by ID and either returns a binding holding all of them or throws,
 * naming the first missing one. getRoot exposes the entry's ConstraintLayout, for example to add
 * it to a list or container.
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

public final class ViewPgrGameRosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pgrGameRosterName;

  @NonNull
  public final TextView pgrGameRosterSub;

  @NonNull
  public final CircleImageView pgrGameRosterUserImage;

  private ViewPgrGameRosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pgrGameRosterName, @NonNull TextView pgrGameRosterSub,
      @NonNull CircleImageView pgrGameRosterUserImage) {
    this.rootView = rootView;
    this.pgrGameRosterName = pgrGameRosterName;
    this.pgrGameRosterSub = pgrGameRosterSub;
    this.pgrGameRosterUserImage = pgrGameRosterUserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPgrGameRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the entry is detached and has no container layout parameters
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPgrGameRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the entry suitable layout parameters, while the inflater leaves attaching
    // to the addView below. That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pgr_game_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPgrGameRosterBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Every lookup that fails breaks out of this labeled block. If all three succeed, the return
    // inside it is reached, so the throw after the block never runs.
    missingId: {
      id = R.id.pgr_game_roster_name;
      TextView pgrGameRosterName = ViewBindings.findChildViewById(rootView, id);
      if (pgrGameRosterName == null) {
        break missingId;
      }

      id = R.id.pgr_game_roster_sub;
      TextView pgrGameRosterSub = ViewBindings.findChildViewById(rootView, id);
      if (pgrGameRosterSub == null) {
        break missingId;
      }

      id = R.id.pgr_game_roster_user_image;
      CircleImageView pgrGameRosterUserImage = ViewBindings.findChildViewById(rootView, id);
      if (pgrGameRosterUserImage == null) {
        break missingId;
      }

      // Casting to ConstraintLayout needs the layout's top element to be one; the image field's
      // declared type also has to match the view found for its ID.
      return new ViewPgrGameRosterBinding((ConstraintLayout) rootView, pgrGameRosterName,
          pgrGameRosterSub, pgrGameRosterUserImage);
    }
    // Only a failed lookup leads here. For example, a missing name view reports
    // "com.cyratia.cyratia:id/pgr_game_roster_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
