/*
 * Wraps the fragment_recipients layout, whose root is a LinearLayout, and exposes five of its
 * children as typed final fields. Both inflate overloads end by passing the inflated root to bind.
 * bind looks up each child in turn and either builds the object through the private constructor or
 * throws naming the first ID it could not find. Nothing changes after construction.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

/**
 * A view binding for the resources of the layout file {@code fragment_recipients.xml}.
 * Note that to create an instance of this class, {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} could be used:
 * <pre>{@code
 * FragmentRecipientsBinding binding = FragmentRecipientsBinding.inflate(layoutInflater);
 * }</pre>
 * An instance of this class for an existing view may be found using the {@code bind} method:
 * <pre>{@code
 * FragmentRecipientsBinding binding = FragmentRecipientsBinding.bind(viewRoot);
 * }</pre>
 */
public final class FragmentRecipientsBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a LinearLayout; the type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five public fields are set once and never null, since the constructor is reached only
   * after every lookup in bind succeeded.
   */
  @NonNull
  public final BaseContainerView baseContainerViewRecipients;

  @NonNull
  public final RecyclerView recyclerViewRecipients;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutRecipients;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRecipientsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewRecipients,
      @NonNull RecyclerView recyclerViewRecipients, @NonNull SlateView slateViewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutRecipients, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewRecipients = baseContainerViewRecipients;
    this.recyclerViewRecipients = recyclerViewRecipients;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutRecipients = swipeRefreshLayoutRecipients;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated LinearLayout rather than parent;
    // attaching is done by hand just below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipientsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup; for example, if only R.id.slateView_empty is
    // absent, the first two lookups succeed, the third breaks, and the error names
    // slateView_empty.
    missingId: {
      id = R.id.baseContainerView_recipients;
      BaseContainerView baseContainerViewRecipients = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewRecipients == null) {
        break missingId;
      }

      id = R.id.recyclerView_recipients;
      RecyclerView recyclerViewRecipients = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecipients == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_recipients;
      SwipeRefreshLayout swipeRefreshLayoutRecipients = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout gets through all five lookups and then fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentRecipientsBinding((LinearLayout) rootView, baseContainerViewRecipients,
          recyclerViewRecipients, slateViewEmpty, swipeRefreshLayoutRecipients, toolbar);
    }
    // For example, "com.cyratia.cyratia:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the prefix plus the resource name of the
    // first absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
