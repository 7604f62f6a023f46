/*
 * Edits the settings of a team or a non-sports group through a form of ValidationTextInputLayout
 * fields, whose values and setup are exposed through the TeamEditView methods. The presenter is
 * built from the launching Intent's extras, which carry the team id under "team_id". It is set up
 * in onCreate with a TeamEditDataWrapper over the injected AppSession. The toolbar menu saves when
 * fields have changed and pass validation, and otherwise closes with RESULT_CANCELED; the
 * navigation button hands the close decision to the presenter. Country choice drives postal code
 * handling: the presenter is told on each pick, and the domestic and non-domestic configure
 * methods switch the field's visibility and validators, sharing the validator held in
 * mUsValidator.
 */
package com.cyratia.cyratia.features.teamedit.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.DisplayItemAdapter;
import com.cyratia.cyratia.core.models.snapi.Country;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.databinding.FragmentTeamEditBinding;
import com.cyratia.cyratia.features.teamedit.data.TeamEditDataWrapper;
import com.cyratia.cyratia.features.teamedit.presenter.TeamEditPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.cyratia.cyratia.core.activities.ValidateableActivity;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(ValidateableActivity.class)
public class TeamEditActivity extends Hilt_TeamEditActivity<TeamEditPresenter> implements TeamEditView
{
    @Inject AppSession appSession;

    private FragmentTeamEditBinding binding;
    /**
     * A single US postal code validator, created lazily in onResume and reused, so that
     * removeValidation in clearPostalCodeValidations receives the same instance that
     * setUSPostalCodeValidation added.
     */
    private ValidationTextInputLayout.RegExValidator mUsValidator;

    /**
     * The id travels as the "team_id" extra, which newPresenter later passes to TeamEditPresenter
     * through getIntent().getExtras().
     */
    public static Intent newIntent(Context packageContext, String teamId) {
        Intent i = new Intent(packageContext, TeamEditActivity.class);
        i.putExtra("team_id", teamId);

        return i;
    }

    /**
     * Uses the same "team_id" key as newIntent, but packs it into a bare Bundle instead of an
     * Intent.
     */
    public static Bundle newBundle(String teamId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        return bundle;
    }

    @Override
    protected TeamEditPresenter newPresenter() {
        return new TeamEditPresenter(getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // appSession is already set here, because Hilt's generated base class performs field
        // injection during super.onCreate().
        getPresenter().setup(new TeamEditDataWrapper(appSession));

        binding = FragmentTeamEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clearing first leaves the toolbar holding only the items from menu_team_edit, even if
        // the layout already gave it a menu.
        binding.toolbar.getMenu().clear();
        binding.toolbar.inflateMenu(R.menu.menu_team_edit);

        // Every menu item runs this same handler, because the item is never inspected. With
        // changes, save runs only when the inherited isValid() passes, and nothing else happens
        // when it fails. Without changes, the screen closes as cancelled. Returning true marks the
        // click as handled.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (hasChanged()) {
                if (isValid()) {
                    getPresenter().save();
                }
            } else {
                this.setResult(RESULT_CANCELED);
                this.finish();
            }

            return true;
        });

        // The presenter receives the current hasChanged() result and decides how to close;
        // showConfirmDiscardDialog is the view's hook for a discard prompt.
        binding.toolbar.setNavigationOnClickListener(view -> getPresenter().onCloseClicked(hasChanged()));
    }

    @Override
    public void onResume()
    {
        if (mUsValidator == null) {
            // Matches five digits with an optional dash and four more digits, such as "12345" or
            // "12345-6789" but not "1234". The second argument is the zip code error message
            // string.
            mUsValidator = new ValidationTextInputLayout.RegExValidator("^\\d{5}(-\\d{4})?", getString(R.string.team_edit_requires_a_valid_zip_code));
        }
        super.onResume();
    }

    // INTERFACE METHODS
    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getTeamName() {
        // Each getter returns toString() of its layout, so the presenter sees whatever that layout
        // class renders as its string.
        return binding.validationTextInputLayoutTeamEditName.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getSport() {
        return binding.validationTextInputLayoutTeamEditSport.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getAlternateSportName() {
        return binding.validationTextInputLayoutTeamEditAlternateSportName.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getTimezone() {
        return binding.validationTextInputLayoutTeamEditTimezone.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getCountry() {
        return binding.validationTextInputLayoutTeamEditCountry.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getAge() {
        return binding.validationTextInputLayoutTeamEditAge.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getSkill() {
        return binding.validationTextInputLayoutTeamEditSkill.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getGender() {
        return binding.validationTextInputLayoutTeamEditGender.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getPostalCode() {
        return binding.validationTextInputLayoutTeamEditPostalCode.toString();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getMemberListSortOrder() {
        return binding.validationTextInputLayoutTeamEditMemberListSortOder.toString();
    }

    /** {@inheritDoc} */
    @Override
    public void setTeamName(@Nullable String teamName) {
        // Each setter passes its value, null included, straight to the layout's setText.
        binding.validationTextInputLayoutTeamEditName.setText(teamName);
    }

    /** {@inheritDoc} */
    @Override
    public void setSport(@Nullable String sport) {
        binding.validationTextInputLayoutTeamEditSport.setText(sport);
    }

    /** {@inheritDoc} */
    @Override
    public void setAlternateSportName(@Nullable String sportName) {
        binding.validationTextInputLayoutTeamEditAlternateSportName.setText(sportName);
    }

    /** {@inheritDoc} */
    @Override
    public void setTimezone(@Nullable String timezone) {
        binding.validationTextInputLayoutTeamEditTimezone.setText(timezone);
    }

    /** {@inheritDoc} */
    @Override
    public void setCountry(@Nullable String country) {
        binding.validationTextInputLayoutTeamEditCountry.setText(country);
    }

    /** {@inheritDoc} */
    @Override
    public void setAge(@Nullable String age) {
        binding.validationTextInputLayoutTeamEditAge.setText(age);
    }

    /** {@inheritDoc} */
    @Override
    public void setSkill(@Nullable String skill) {
        binding.validationTextInputLayoutTeamEditSkill.setText(skill);
    }

    /** {@inheritDoc} */
    @Override
    public void setGender(@Nullable String gender) {
        binding.validationTextInputLayoutTeamEditGender.setText(gender);
    }

    /** {@inheritDoc} */
    @Override
    public void setPostalCode(@Nullable String postalCode) {
        binding.validationTextInputLayoutTeamEditPostalCode.setText(postalCode);
    }

    /** {@inheritDoc} */
    @Override
    public void setMemberListSortOrder(@Nullable String memberListSortOrder) {
        binding.validationTextInputLayoutTeamEditMemberListSortOder.setText(memberListSortOrder);
    }

    /** {@inheritDoc} */
    @Override
    public void configureSports(@NonNull List<Sport> sports)
    {
        DisplayItemAdapter adapter = new DisplayItemAdapter(sports);

        // The picked row is cast to TextView and its visible text is written into the field, so
        // the adapter's rows must be TextViews and the sport is stored as display text.
        binding.validationTextInputLayoutTeamEditSport.setOnItemClickedListener((parent, view, position, id) -> binding.validationTextInputLayoutTeamEditSport.setText(((TextView) view).getText().toString()));

        binding.validationTextInputLayoutTeamEditSport.setAdapter(adapter);
    }

    /**
     * Filter up US and Canada to the top of the list.
     *
     * @param countries the countries to reorder
     * @return Filtered list with US and Canada at the top of the list
     */
    private List<Country> filterUpUsAndCanada(@NonNull List<Country> countries)
    {
        // Works on a copy, so the caller's list keeps its order.
        List<Country> filteredCountries = new ArrayList<Country>(countries);

        // If no entry has id "840", indexOfUs stays 0, and the first element is removed and put
        // back at 0, leaving the order unchanged. If several entries match, the last one wins.
        int indexOfUs = 0;
        int indexOfCanada = 0;

        // US
        for (int i = 0; i < countries.size(); i++) {
            if ("840".equals(countries.get(i).getId())) {
                indexOfUs = i;
            }
        }
        filteredCountries.add(0, filteredCountries.remove(indexOfUs));

        // Canada
        for (int i = 0; i < filteredCountries.size(); i++) {
            if ("124".equals(filteredCountries.get(i).getId())) {
                indexOfCanada = i;
            }
        }
        // Example: [A, B, US, C, CA] becomes [US, A, B, C, CA] after the first move. Canada is
        // then found at index 4, and removing it and inserting at 1 gives [US, CA, A, B, C].
        filteredCountries.add(1, filteredCountries.remove(indexOfCanada));

        return filteredCountries;
    }

    /** {@inheritDoc} */
    @Override
    public void configureCountries(@NonNull List<Country> countries)
    {
        List<Country> filteredList = filterUpUsAndCanada(countries);

        DisplayItemAdapter adapter = new DisplayItemAdapter(filteredList);
        binding.validationTextInputLayoutTeamEditCountry.setAdapter(adapter);

        binding.validationTextInputLayoutTeamEditCountry.setOnItemClickedListener((parent, view, position, id) -> {
            binding.validationTextInputLayoutTeamEditCountry.setText(((TextView) view).getText().toString());
            // The text is set first, so any read of getCountry() during togglePostalCode sees the
            // newly chosen country.
            getPresenter().togglePostalCode();
        });
    }

    /** {@inheritDoc} */
    @Override
    public void configureTimezones(@NonNull List<Timezone> timezones)
    {
        DisplayItemAdapter adapter = new DisplayItemAdapter(timezones);

        binding.validationTextInputLayoutTeamEditTimezone.setOnItemClickedListener((parent, view, position, id) -> binding.validationTextInputLayoutTeamEditTimezone.setText(((TextView) view).getText().toString()));

        binding.validationTextInputLayoutTeamEditTimezone.setAdapter(adapter);
    }

    /** {@inheritDoc} */
    @Override
    public void configureNonSportsGroupView()
    {
        // Group mode uses group wording for the title and three hints, and hides the sport field.
        binding.toolbar.setTitle(R.string.team_edit_label_group_title);

        binding.validationTextInputLayoutTeamEditName.setHint(getString(R.string.team_edit_label_group_name));
        binding.validationTextInputLayoutTeamEditPostalCode.setHint(getString(R.string.team_edit_label_group_postal_code));
        binding.validationTextInputLayoutTeamEditTimezone.setHint(getString(R.string.team_edit_label_group_timezone));

        binding.validationTextInputLayoutTeamEditSport.setVisibility(View.GONE);
    }

    /** {@inheritDoc} */
    @Override
    public void configureTeamView()
    {
        // Team mode sets team wording on the same title and hints.
        binding.toolbar.setTitle(R.string.team_edit_label_team_title);

        binding.validationTextInputLayoutTeamEditName.setHint(getString(R.string.team_edit_label_team_name));
        binding.validationTextInputLayoutTeamEditPostalCode.setHint(getString(R.string.team_edit_label_team_postal_code));
        binding.validationTextInputLayoutTeamEditTimezone.setHint(getString(R.string.team_edit_label_team_timezone));
    }

    @Override
    public void showContent()
    {
        binding.baseContainerViewTeamEdit.showContent();
    }

    /** {@inheritDoc} */
    @Override public void showEmpty() {
        // Don't implement unless needed
    }

    /** {@inheritDoc} */
    @Override public void showLoading() {
        binding.baseContainerViewTeamEdit.showLoading();
    }

    /** {@inheritDoc} */
    @Override public boolean didUserForceRefresh() {
        // Always false, so this screen never reports a user-forced refresh.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void showSaving() {
        binding.baseContainerViewTeamEdit.showSaving();
    }

    /** {@inheritDoc} */
    @Override
    public void saveComplete()
    {
        // Only the name field's changed flag is passed back to the presenter.
        getPresenter().onSaveComplete(binding.validationTextInputLayoutTeamEditName.hasChanged());
    }

    private void clearPostalCodeValidations() {
        // Removing both the US validator and the required flag gives each country configuration
        // the same starting point, so switching countries repeatedly does not stack the validator.
        binding.validationTextInputLayoutTeamEditPostalCode.removeValidation(mUsValidator);
        binding.validationTextInputLayoutTeamEditPostalCode.isRequired(false);
    }

    @Override
    public void configureNonDomesticCountry()
    {
        clearPostalCodeValidations();

        binding.validationTextInputLayoutTeamEditPostalCode.setVisibility(View.GONE);
        // The field is emptied as well as hidden, so a code typed for a domestic country does not
        // stay in it.
        binding.validationTextInputLayoutTeamEditPostalCode.setText("");
    }

    @Override
    public void configureDomesticCountry()
    {
        clearPostalCodeValidations();

        // The field becomes required with the zip code message, but the US format check is
        // attached only when setUSPostalCodeValidation is called afterwards.
        binding.validationTextInputLayoutTeamEditPostalCode.isRequired(true);
        binding.validationTextInputLayoutTeamEditPostalCode.setRequiredError(getString(R.string.team_edit_requires_a_valid_zip_code));
        binding.validationTextInputLayoutTeamEditPostalCode.setVisibility(View.VISIBLE);
    }

    /** {@inheritDoc} */
    @Override
    public void setUSPostalCodeValidation()
    {
        binding.validationTextInputLayoutTeamEditPostalCode.addValidation(mUsValidator);
    }

    /** {@inheritDoc} */
    @Override
    public void showError(String message)
    {
        Notify.info(binding.toolbar, message, Notify.DEFAULT_ALERT_COLOR);
    }

    /** {@inheritDoc} */
    @Override
    public void showConfirmDiscardDialog()
    {
        // Delegates to confirmDiscardDialog, which is inherited from the base activity.
        confirmDiscardDialog();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isOnlyTimezoneChange()
    {
        // True only when the timezone field changed and the postal code, sport, age, country,
        // gender, name and sort order fields did not. Skill and alternate sport name are not
        // checked, so their state does not affect the result.
        return ! binding.validationTextInputLayoutTeamEditPostalCode.hasChanged() &&
                ! binding.validationTextInputLayoutTeamEditSport.hasChanged() &&
                ! binding.validationTextInputLayoutTeamEditAge.hasChanged() &&
                ! binding.validationTextInputLayoutTeamEditCountry.hasChanged() &&
                ! binding.validationTextInputLayoutTeamEditGender.hasChanged() &&
                ! binding.validationTextInputLayoutTeamEditName.hasChanged() &&
                ! binding.validationTextInputLayoutTeamEditMemberListSortOder.hasChanged() &&
                binding.validationTextInputLayoutTeamEditTimezone.hasChanged();
    }

    /** {@inheritDoc} */
    @Override
    public void showUpdateError()
    {
        // Update failures appear through showError, as the same toolbar-anchored alert.
        showError(getString(R.string.team_update_error));
    }
}
