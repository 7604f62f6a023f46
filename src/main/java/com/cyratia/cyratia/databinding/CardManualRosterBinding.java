/*
 * Binds the manual roster card layout to typed fields for its inner linear layout and three input
 * layouts. Inflating goes through bind, which looks up those four children by id in order and
 * throws on the first one missing, naming its id. The root CardView is returned by getRoot and
 * also stored in cardViewTeam.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class CardManualRosterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewTeam;

  @NonNull
  public final LinearLayout linearLayoutCardManualRoster;

  /**
   * The three input fields are of the ValidationTextInputLayout type, so each id must be on an
   * element of that class in the layout or bind fails with ClassCastException.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCardManualRosterEmail;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCardManualRosterFirstName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCardManualRosterLastName;

  private CardManualRosterBinding(@NonNull CardView rootView, @NonNull CardView cardViewTeam,
      @NonNull LinearLayout linearLayoutCardManualRoster,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCardManualRosterEmail,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCardManualRosterFirstName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCardManualRosterLastName) {
    this.rootView = rootView;
    this.cardViewTeam = cardViewTeam;
    this.linearLayoutCardManualRoster = linearLayoutCardManualRoster;
    this.validationTextInputLayoutCardManualRosterEmail = validationTextInputLayoutCardManualRosterEmail;
    this.validationTextInputLayoutCardManualRosterFirstName = validationTextInputLayoutCardManualRosterFirstName;
    this.validationTextInputLayoutCardManualRosterLastName = validationTextInputLayoutCardManualRosterLastName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManualRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardManualRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToRoot stays false so the card
    // itself comes back, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.card_manual_roster, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardManualRosterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, so the throw below reports the first absent view in lookup order.
    missingId: {
      // The root must be a CardView; this cast throws ClassCastException otherwise, before any
      // child is searched.
      CardView cardViewTeam = (CardView) rootView;

      id = R.id.linearLayout_card_manual_roster;
      LinearLayout linearLayoutCardManualRoster = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCardManualRoster == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_card_manual_roster_email;
      ValidationTextInputLayout validationTextInputLayoutCardManualRosterEmail = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCardManualRosterEmail == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_card_manual_roster_first_name;
      ValidationTextInputLayout validationTextInputLayoutCardManualRosterFirstName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCardManualRosterFirstName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_card_manual_roster_last_name;
      ValidationTextInputLayout validationTextInputLayoutCardManualRosterLastName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCardManualRosterLastName == null) {
        break missingId;
      }

      return new CardManualRosterBinding((CardView) rootView, cardViewTeam,
          linearLayoutCardManualRoster, validationTextInputLayoutCardManualRosterEmail,
          validationTextInputLayoutCardManualRosterFirstName,
          validationTextInputLayoutCardManualRosterLastName);
    }
    // For example, if the first-name field is missing, the linear layout and email lookups
    // succeeded, id is the first-name id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
