/*
 * Screen for editing a team's or group's settings with a presenter. The activity creates a
 * TeamEditPresenter from its intent extras, gives it a data wrapper around the app session and
 * binds its form fields. It then acts as the TeamEditView that the presenter reads values from and
 * drives. Each form value travels as a String through a getter and a setter on a
 * ValidationTextInputLayout. Save, close and country changes go to the presenter, which calls back
 * to show loading, saving, errors or postal-code rules.
 */
package com.cyratia.cyratia.features.team.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.cyratia.core.models.snapi.Country;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.core.activities.ValidateableActivity;
import com.cyratia.core.adapters.SpinnerHintAdapter;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.TimeZoneUtils;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.features.team.data.TeamEditDataWrapper;
import com.cyratia.cyratia.features.team.presenter.TeamEditPresenter;

import java.util.List;

public class TeamEditActivity extends ValidateableActivity<TeamEditPresenter> implements TeamEditView {

    /**
     * newBundle uses the same "team_id" key, and newPresenter passes the extras bundle on as it
     * is.
     */
    public static Intent newIntent(Context context, String groupId) {
        final Intent intent = new Intent(context, TeamEditActivity.class);
        intent.putExtra("team_id", groupId);
        return intent;
    }

    public static Bundle newBundle(String teamId) {
        Bundle b = new Bundle();
        b.putString("team_id", teamId);
        return b;
    }

    // bound by TeamEditActivity$$ViewBinder
    public BaseContainerView mBaseContainer;
    protected ValidationTextInputLayout mTeamNameValidation;
    protected ValidationTextInputLayout mSportSpinner;
    protected ValidationTextInputLayout mAlternateSportName;
    protected ValidationTextInputLayout mCountrySpinner;
    protected ValidationTextInputLayout mAgeSpinner;
    protected ValidationTextInputLayout mSkillSpinner;
    protected ValidationTextInputLayout mGenderSpinner;
    protected ValidationTextInputLayout mTimezoneSpinner;
    protected ValidationTextInputLayout mPostalCodeValidation;
    protected ValidationTextInputLayout mMemberListSortOrder;
    protected Toolbar mToolbar;
    /**
     * Built lazily in onResume and reused afterwards; because the same instance is added and
     * removed, removeValidation can find it again.
     */
    private ValidationTextInputLayout.RegExValidator mUsValidator;

    @Override
    protected TeamEditPresenter newPresenter() {
        // Reads the extras of the starting intent, such as the team_id placed there by newIntent;
        // a launch without extras passes null.
        return new TeamEditPresenter(getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets its data wrapper before the layout is inflated and the fields are
        // bound, so setup cannot rely on the view's fields yet.
        getPresenter().setup(new TeamEditDataWrapper(Injector.obtainAppComponent(this).appSession()));

        setContentView(R.layout.fragment_team_edit);

        // Fills the view fields through TeamEditActivity$$ViewBinder; every use of mToolbar and
        // the layout fields below needs this call to run first.
        ButterKnife.bind(this);

        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(R.menu.menu_team_edit);
        // Every menu item is handled the same way. With unsaved changes, the presenter saves only
        // when the form validates, and an invalid form leaves the screen open. With no changes,
        // the screen closes with RESULT_CANCELED.
        mToolbar.setOnMenuItemClickListener(item -> {
            if (hasChanged()) {
                if (isValid()) {
                    getPresenter().save();
                }
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
            return true;
        });
        // The close icon leaves the decision to the presenter and passes whether anything changed;
        // showConfirmDiscardDialog is how the view asks the user.
        mToolbar.setNavigationOnClickListener(view -> getPresenter().onCloseClicked(hasChanged()));

    }

    /**
     * The US validator is created once, before the first super.onResume(), and kept. Until the
     * first resume it is null, so it must exist before setUSPostalCodeValidation or
     * clearPostalCodeValidations run.
     */
    @Override
    public void onResume() {
        // US ZIP code: five digits, optionally followed by a dash and four digits
        if (mUsValidator == null) {
            // For example, "12345" and "12345-6789" match, while "1234" does not, since the first
            // five characters must all be digits.
            mUsValidator = new ValidationTextInputLayout.RegExValidator(
                "^\\d{5}(-\\d{4})?",
                getString(R.string.team_edit_requires_a_valid_zip_code));
        }
        super.onResume();

        Analytics.INSTANCE.setScreenName("Team Settings");

    }

    /**
     * Each getter returns the layout's toString() as the field value, and the setter of the same
     * name below writes that same layout with setText.
     */
    @Override public String getTeamName() { return mTeamNameValidation.toString(); }

    @Override public String getSport() { return mSportSpinner.toString(); }

    @Override public String getAlternateSportName() { return mAlternateSportName.toString(); }

    @Override public String getTimezone() {
        return mTimezoneSpinner.toString();
    }

    @Override public String getCountry() { return mCountrySpinner.toString(); }

    @Override public String getAge() { return mAgeSpinner.toString(); }

    @Override public String getSkill() { return mSkillSpinner.toString(); }

    @Override public String getGender() { return mGenderSpinner.toString(); }

    @Override public String getPostalCode() { return mPostalCodeValidation.toString(); }

    @Override public String getMemberListSortOrder() { return mMemberListSortOrder.toString(); }

    @Override public void setTeamName(String teamName) { mTeamNameValidation.setText(teamName); }

    @Override public void setSport(String sport) { mSportSpinner.setText(sport); }

    @Override public void setAlternateSportName(String alternateSportName) { mAlternateSportName.setText(alternateSportName); }

    @Override public void setTimezone(String time) {
        mTimezoneSpinner.setText(time);
    }

    @Override public void setCountry(String country) { mCountrySpinner.setText(country); }

    @Override public void setAge(String age) { mAgeSpinner.setText(age); }

    @Override public void setSkill(String skill) { mSkillSpinner.setText(skill); }

    @Override public void setGender(String gender) { mGenderSpinner.setText(gender); }

    @Override public void setPostalCode(String postalCode) { mPostalCodeValidation.setText(postalCode); }

    @Override public void setMemberListSortOrder(String memberListSortOrder) { mMemberListSortOrder.setText(memberListSortOrder); }

    @Override
    public void configureSports(List<Sport> sports) {
        // The adapter labels each row with the Sport's name; the list is given to the adapter as
        // it arrives, unlike timezones, which are sorted first.
        SpinnerHintAdapter<Sport> spinnerHintAdapter = new SpinnerHintAdapter<Sport>(sports) {
            @Override
            public String getItemLabel(int position) { return getItem(position).getName(); }
        };
        mSportSpinner.setAdapter(spinnerHintAdapter);
    }

    @Override
    public void configureCountries(List<Country> countries) {
        SpinnerHintAdapter<Country> spinnerHintAdapter = new SpinnerHintAdapter<Country>(countries) {
            @Override
            public String getItemLabel(int position) { return getItem(position).getName(); }
        };
        mCountrySpinner.setAdapter(spinnerHintAdapter);
        // The clicked row's text is written into the field before togglePostalCode runs, so a
        // getCountry() call made during the toggle already returns the new choice.
        mCountrySpinner.setOnItemClickedListener((adapterView, view, i, l) -> {
            mCountrySpinner.setText(((TextView)view).getText().toString());
            getPresenter().togglePostalCode();
        });
        mCountrySpinner.getSelectedItemId();
    }

    @Override
    public void configureTimezones(List<Timezone> timezones) {
        // Timezones are sorted by TimeZoneUtils before display and labelled by display name, so
        // row positions follow the sorted list, not the order received.
        SpinnerHintAdapter<Timezone> spinnerHintAdapter = new SpinnerHintAdapter<Timezone>(TimeZoneUtils.Companion.getSortedTimeZones(timezones)) {
            @Override
            public String getItemLabel(int position) { return getItem(position).getDisplayName(); }
        };
        mTimezoneSpinner.setAdapter(spinnerHintAdapter);
    }

    @Override
    public void configureNonSportsGroupView() {
        // use group labels
        mToolbar.setTitle(R.string.team_edit_label_group_title);
        mTeamNameValidation.setHint(getString(R.string.team_edit_label_group_name));
        mPostalCodeValidation.setHint(getString(R.string.team_edit_label_group_postal_code));
        mTimezoneSpinner.setHint(getString(R.string.team_edit_label_group_timezone));
        mSportSpinner.setVisibility(View.GONE);
    }

    @Override
    public void configureTeamView() {
        // use team labels
        mToolbar.setTitle(R.string.team_edit_label_team_title);
        mTeamNameValidation.setHint(getString(R.string.team_edit_label_team_name));
        mPostalCodeValidation.setHint(getString(R.string.team_edit_label_team_postal_code));
        mTimezoneSpinner.setHint(getString(R.string.team_edit_label_team_timezone));
    }

    @Override public void showContent() { mBaseContainer.showContent(); }

    @Override public void showLoading() { mBaseContainer.showLoading(); }

    @Override public void showSaving() { mBaseContainer.showSaving(); }

    @Override
    public void saveComplete() {
        // Tells the presenter whether the team name was edited, using the field's own change
        // tracking at the moment the save finishes.
        getPresenter().onSaveComplete(mTeamNameValidation.hasChanged());
    }

    /**
     * Both country configurations start here, so the US validator and the required rule never pile
     * up when the country is switched several times.
     */
    private void clearPostalCodeValidations() {
        mPostalCodeValidation.removeValidation(mUsValidator);
        mPostalCodeValidation.isRequired(false);
    }

    @Override
    public void configureNonDomesticCountry() {
        clearPostalCodeValidations();
        // Hiding and emptying the field together keeps an earlier code from staying in a field the
        // user can no longer see.
        mPostalCodeValidation.setVisibility(View.GONE);
        mPostalCodeValidation.setText("");
    }

    @Override
    public void configureDomesticCountry() {
        clearPostalCodeValidations();
        // A domestic country makes the code required and sets the ZIP message, but the format
        // check is added only when setUSPostalCodeValidation is also called.
        mPostalCodeValidation.isRequired(true);
        mPostalCodeValidation.setRequiredError(
            getString(R.string.team_edit_requires_a_valid_zip_code));
        mPostalCodeValidation.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUSPostalCodeValidation() {
        mPostalCodeValidation.addValidation(mUsValidator);
    }

    @Override
    public boolean didUserForceRefresh() {
        return false;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError(String errorMessage) {
        // Errors appear as a notice anchored to the toolbar in the default alert colour.
        Notify.info(mToolbar, errorMessage, Notify.DEFAULT_ALERT_COLOR);
    }

    @Override
    public void showConfirmDiscardDialog() {
        confirmDiscardDialog();
    }

    @Override
    public boolean isOnlyTimezoneChange() {
        // True only when the timezone changed and none of the seven other listed fields did.
        // Alternate sport name and skill are not checked, so changing timezone and skill still
        // gives true, while changing timezone and team name gives false.
        return
            !mPostalCodeValidation.hasChanged() &&
            !mSportSpinner.hasChanged() &&
            !mAgeSpinner.hasChanged() &&
            !mCountrySpinner.hasChanged() &&
            !mGenderSpinner.hasChanged() &&
            !mTeamNameValidation.hasChanged() &&
            !mMemberListSortOrder.hasChanged() &&
            mTimezoneSpinner.hasChanged();
    }

    @Override
    public void showUpdateError() {
            showError(
                getString(R.string.team_update_error));
    }

}
