/*
 * Connects each view field of the member create/edit screen to its view in the inflated layout,
 * and later disconnects them. bind looks up every id in source through the ButterKnife Finder,
 * requires the view to be present, casts it to the field's declared type and assigns it to the
 * target. unbind nulls every field that bind assigned. bind can only succeed once the layout
 * holding these ids is in place, which is why the activity calls ButterKnife.bind right after
 * setContentView. The target must not read these fields after unbind.
 */
package com.cyratia.cyratia.features.members.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.MultiToggleSwitchView;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.RightAlignedCheckBox;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * Generic over the activity type so that subclasses of MemberCreateEditActivity can use the same
 * binder. Fields are written directly on target, so each one must be visible from this package,
 * not private.
 */
public class MemberCreateEditActivity$$ViewBinder<T extends com.cyratia.cyratia.features.members.view.MemberCreateEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of lines follows one pattern. findRequiredView fails with the quoted field
   * description when the id is absent from source, and castView fails with the same description
   * when the view is not of the requested type. The single view local is reused for each lookup. A
   * failure stops binding partway through, so the fields assigned after the failing one stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups are independent of each other, so their order does not matter. Each one only
    // requires that its id exists in the current layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.baseContainerView_member_create_edit, "field 'mBaseContainer'");
    target.mBaseContainer = finder.<BaseContainerView>castView(view, R.id.baseContainerView_member_create_edit, "field 'mBaseContainer'");
    view = finder.findRequiredView(source, R.id.nestedScrollView_member_create_edit_content_wrapper, "field 'mContent'");
    target.mContent = finder.<NestedScrollView>castView(view, R.id.nestedScrollView_member_create_edit_content_wrapper, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.frameLayout_member_invite, "field 'mInvite'");
    target.mInvite = finder.<FrameLayout>castView(view, R.id.frameLayout_member_invite, "field 'mInvite'");
    view = finder.findRequiredView(source, R.id.rightAlignedCheckBox_member_invite, "field 'mInviteCheckBox'");
    target.mInviteCheckBox = finder.<RightAlignedCheckBox>castView(view, R.id.rightAlignedCheckBox_member_invite, "field 'mInviteCheckBox'");
    view = finder.findRequiredView(source, R.id.linearLayout_change_delete_photo, "field 'mChangeDeletePhotoLayout'");
    target.mChangeDeletePhotoLayout = finder.<LinearLayout>castView(view, R.id.linearLayout_change_delete_photo, "field 'mChangeDeletePhotoLayout'");
    view = finder.findRequiredView(source, R.id.button_add_photo, "field 'mAddPhotoButton'");
    target.mAddPhotoButton = finder.<Button>castView(view, R.id.button_add_photo, "field 'mAddPhotoButton'");
    view = finder.findRequiredView(source, R.id.imageView_member_profile_thumb, "field 'mThumbnail'");
    target.mThumbnail = finder.<ImageView>castView(view, R.id.imageView_member_profile_thumb, "field 'mThumbnail'");
    view = finder.findRequiredView(source, R.id.relativeLayout_member_profile_thumb_wrapper, "field 'mThumbnailWrapper'");
    target.mThumbnailWrapper = finder.<RelativeLayout>castView(view, R.id.relativeLayout_member_profile_thumb_wrapper, "field 'mThumbnailWrapper'");
    view = finder.findRequiredView(source, R.id.button_member_photo_select, "field 'mSelectPhoto'");
    target.mSelectPhoto = finder.<Button>castView(view, R.id.button_member_photo_select, "field 'mSelectPhoto'");
    view = finder.findRequiredView(source, R.id.button_member_photo_delete, "field 'mDeletePhoto'");
    target.mDeletePhoto = finder.<Button>castView(view, R.id.button_member_photo_delete, "field 'mDeletePhoto'");
    view = finder.findRequiredView(source, R.id.progressBar_member_photo_progress, "field 'mThumbnailProgress'");
    target.mThumbnailProgress = finder.<ProgressBar>castView(view, R.id.progressBar_member_photo_progress, "field 'mThumbnailProgress'");
    // mFirstName, mLastName, mJersey and mPosition are bound as ValidationTextInputLayout wrappers
    // rather than as plain edit texts. The activity reads their values through those wrappers.
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_member_first_name, "field 'mFirstName'");
    target.mFirstName = finder.<ValidationTextInputLayout>castView(view, R.id.validationTextInputLayout_member_first_name, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_member_last_name, "field 'mLastName'");
    target.mLastName = finder.<ValidationTextInputLayout>castView(view, R.id.validationTextInputLayout_member_last_name, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.linearLayout_member_contacts_wrapper, "field 'mContactsWrapper'");
    target.mContactsWrapper = finder.<LinearLayout>castView(view, R.id.linearLayout_member_contacts_wrapper, "field 'mContactsWrapper'");
    view = finder.findRequiredView(source, R.id.button_member_add_contact, "field 'mAddContactButton'");
    target.mAddContactButton = finder.<Button>castView(view, R.id.button_member_add_contact, "field 'mAddContactButton'");
    view = finder.findRequiredView(source, R.id.header_member_detail, "field 'mDetailHeader'");
    target.mDetailHeader = finder.<FontTextView>castView(view, R.id.header_member_detail, "field 'mDetailHeader'");
    // Gender is a MultiToggleSwitchView. The activity reads and writes its selection as a String
    // through updateSelectedItem and getSelectedItem.
    view = finder.findRequiredView(source, R.id.multiToggleSwitch_member_gender, "field 'mGender'");
    target.mGender = finder.<MultiToggleSwitchView>castView(view, R.id.multiToggleSwitch_member_gender, "field 'mGender'");
    // The birthday field is bound as the inner TextInputEditText itself, not a layout wrapper,
    // because the activity sets a click listener and text on it directly.
    view = finder.findRequiredView(source, R.id.textInput_member_birthday, "field 'mBirthday'");
    target.mBirthday = finder.<TextInputEditText>castView(view, R.id.textInput_member_birthday, "field 'mBirthday'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_member_jersey, "field 'mJersey'");
    target.mJersey = finder.<ValidationTextInputLayout>castView(view, R.id.validationTextInputLayout_member_jersey, "field 'mJersey'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_member_position, "field 'mPosition'");
    target.mPosition = finder.<ValidationTextInputLayout>castView(view, R.id.validationTextInputLayout_member_position, "field 'mPosition'");
    // Binding uses the resource id exactly as it is declared in R. This lookup therefore depends
    // on the id being spelled identically in the layout file.
    view = finder.findRequiredView(source, R.id.linerLayout_member_custom_fields_wrapper, "field 'mCustomFieldsWrapper'");
    target.mCustomFieldsWrapper = finder.<LinearLayout>castView(view, R.id.linerLayout_member_custom_fields_wrapper, "field 'mCustomFieldsWrapper'");
    view = finder.findRequiredView(source, R.id.linearLayout_member_extras, "field 'mExtras'");
    target.mExtras = finder.<LinearLayout>castView(view, R.id.linearLayout_member_extras, "field 'mExtras'");
    // mManagerAccess and mNonPlayer share the MultilineSwitch type. The activity sets and reads
    // their checked state and, for the non-player switch, its title.
    view = finder.findRequiredView(source, R.id.switch_member_manager_access, "field 'mManagerAccess'");
    target.mManagerAccess = finder.<MultilineSwitch>castView(view, R.id.switch_member_manager_access, "field 'mManagerAccess'");
    view = finder.findRequiredView(source, R.id.switch_member_non_player, "field 'mNonPlayer'");
    target.mNonPlayer = finder.<MultilineSwitch>castView(view, R.id.switch_member_non_player, "field 'mNonPlayer'");
  }

  /**
   * Clears each field assigned in bind, in the same order, so the activity holds no view
   * references afterwards. The views themselves are left untouched. Any field added to bind needs
   * a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mBaseContainer = null;
    target.mContent = null;
    target.mInvite = null;
    target.mInviteCheckBox = null;
    target.mChangeDeletePhotoLayout = null;
    target.mAddPhotoButton = null;
    target.mThumbnail = null;
    target.mThumbnailWrapper = null;
    target.mSelectPhoto = null;
    target.mDeletePhoto = null;
    target.mThumbnailProgress = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mContactsWrapper = null;
    target.mAddContactButton = null;
    target.mDetailHeader = null;
    target.mGender = null;
    target.mBirthday = null;
    target.mJersey = null;
    target.mPosition = null;
    target.mCustomFieldsWrapper = null;
    target.mExtras = null;
    target.mManagerAccess = null;
    target.mNonPlayer = null;
  }
}
