package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltetia.roktsdk.Widget;
import com.cyratia.cyratia.R;

/**
 * A view binding for the resources of the layout file {@code fragment_rokt.xml}.
 * Note that to create an instance of this class, {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} could be used:
 * <pre>{@code
 * FragmentRoktBinding binding = FragmentRoktBinding.inflate(layoutInflater);
 * }</pre>
 * An instance of this class for an existing view may be found using the {@code bind} method:
 * <pre>{@code
 * FragmentRoktBinding binding = FragmentRoktBinding.bind(viewRoot);
 * }</pre>
 */
public final class FragmentRoktBinding implements ViewBinding {
  /**
   * The root passed to bind must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Widget roktWidget;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRoktBinding(@NonNull ConstraintLayout rootView, @NonNull Widget roktWidget,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.roktWidget = roktWidget;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives LayoutParams only; with attachToParent true, a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentRoktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rokt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoktBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // A view with this ID that is not a Widget throws ClassCastException on assignment instead
      // of reaching the missing-view path.
      id = R.id.roktWidget;
      Widget roktWidget = ViewBindings.findChildViewById(rootView, id);
      if (roktWidget == null) {
        break missingId;
      }

      // A shared ID: if several views below rootView carry it, the first match found is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRoktBinding((ConstraintLayout) rootView, roktWidget, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
