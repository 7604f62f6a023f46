/*
 * Manages the phone number rows of the contact form on top of the generic ExpandingValidateable.
 * Each row is a ValidationTextInputLayout whose tag holds its PhoneNumber. Rows with text carry a
 * cog drawable that opens a dialog for the label and the private flag. Dialog edits are kept in
 * mChangedPhoneNumbers, and getChangedItems merges them with the rows' current text while moving
 * emptied saved rows into the deleted list. An optional digits pattern, set through
 * configurePhoneNumber, adds a check to rows built after it is set.
 */
package com.cyratia.cyratia.features.members;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cyratia.api.models.snapi.Item;
import com.cyratia.core.models.snapi.PhoneNumber;
import com.cyratia.core.views.ui.ExpandingValidateable;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ExpandingPhoneValidateable extends ExpandingValidateable<PhoneNumber> {
    /**
     * An empty value means new rows get no pattern check.
     */
    private String mPhoneNumberRegEx = "";
    /**
     * Holds numbers edited through the dialog, each with its new label and private flag. Any entry
     * here makes hasChanged true.
     */
    private final ArrayList<PhoneNumber> mChangedPhoneNumbers = new ArrayList<>();

    public ExpandingPhoneValidateable(Context context) {
        super(context);
    }

    public ExpandingPhoneValidateable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandingPhoneValidateable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configurePhoneNumber(String regEx){
        mPhoneNumberRegEx = regEx;
    }

    @Override
    protected PhoneNumber createItem() {
        PhoneNumber number = PhoneNumber.Companion.fromItem(new Item());
        return new PhoneNumber.Builder(number)
                .smsEnabled(false)
                .preferred(true)
                .hidden(false)
                .build();
    }

    @Override
    protected void updateItemView(ValidationTextInputLayout itemView) {
        // The cog, and with it the dialog, is offered only while the row has text; clearing the
        // row removes both.
        if (!itemView.isEmpty()){
            itemView.setRightDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cog));
            itemView.setRightDrawableClickListener(() -> onItemClicked((PhoneNumber) itemView.getTag()));
        } else {
            itemView.setRightDrawable(null);
            itemView.setRightDrawableClickListener(null);
        }
    }

    @Override
    protected ValidationTextInputLayout getItemView(final PhoneNumber item) {
        ValidationTextInputLayout itemView = (ValidationTextInputLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_validation_text_input, this, false);
        itemView.setHint(getContext().getString(R.string.member_phone));
        itemView.isRequired(false);
        itemView.setInputType(InputType.TYPE_CLASS_PHONE);


        // The check is attached only if a pattern is set when the row is built. Non-digits are
        // stripped first: with \d{10}, "(555) 123-4567" becomes "5551234567" and passes, while
        // "555-1234" leaves seven digits and fails. matches() requires the whole digit string to
        // fit.
        if (!mPhoneNumberRegEx.isEmpty()) {
            itemView.addValidation(
                new ValidationTextInputLayout.Validator() {
                    @Override
                    public boolean isValid(CharSequence text) {
                        String number = text.toString().replaceAll("[^0-9]", "");
                        return Pattern.compile(mPhoneNumberRegEx).matcher(number).matches();
                    }

                    @Override
                    public String getError() {
                        return getContext().getString(R.string.phone_invalid);
                    }
                });
        }
        // An empty id marks a number not yet saved, so its row stays blank with no cog. A saved
        // number is shown with the cog attached.
        if (item.getId().isEmpty()) {
            itemView.setRightDrawable(null);
            itemView.setRightDrawableClickListener(null);
        } else {
            itemView.setText(item.getPhoneNumber());
            itemView.setRightDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cog));
            itemView.setRightDrawableClickListener(() -> onItemClicked((PhoneNumber) itemView.getTag()));
        }

        return itemView;
    }

    @Override
    public List<PhoneNumber> getChangedItems() {
        // items is a copy of mChangedPhoneNumbers, so entries added here do not stay in the field.
        final List<PhoneNumber> items = new ArrayList<>(mChangedPhoneNumbers);
        // For each row whose text changed, any entry equal to its tag, such as one from the
        // dialog, is taken out and re-added with the row's current text and marked preferred.
        // Dialog edits and typed text thus end up in one entry. A changed row that is now empty
        // and has a saved id is instead added once to the deleted list, so calling this method
        // changes that list.
        for (int position = 0; position < getChildCount(); position++) {
            ValidationTextInputLayout itemView = (ValidationTextInputLayout) getChildAt(position);
            PhoneNumber item = (PhoneNumber) itemView.getTag();
            if (itemView.hasChanged()) {
                if (items.contains(item)) {
                    item = items.remove(items.indexOf(item));
                }
                if (!itemView.isEmpty()) {
                    items.add(new PhoneNumber.Builder(item)
                            .phone(itemView.toString())
                            .preferred(true)
                            .build());
                } else if (!item.getId().isEmpty() && !getDeletedItems().contains(item)) {
                    getDeletedItems().add(item);
                }
            }
        }
        return items;
    }

    @Override
    protected void onItemClicked(final PhoneNumber item) {
        // The dialog edits only the label and the private flag; the receive-text switch and the
        // carrier field are hidden. OK appends the edited copy to mChangedPhoneNumbers. Delete,
        // offered only when the number has a member id, calls removeItemView with the item.
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_phone_config, null);
        ValidationTextInputLayout label = (ValidationTextInputLayout) dialogLayout.findViewById(R.id.validationTextInputLayout_phone_config_label);
        MultilineSwitch receiveSwitch = (MultilineSwitch) dialogLayout.findViewById(R.id.multiline_switch_phone_config_receive_txt);
        ValidationTextInputLayout carrier = (ValidationTextInputLayout) dialogLayout.findViewById(R.id.validationTextInputLayout_phone_config_carrier);
        MultilineSwitch privateSwitch = (MultilineSwitch) dialogLayout.findViewById(R.id.multiline_switch_phone_config_private);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(dialogLayout)
                .setPositiveButton(getContext().getString(R.string.global_ok), (dialog, whichButton) -> {
                    PhoneNumber number = new PhoneNumber.Builder(item)
                            .label(label.toString())
                            .hidden(privateSwitch.isChecked())
                            .build();
                    mChangedPhoneNumbers.add(number);
                    dialog.dismiss();
                })
                .setNegativeButton(getContext().getString(R.string.global_cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        if (!item.getMemberId().isEmpty()) {
            builder.setNeutralButton(getContext().getString(R.string.global_delete), (dialog, whichButton) -> {
                removeItemView(item);
                dialog.dismiss();
            });
        }
        builder.create();

        label.setText(item.getLabel());
        receiveSwitch.setVisibility(View.GONE);
        carrier.setVisibility(View.GONE);
        privateSwitch.setChecked(item.isHidden());

        builder.show();
    }

    @Override
    public boolean hasChanged() {
        // Dialog edits count as changes even when no row's text changed.
        return super.hasChanged() || !mChangedPhoneNumbers.isEmpty();
    }
}
