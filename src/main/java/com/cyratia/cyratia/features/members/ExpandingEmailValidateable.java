/*
 * Manages email rows through the ExpandingValidateable base class. createItem makes a blank
 * address, getItemView inflates a validated text row for an address, and updateItemView shows a
 * settings cog only on rows that hold text. The cog opens a dialog whose OK button builds an
 * edited copy, stores it in mChangedEmailAddresses and moves the row's tag to that copy. getItems
 * and getChangedItems walk the rows in order and merge dialog edits with typed text;
 * getChangedItems also records emptied saved rows in getDeletedItems. hasChanged adds dialog edits
 * to the base class's answer.
 */
package com.cyratia.cyratia.features.members;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.core.views.ui.ExpandingValidateable;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Expanding list of email rows, the email counterpart of ExpandingPhoneValidateable. Each row's tag
 * holds its EmailAddress. Edits made in the settings dialog are kept in mChangedEmailAddresses.
 */
public class ExpandingEmailValidateable extends ExpandingValidateable<EmailAddress> {
    /**
     * Invites can only be sent for a member who has not joined yet.
     */
    private boolean mMemberIsAccepted = false;
    /**
     * Holds at most one entry per address, because the OK handler removes an equal entry before
     * adding. Lookups here use EmailAddress equality.
     */
    private final ArrayList<EmailAddress> mChangedEmailAddresses = new ArrayList<>();

    public ExpandingEmailValidateable(Context context) {
        super(context);
    }

    public ExpandingEmailValidateable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandingEmailValidateable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read when the settings dialog opens, so set it before a row's cog is tapped.
     */
    public void setMemberIsAccepted(boolean memberIsAccepted) {
        mMemberIsAccepted = memberIsAccepted;
    }

    @Override
    protected EmailAddress createItem() {
        // An empty id marks a new, unsaved row.
        return new EmailAddress("", false, true, "", "", "", "", false, "", false, true);
    }

    @Override
    protected void updateItemView(ValidationTextInputLayout itemView) {
        // A row that holds text gets the cog; emptying the row removes the cog and its listener.
        if (!itemView.isEmpty()) {
            itemView.setRightDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cog));
            itemView.setRightDrawableClickListener(() -> onItemClicked((EmailAddress) itemView.getTag()));
        } else {
            itemView.setRightDrawable(null);
            itemView.setRightDrawableClickListener(null);
        }
    }

    @Override
    protected ValidationTextInputLayout getItemView(final EmailAddress item) {
        // Inflated without being attached to this view.
        ValidationTextInputLayout itemView = (ValidationTextInputLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_validation_text_input, this, false);
        itemView.setHint(getContext().getString(R.string.email));
        itemView.isRequired(false);
        itemView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        itemView.addValidation(
            new ValidationTextInputLayout.Validator() {
                @Override
                public boolean isValid(CharSequence text) {
                    return text.length() == 0 || Patterns.EMAIL_ADDRESS.matcher(text).matches();
                }

                @Override
                public String getError() {
                    return getContext().getString(R.string.member_owners_invalid_email);
                }
            });

        // A new row starts with no text and no cog.
        if (item.getId().isEmpty()) {
            itemView.setRightDrawable(null);
            itemView.setRightDrawableClickListener(null);
        } else {
            itemView.setText(item.getEmail());
            itemView.setRightDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cog));
            // The listener reads the row's tag when tapped instead of capturing item. After the
            // dialog retags the row, the next tap opens the edited copy.
            itemView.setRightDrawableClickListener(() -> onItemClicked((EmailAddress) itemView.getTag()));
        }

        return itemView;
    }

    /**
     * Shows the error on the first email row, the address an invite is sent to.
     */
    public void setError(String error) {
        // With no rows, the error is dropped.
        if (getChildCount() > 0) {
            ((ValidationTextInputLayout) getChildAt(0)).setError(error);
        }
    }

    /**
     * Every email row that holds text, with the typed address and any dialog edits applied.
     */
    public List<EmailAddress> getItems() {
        final List<EmailAddress> items = new ArrayList<>();
        for (int position = 0; position < getChildCount(); position++) {
            ValidationTextInputLayout itemView = (ValidationTextInputLayout) getChildAt(position);
            EmailAddress item = (EmailAddress) itemView.getTag();
            // Uses the dialog-edited copy when one is stored for this address.
            if (mChangedEmailAddresses.contains(item)) {
                item = mChangedEmailAddresses.get(mChangedEmailAddresses.indexOf(item));
            }
            // Rows left empty are skipped; with three rows and the second one cleared, two
            // addresses come back.
            if (!itemView.isEmpty()) {
                items.add(new EmailAddress.Builder(item)
                        .email(itemView.toString())
                        .build());
            }
        }
        return items;
    }

    @Override
    public List<EmailAddress> getChangedItems() {
        // Same bookkeeping as the phone list: items is a copy of the changed list.
        final List<EmailAddress> items = new ArrayList<>(mChangedEmailAddresses);
        for (int position = 0; position < getChildCount(); position++) {
            ValidationTextInputLayout itemView = (ValidationTextInputLayout) getChildAt(position);
            EmailAddress item = (EmailAddress) itemView.getTag();
            // Only rows whose text changed are examined here. Edits made only in the dialog are
            // already in items from the copy.
            if (itemView.hasChanged()) {
                if (items.contains(item)) {
                    // The stored copy is taken out and used as the base, so the address appears
                    // once and keeps its dialog edits.
                    item = items.remove(items.indexOf(item));
                }
                // Typed text replaces the address's email. An emptied row whose address has an id
                // is added once to getDeletedItems and is not returned; an emptied new row is
                // simply dropped.
                if (!itemView.isEmpty()) {
                    items.add(new EmailAddress.Builder(item)
                            .email(itemView.toString())
                            .build());
                } else if (!item.getId().isEmpty() && !getDeletedItems().contains(item)) {
                    getDeletedItems().add(item);
                }
            }
        }
        return items;
    }

    @Override
    protected void onItemClicked(final EmailAddress item) {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_email_config, null);
        ValidationTextInputLayout label = (ValidationTextInputLayout) dialogLayout.findViewById(R.id.validationTextInputLayout_email_config_label);
        MultilineSwitch inviteSwitch = (MultilineSwitch) dialogLayout.findViewById(R.id.multiline_switch_email_config_invite);
        MultilineSwitch receiveTeamSwitch = (MultilineSwitch) dialogLayout.findViewById(R.id.multiline_switch_email_config_receive_team);
        MultilineSwitch privateSwitch = (MultilineSwitch) dialogLayout.findViewById(R.id.multiline_switch_email_config_private);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(dialogLayout)
                .setPositiveButton(getContext().getString(R.string.global_ok), (dialog, whichButton) -> {
                    // Built from item, so any fields the dialog does not show are kept.
                    EmailAddress email = new EmailAddress.Builder(item)
                            .label(label.toString())
                            .receiveTeamEmails(receiveTeamSwitch.isChecked())
                            .hidden(privateSwitch.isChecked())
                            .invited(inviteSwitch.isChecked())
                            .build();
                    mChangedEmailAddresses.remove(item);
                    mChangedEmailAddresses.add(email);
                    for (int position = 0; position < getChildCount(); position++) {
                        // Tags are compared by identity, so only rows holding this exact instance
                        // are retagged.
                        if (getChildAt(position).getTag() == item) getChildAt(position).setTag(email);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(getContext().getString(R.string.global_cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        // Delete is offered only for addresses that already carry a member id.
        if (!item.getMemberId().isEmpty()) {
            // The base class's removeItemView does the removal of the row.
            builder.setNeutralButton(getContext().getString(R.string.global_delete), (dialog, whichButton) -> {
                removeItemView(item);
                dialog.dismiss();
            });
        }

        label.setText(item.getLabel());
        // When the switch is hidden it still holds item.isInvited(), so pressing OK leaves the
        // invited flag unchanged.
        inviteSwitch.setVisibility(!mMemberIsAccepted && item.isInvitable() ? View.VISIBLE : View.GONE);
        inviteSwitch.setChecked(item.isInvited());
        receiveTeamSwitch.setChecked(item.getReceivesTeamEmails());
        privateSwitch.setChecked(item.isHidden());

        builder.show();
    }

    @Override
    public boolean hasChanged() {
        // True after any dialog OK, even if that edit changed nothing.
        return super.hasChanged() || !mChangedEmailAddresses.isEmpty();
    }
}
