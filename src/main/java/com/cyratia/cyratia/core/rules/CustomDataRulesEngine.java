/*
 * Turns custom data fields into views and decides who may see or change them. createIconTextView
 * builds a read-only row whose text depends on the field type, and which opens a Twitter, Facebook
 * or web link when tapped. createValidateable builds an editable widget chosen by the field's kind
 * and writes every edit straight back into the given CustomDatumAdapter, so the datum changes as
 * the user types. canUserReadField and canUserWriteField apply role rules, with stricter,
 * commissioner-first rules for league data. Types and kinds are matched against the four string
 * constants.
 */
package com.cyratia.cyratia.core.rules;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.api.models.snapi.items.CustomDatumAdapter;
import com.cyratia.cyratia.core.factory.IntentBuilder;
import com.cyratia.cyratia.core.models.snapi.CustomField;
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.IValidateable;
import com.cyratia.cyratia.core.views.ui.IconTextView;
import com.cyratia.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class CustomDataRulesEngine {

    /**
     * Both switches match these names with String equality; any other value takes the default
     * branch, which treats the content as plain text.
     */
    public final static String CHECK_BOX = "Check Box";
    public final static String TEXT = "Text";
    public final static String DATE = "Date";
    public final static String MENU = "Menu";

    /**
     * Returns null when the content is empty so callers can skip the row. Otherwise the label is
     * the field name and the text is formatted below.
     */
    public static IconTextView createIconTextView(CustomDatumAdapter customDatum, Context context) {
        IconTextView iconTextView;
        String text = "";
        Intent intent = null;
        // Checked before any formatting, so every branch below works on non-empty content.
        if (customDatum.getFieldContent().isEmpty()) {
            return null;
        } else {
            iconTextView = new IconTextView(context);
        }

        /*
         * Set text based on custom field type
         */
        switch (customDatum.getFieldType()) {
            case DATE:
                DateTimeFormatter fmt = DateTimeFormat.forPattern("MMMM d, yyyy");
                String dateString;
                // ISO text is tried first, then the medium date style; input that fits neither
                // shows nothing. A parsed value prints as full month name, day and year, per the
                // MMMM d, yyyy pattern.
                try {
                    dateString = DateTime.parse(customDatum.getFieldContent()).toString(fmt);
                } catch (IllegalArgumentException ise) {
                    try {
                        // mediumDate follows the default locale, so which strings parse here
                        // depends on the device language.
                        dateString = DateTime.parse(customDatum.getFieldContent(), DateTimeFormat.mediumDate()).toString(fmt);
                    } catch (IllegalArgumentException ise2) {
                        dateString = "";
                    }
                }
                // The "--" placeholder always shows empty text.
                text = customDatum.getFieldContent().equals("--") ? text : dateString;
                break;
            case TEXT:
                text = customDatum.getFieldContent();
                break;
            case MENU:
                text = Utils.toUpperCaseFirst(customDatum.getFieldContent());
                break;
            case CHECK_BOX:
                // Only "1" reads as yes; "0" or any other content shows the no string.
                if(customDatum.getFieldContent().equals("1")) {
                    text = context.getString(R.string.global_yes);
                } else {
                    text = context.getString(R.string.global_no);
                }
                break;
            default:
                text = customDatum.getFieldContent();
                break;
        }

        /*
         * If custom datum is private, show an icon.
         */
        if (customDatum.isPrivate()) {
            // Private data gets a marker icon whatever its field type.
            iconTextView.setRightIcon("\uf15b");
        }

        // First match wins: Twitter, then Facebook, then any website. Field names count too, so a
        // field named for Twitter links even when its text is a bare handle. The original text
        // is what gets passed on.
        String lowerCaseUrl = text.toLowerCase();
        if (lowerCaseUrl.contains("twitter.com") || customDatum.getFieldName().toLowerCase().contains("twitter")) {
            intent = IntentBuilder.buildTwitterIntent(text, context);
        } else if (lowerCaseUrl.contains("facebook.com") || customDatum.getFieldName().toLowerCase().contains("facebook")) {
            intent = IntentBuilder.buildFacebookIntent(text, context);
        } else if (lowerCaseUrl.contains("http") || lowerCaseUrl.contains("https") || lowerCaseUrl.contains("www.")
                || customDatum.getFieldName().toLowerCase().contains("website")
                || customDatum.getFieldName().toLowerCase().contains("blog")) {
            intent = IntentBuilder.buildWebsiteIntent(text);
        }

        // Only rows that matched a link rule become clickable.
        if (intent != null) {
            final Intent intentFinal = intent;
            // Each tap starts the prepared intent from the given context.
            iconTextView.setOnClickListener(view -> {
                context.startActivity(intentFinal);
            });
        }

        // Label and text are set last, after link detection, so the shown text is the same text
        // the intent was built from.
        iconTextView.setLabel(customDatum.getFieldName());
        iconTextView.setText(text);
        return iconTextView;
    }

    /**
     * The switch goes by customField's kind, not the datum's type. The datum supplies the starting
     * value and receives each change through setValue.
     */
    public static IValidateable createValidateable(CustomField customField, CustomDatumAdapter customDatum, Context context) {
        switch (customField.getKind()) {
            case CHECK_BOX:
                MultilineSwitch multilineSwitch = new MultilineSwitch(context);
                multilineSwitch.setTitle(customField.getName());
                multilineSwitch.setDescription(customField.getHelpText());
                if (!customDatum.getFieldContent().isEmpty()) {
                    // Empty content leaves the switch in its default state. Toggling writes "1" or
                    // "0", the same values createIconTextView reads.
                    multilineSwitch.setChecked(customDatum.getFieldContent().equals("1"));
                }
                multilineSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    customDatum.setValue(isChecked ? "1" : "0");
                });
                return multilineSwitch;
            case TEXT:
                // Inflated with no parent, so the caller must add the returned view to its own
                // layout.
                ValidationTextInputLayout validationTextInput = (ValidationTextInputLayout) LayoutInflater.from(context)
                        .inflate(R.layout.include_validation_text_input, null);
                validationTextInput.setHint(customField.getName());
                // Empty content sets empty text explicitly so the field starts blank.
                if(!customDatum.getFieldContent().isEmpty()) {
                    validationTextInput.setText(customDatum.getFieldContent());
                } else {
                    validationTextInput.setText("");
                }
                validationTextInput.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
                    @Override
                    public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // Each finished edit stores the full text, including an empty string when
                        // the field is cleared.
                        customDatum.setValue(s.toString());
                    }
                });
                return validationTextInput;
            case DATE:
                ValidationTextInputLayout date = (ValidationTextInputLayout) LayoutInflater.from(context)
                        .inflate(R.layout.include_validation_text_input, null);
                date.setHint(customField.getName());
                date.setMode(3);
                String content = customDatum.getFieldContent();
                if (!TextUtils.isEmpty(content)) {
                    // Same two-step parse as the display path; a value that fits neither format
                    // leaves the picker unset.
                    try {
                        date.setDate(DateTime.parse(content));
                    } catch (IllegalArgumentException ex) {
                        try {
                            date.setDate(DateTime.parse(content, DateTimeFormat.mediumDate()));
                        } catch (IllegalArgumentException ex2) {
                            // Unparseable date, leave the field empty
                        }
                    }
                }
                date.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
                    @Override
                    public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // Stores the picked date in ISO yyyy-MM-dd form, taken from the selected
                        // date rather than the shown text. Empty text writes nothing.
                        String dateString = s.toString();
                        if (!TextUtils.isEmpty(dateString)) {
                            dateString = ISODateTimeFormat.date().print(date.getSelectedDateTime());
                            customDatum.setValue(dateString);
                        }
                    }
                });
                return date;
            case MENU:
                ValidationTextInputLayout menu = (ValidationTextInputLayout) LayoutInflater.from(context)
                        .inflate(R.layout.include_validation_text_input, null);
                menu.setHint(customField.getName());
                // Choices come from the field's option entries, and the chosen entry's text is
                // stored as it is.
                menu.setEntries(customField.getOptionsEntries());
                menu.setMode(1);
                if (!customDatum.getFieldContent().isEmpty()) {
                    menu.setText(customDatum.getFieldContent());
                } else {
                    menu.setText("");
                }
                menu.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
                    @Override
                    public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void onAfterTextChanged(Editable s) {
                        customDatum.setValue(s.toString());
                    }
                });
                return menu;
            default:
                ValidationTextInputLayout validationTextInputLayout = (ValidationTextInputLayout) LayoutInflater.from(context)
                        .inflate(R.layout.include_validation_text_input, null);
                validationTextInputLayout.setHint(customField.getName());
                // Unknown kinds get a plain text input that behaves like TEXT.
                if(!customDatum.getFieldContent().isEmpty()) {
                    validationTextInputLayout.setText(customDatum.getFieldContent());
                } else {
                    validationTextInputLayout.setText("");
                }
                validationTextInputLayout.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
                    @Override
                    public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void onAfterTextChanged(Editable s) {
                        customDatum.setValue(s.toString());
                    }
                });
                return validationTextInputLayout;
        }
    }


    /**
     * League data: a commissioner can always read. Anyone else needs the field to be team
     * readable, plus one of: manager or owner role, a non-private field, or a member id equal to
     * the role's parent id. Example: a plain member reading another member's private field gets
     * false in both branches.
     */
    public static boolean canUserReadField(CustomDatumAdapter customDatum, TeamRole teamRole) {
        if (customDatum instanceof LeagueCustomDatum) {
            LeagueCustomDatum leagueCustomDatum = (LeagueCustomDatum) customDatum;
            return teamRole.isCommissioner()
                    || (leagueCustomDatum.isTeamReadable()
                    && (teamRole.isManagerOrOwner()
                    || !customDatum.isPrivate()
                    || Objects.equals(customDatum.getMemberId(), teamRole.getParentId())));
        } else {
            // Objects.equals also counts two null ids as a match.
            return !customDatum.isPrivate()
                    || teamRole.isManagerOrOwner()
                    || Objects.equals(customDatum.getMemberId(), teamRole.getParentId());
        }
    }

    /**
     * Privacy plays no part in writes. League data needs a commissioner, or a team-editable field
     * plus a manager or owner or the matching member. Other data needs a manager or owner or the
     * matching member.
     */
    public static boolean canUserWriteField(CustomDatumAdapter customDatum, TeamRole teamRole) {
        if (customDatum instanceof LeagueCustomDatum) {
            LeagueCustomDatum leagueCustomDatum = (LeagueCustomDatum) customDatum;
            return teamRole.isCommissioner()
                    || (leagueCustomDatum.isTeamEditable()
                    && (teamRole.isManagerOrOwner()
                    || Objects.equals(customDatum.getMemberId(), teamRole.getParentId())));
        } else {
            return teamRole.isManagerOrOwner()
                    || Objects.equals(customDatum.getMemberId(), teamRole.getParentId());
        }

    }

}
