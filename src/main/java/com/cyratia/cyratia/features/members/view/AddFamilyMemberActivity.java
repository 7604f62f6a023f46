/*
 * Screen that collects a first name, last name and email address and leaves saving to a presenter
 * built for the member id from the launching intent. onCreate first sets up the presenter with a
 * data wrapper around the injected session, then inflates the view binding and a toolbar whose
 * only Save action hides the keyboard and calls the presenter. The presenter then drives the
 * screen through the view methods, which switch the base container between loading, content and
 * saving, or show a success snackbar.
 */
package com.cyratia.cyratia.features.members.view;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.activities.ValidateableActivity;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.databinding.ActivityAddFamilyMemberBinding;
import com.cyratia.cyratia.features.members.data.AddFamilyMemberDataWrapper;
import com.cyratia.cyratia.features.members.presenter.AddFamilyMemberPresenter;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Adds a family contact (first name, last name, email address) to the member passed as
 * "selected_member_id"; the contact is invited with that email address.
 */
@AndroidEntryPoint(ValidateableActivity.class)
public class AddFamilyMemberActivity extends Hilt_AddFamilyMemberActivity<AddFamilyMemberPresenter> implements AddFamilyMemberView {

    /**
     * Hilt fills this field during super.onCreate, so it can be used only after that call returns.
     */
    @Inject
    AppSession appSession;

    private ActivityAddFamilyMemberBinding binding;

    @Override
    protected AddFamilyMemberPresenter newPresenter() {
        // getStringExtra returns null when the launching intent lacks the extra, and the presenter
        // then receives null as its id.
        return new AddFamilyMemberPresenter(getIntent().getStringExtra("selected_member_id"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come after super.onCreate, because that call does the injection that fills
        // appSession.
        getPresenter().setup(new AddFamilyMemberDataWrapper(appSession));

        binding = ActivityAddFamilyMemberBinding.inflate(getLayoutInflater());
        // binding is first set here, and the show methods and the snackbar read it, so none of
        // them may run before onCreate.
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(getString(R.string.add_family_member));
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Clearing first leaves Save as the only menu item, even if the toolbar already held other
        // items.
        binding.toolbar.getMenu().clear();
        binding.toolbar.getMenu().add(getString(R.string.global_save))
                .setIcon(R.drawable.ic_check_black_24dp)
                .setOnMenuItemClickListener(item -> {
                    Utils.hideKeyboard(AddFamilyMemberActivity.this);
                    getPresenter().onSaveClicked();
                    // Returning true marks the click as handled.
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    protected void onStop() {
        getPresenter().onStop();
        super.onStop();
    }

    @Override
    public void showSuccessSnackBar() {
        Snackbar.make(binding.getRoot(), R.string.add_family_member_success, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getFirstName() {
        return binding.validationTextInputLayoutContactFirstName.toString();
    }

    @Override
    public String getLastName() {
        return binding.validationTextInputLayoutContactLastName.toString();
    }

    @Override
    public String getEmailAddress() {
        return binding.validationTextInputLayoutContactEmailAddress.toString();
    }

    @Override
    public boolean didUserForceRefresh() {
        // No pull to refresh in this view
        return false;
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewAddFamilyMember.showLoading();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewAddFamilyMember.showContent();
    }

    @Override
    public void showEmpty() {
        // This view has no empty state
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewAddFamilyMember.showSaving();
    }
}
