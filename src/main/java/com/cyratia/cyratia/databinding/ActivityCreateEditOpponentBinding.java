/*
 * Binds the opponent create/edit layout, a LinearLayout root holding a base container, a
 * NestedScrollView wrapper, a toolbar and five ValidationTextInputLayout inputs for contact,
 * email, name, notes and phone. Callers obtain an instance only through inflate or bind; the
 * inflate paths build the tree from R.layout.activity_create_edit_opponent and then delegate to
 * bind. bind resolves all eight children by id before the private constructor runs. The first
 * absent child aborts the process with an exception naming its id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityCreateEditOpponentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout for getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewOpponentCreateEdit;

  /**
   * The element with this id must be a NestedScrollView, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollViewOpponentCreateEditWrapper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The five input fields share one type, so only their ids tell them apart; each is non-null once
   * the binding exists.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutOpponentContact;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutOpponentEmail;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutOpponentName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutOpponentNotes;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutOpponentPhone;

  /**
   * Five parameters share the ValidationTextInputLayout type, so the order in bind's call is what
   * keeps each view on its own field.
   */
  private ActivityCreateEditOpponentBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewOpponentCreateEdit,
      @NonNull NestedScrollView scrollViewOpponentCreateEditWrapper, @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutOpponentContact,
      @NonNull ValidationTextInputLayout validationTextInputLayoutOpponentEmail,
      @NonNull ValidationTextInputLayout validationTextInputLayoutOpponentName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutOpponentNotes,
      @NonNull ValidationTextInputLayout validationTextInputLayoutOpponentPhone) {
    this.rootView = rootView;
    this.baseContainerViewOpponentCreateEdit = baseContainerViewOpponentCreateEdit;
    this.scrollViewOpponentCreateEditWrapper = scrollViewOpponentCreateEditWrapper;
    this.toolbar = toolbar;
    this.validationTextInputLayoutOpponentContact = validationTextInputLayoutOpponentContact;
    this.validationTextInputLayoutOpponentEmail = validationTextInputLayoutOpponentEmail;
    this.validationTextInputLayoutOpponentName = validationTextInputLayoutOpponentName;
    this.validationTextInputLayoutOpponentNotes = validationTextInputLayoutOpponentNotes;
    this.validationTextInputLayoutOpponentPhone = validationTextInputLayoutOpponentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEditOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which means no layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEditOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens by hand next and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_edit_opponent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind leaves an already attached root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEditOpponentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups go in declaration order. If the notes and phone layouts are both missing, the
      // first six succeed and id holds R.id.validationTextInputLayout_opponent_notes at the break,
      // so phone is never checked.
      id = R.id.baseContainerView_opponent_create_edit;
      BaseContainerView baseContainerViewOpponentCreateEdit = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewOpponentCreateEdit == null) {
        break missingId;
      }

      id = R.id.scrollView_opponent_create_edit_wrapper;
      NestedScrollView scrollViewOpponentCreateEditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewOpponentCreateEditWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_opponent_contact;
      ValidationTextInputLayout validationTextInputLayoutOpponentContact = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutOpponentContact == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_opponent_email;
      ValidationTextInputLayout validationTextInputLayoutOpponentEmail = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutOpponentEmail == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_opponent_name;
      ValidationTextInputLayout validationTextInputLayoutOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutOpponentName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_opponent_notes;
      ValidationTextInputLayout validationTextInputLayoutOpponentNotes = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutOpponentNotes == null) {
        break missingId;
      }

      // Last check; reaching it means the seven earlier children were all found.
      id = R.id.validationTextInputLayout_opponent_phone;
      ValidationTextInputLayout validationTextInputLayoutOpponentPhone = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutOpponentPhone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ActivityCreateEditOpponentBinding((LinearLayout) rootView,
          baseContainerViewOpponentCreateEdit, scrollViewOpponentCreateEditWrapper, toolbar,
          validationTextInputLayoutOpponentContact, validationTextInputLayoutOpponentEmail,
          validationTextInputLayoutOpponentName, validationTextInputLayoutOpponentNotes,
          validationTextInputLayoutOpponentPhone);
    }
    // Runs only after a break, with id still naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
