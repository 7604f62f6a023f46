package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

/**
 * A view binding for the resources of the layout file {@code fragment_role_resolver.xml}.
 * Note that to create an instance of this class, {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} could be used:
 * <pre>{@code
 * FragmentRoleResolverBinding binding = FragmentRoleResolverBinding.inflate(layoutInflater);
 * }</pre>
 * An instance of this class for an existing view may be found using the {@code bind} method:
 * <pre>{@code
 * FragmentRoleResolverBinding binding = FragmentRoleResolverBinding.bind(viewRoot);
 * }</pre>
 */
public final class FragmentRoleResolverBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout after both lookups succeed; any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewRoleResolver;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewStub;

  private FragmentRoleResolverBinding(@NonNull FrameLayout rootView,
      @NonNull BaseContainerView baseContainerViewRoleResolver, @NonNull View viewStub) {
    this.rootView = rootView;
    this.baseContainerViewRoleResolver = baseContainerViewRoleResolver;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleResolverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only; passing true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentRoleResolverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_role_resolver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleResolverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseContainerView_role_resolver;
      BaseContainerView baseContainerViewRoleResolver = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewRoleResolver == null) {
        break missingId;
      }

      // Because the type is View, this lookup can fail only by absence, never by class.
      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentRoleResolverBinding((FrameLayout) rootView,
          baseContainerViewRoleResolver, viewStub);
    }
    // For example, "com.cyratia.cyratia:id/view_stub" when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
