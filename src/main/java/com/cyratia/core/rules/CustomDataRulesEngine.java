/*
 * Builds Android widgets for custom data fields and answers read and write permission questions
 * for them. createIconTextView turns a stored value into display text by field type, marks private
 * fields with an icon and attaches a tap intent to link-like values. createValidateable builds an
 * editable control for each field kind, and its listener writes changes back into the
 * CustomDatumAdapter. canUserReadField and canUserWriteField apply role checks; league data adds
 * team-level readable or editable flags and a commissioner override.
 */
package com.cyratia.core.rules;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.cyratia.api.models.items.CustomDatumAdapter;
import com.cyratia.core.R;
import com.cyratia.core.factory.IntentBuilder;
import com.cyratia.core.models.snapi.CustomField;
import com.cyratia.core.models.snapi.LeagueCustomDatum;
import com.cyratia.core.models.snapi.Role;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.ui.IValidateable;
import com.cyratia.core.views.ui.IconTextView;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.ValidationTextInputLayout;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class CustomDataRulesEngine {

    /**
     * Both switch statements compare the field type or kind against these exact strings. Any other
     * value falls through to the text and default branch.
     */
    public static final String CHECK_BOX = "Check Box";
    public static final String DATE = "Date";
    public static final String MENU = "Menu";
    public static final String TEXT = "Text";

    /**
     * Returns null when the field content is empty, so callers must be ready for no view.
     */
    public static IconTextView createIconTextView(
            CustomDatumAdapter customDatum,
            Context context) {
        if (!customDatum.getFieldContent().isEmpty()) {
            Intent intent = null;

            IconTextView customDataLabel = new IconTextView(context);

            String fieldTypeValue = "";

            switch (customDatum.getFieldType()) {
                case MENU:
                    // Menu values are shown with their first letter upper-cased.
                    fieldTypeValue = Utils.toUpperCaseFirst(customDatum.getFieldContent());
                    break;
                case CHECK_BOX:
                    // Only content "1" shows yes; any other value, "0" included, shows no.
                    if (customDatum.getFieldContent().equals("1")) {
                        fieldTypeValue = context.getString(R.string.global_yes);
                    } else {
                        fieldTypeValue = context.getString(R.string.global_no);
                    }
                    break;
                case DATE:
                    fieldTypeValue = "";

                    // Output is the full month name, then the day without padding, a comma and the
                    // four-digit year.
                    final DateTimeFormatter pattern = DateTimeFormat.forPattern("MMMM d, yyyy");
                    try {
                        // ISO parsing is tried first, then the locale's medium date format. If
                        // both fail, the text stays empty.
                        fieldTypeValue = DateTime.parse(customDatum.getFieldContent()).toString(pattern);
                    } catch (IllegalArgumentException e1) {
                        try {
                            fieldTypeValue = DateTime.parse(customDatum.getFieldContent(), DateTimeFormat.mediumDate()).toString(pattern);
                        } catch (IllegalArgumentException e2) {
                            //Silence
                        }
                    }

                    // The "--" placeholder always shows as blank.
                    if (customDatum.getFieldContent().equals("--")) {
                        fieldTypeValue = "";
                    }
                    break;
                case TEXT:
                default:
                    // Text fields and any unrecognised type show the raw content.
                    fieldTypeValue = customDatum.getFieldContent();
                    break;
            }

            if (customDatum.isPrivate()) {
                customDataLabel.setRightIcon("\uf15b");
            }

            // Link checks use the lowercased value; the intents receive the text as entered.
            // Twitter is checked before Facebook, and Facebook before generic web links.
            final String lowerText = fieldTypeValue.toLowerCase();

            // A field name alone can trigger a link. For example, a field named Twitter handle
            // holding someuser builds a Twitter intent from someuser.
            if (lowerText.contains("twitter.com") || customDatum.getFieldName().toLowerCase().contains("twitter")) {
                intent = IntentBuilder.buildTwitterIntent(fieldTypeValue, context);
            } else if (lowerText.contains("facebook.com") || customDatum.getFieldName().toLowerCase().contains("facebook")) {
                intent = IntentBuilder.buildFacebookIntent(fieldTypeValue, context);
            }
            else if (lowerText.contains("http") || lowerText.contains("https") || lowerText.contains("www.") || customDatum.getFieldName().toLowerCase().contains("website") || customDatum.getFieldName().toLowerCase().contains("blog")) {
                intent = IntentBuilder.buildWebsiteIntent(fieldTypeValue);
            }

            final Intent finalIntent = intent;
            // Only values matched to a link get a click listener, so plain values are not
            // tappable.
            if (finalIntent != null) {
                customDataLabel.setOnClickListener(v -> {
                    context.startActivity(finalIntent);
                });
            }

            // The label is the field name and the text is the formatted value from the switch
            // above.
            customDataLabel.setLabel(customDatum.getFieldName());
            customDataLabel.setText(fieldTypeValue);

            return customDataLabel;
        }

        return null;
    }

    /**
     * Builds an input control for the field kind and seeds it from customDatum. It also wires a
     * listener that stores edits with setValue. An unrecognised kind falls to a plain text field,
     * so a non-null control is returned for any kind string.
     */
    public static IValidateable createValidateable(CustomField field,
            final CustomDatumAdapter customDatum,
            final Context context) {
        IValidateable validateableField = null;
        switch (field.getKind()) {
            case MENU:
                // Inflated with no parent, so the caller has to add the control to a layout.
                ValidationTextInputLayout menuField = (ValidationTextInputLayout) LayoutInflater.from(context).inflate(R.layout.include_validation_text_input, null);
                menuField.setHint(field.getName());
                menuField.setEntries(field.getOptionsEntries());
                menuField.setMode(1);
                validateableField = menuField;
                if (!customDatum.getFieldContent().isEmpty()) {
                    menuField.setText(customDatum.getFieldContent());
                } else {
                    menuField.setText("");
                }
                // Only the after-change callback acts, and it stores the whole current text on
                // each edit, including an empty string.
                menuField.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
                    @Override
                    public void onAfterTextChanged(
                            Editable editable) {
                        customDatum.setValue(editable.toString());
                    }

                    @Override
                    public void onBeforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after) {

                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s,
                            int start,
                            int before,
                            int count) {

                    }
                });
                break;
            case CHECK_BOX:
                MultilineSwitch checkBoxField = new MultilineSwitch(context);
                checkBoxField.setTitle(field.getName());
                checkBoxField.setDescription(field.getHelpText());
                validateableField = checkBoxField;
                // Empty content leaves the switch in its default state. Otherwise "1" checks it
                // and any other value unchecks it.
                if (!customDatum.getFieldContent().isEmpty()) {
                    checkBoxField.setChecked(customDatum.getFieldContent().equals("1"));
                }
                checkBoxField.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Stored as "1" or "0", the same values createIconTextView reads.
                    customDatum.setValue((isChecked ? "1" : "0"));
                });
                break;
            case DATE:
                final ValidationTextInputLayout date = (ValidationTextInputLayout) LayoutInflater.from(context).inflate(R.layout.include_validation_text_input, null);
                date.setHint(field.getName());
                date.setMode(3);
                validateableField = date;

                String value = customDatum.getFieldContent();

                // Uses the same two-step parse as the display path. A value neither format accepts
                // leaves no date selected.
                if (!TextUtils.isEmpty(value)) {
                    try {
                        date.setDate(DateTime.parse(value));
                    } catch (IllegalArgumentException e1) {
                        try {
                            date.setDate(DateTime.parse(value, DateTimeFormat.mediumDate()));
                        } catch (IllegalArgumentException e2) {
                            //Silence
                        }
                    }
                }


                date.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
                    @Override
                    public void onAfterTextChanged(final Editable editable) {
                        // Clearing the text leaves the stored value unchanged. Otherwise the
                        // selected date is stored as ISO yyyy-MM-dd, which the first parse attempt
                        // above reads back.
                        if (!TextUtils.isEmpty(editable.toString())) {
                            customDatum.setValue(ISODateTimeFormat.date().print(date.getSelectedDateTime()));
                        }
                    }

                    @Override
                    public void onBeforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after) {

                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s,
                            int start,
                            int before,
                            int count) {

                    }
                });
                break;
            case TEXT:
            default:
                // Text fields and any unrecognised kind get a plain input that stores its text on
                // each change.
                ValidationTextInputLayout textField = (ValidationTextInputLayout) LayoutInflater.from(context).inflate(R.layout.include_validation_text_input, null);
                textField.setHint(field.getName());
                validateableField = textField;
                if (!customDatum.getFieldContent().isEmpty()) {
                    textField.setText(customDatum.getFieldContent());
                } else {
                    textField.setText("");
                }
                textField.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
                    @Override
                    public void onAfterTextChanged(
                            Editable editable) {
                        customDatum.setValue(editable.toString());
                    }

                    @Override
                    public void onBeforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after) {

                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s,
                            int start,
                            int before,
                            int count) {

                    }
                });

                break;
        }

        return validateableField;

    }

    /**
     * A non-league field is readable when it is public, when the role is a manager or owner, or
     * when the role's parent id equals the datum's member id. For example, a private field with
     * member id 7 is readable by a plain role whose parent id is 7.
     */
    public static boolean canUserReadField(CustomDatumAdapter customDatum, Role currentRole) {

        if (customDatum instanceof LeagueCustomDatum) {
            // Commissioners read any league field regardless of the team flag. Everyone else also
            // needs isTeamReadable before the usual checks apply.
            return currentRole.isCommissioner() || (((LeagueCustomDatum) customDatum).isTeamReadable() && (currentRole.isManagerOrOwner() || !customDatum.isPrivate() || Objects.equals(customDatum.getMemberId(), currentRole.getParentId())));
        }

        return (!customDatum.isPrivate() || currentRole.isManagerOrOwner() || Objects.equals(customDatum.getMemberId(), currentRole.getParentId()));
    }

    /**
     * Works like canUserReadField, but privacy plays no part: a public field is still not writable
     * by a plain role whose parent id differs.
     */
    public static boolean canUserWriteField(CustomDatumAdapter customDatum, Role currentRole){

        if (customDatum instanceof LeagueCustomDatum) {
            // Commissioners write any league field. Others need isTeamEditable plus manager or
            // owner status or a parent id match.
            return currentRole.isCommissioner() || (((LeagueCustomDatum) customDatum).isTeamEditable() && (currentRole.isManagerOrOwner() || Objects.equals(customDatum.getMemberId(), currentRole.getParentId())));
        }

        // For example, a non-league field with member id 7 is writable by a manager or by a role
        // with parent id 7, and by no one else.
        return currentRole.isManagerOrOwner() || Objects.equals(customDatum.getMemberId(), currentRole.getParentId());
    }
}
