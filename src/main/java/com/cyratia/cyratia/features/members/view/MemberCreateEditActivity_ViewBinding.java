/*
 * Looks up each view of the member create and edit screen by id in a source view and stores it in
 * the matching package-visible field of the activity, then clears those fields again on unbind.
 * The constructor does all the binding at once and keeps the activity as its target. unbind treats
 * a null target as a sign it already ran and refuses a second call. Every field set in the
 * constructor is set back to null in unbind, so a view added to one list has to be added to the
 * other as well.
 */
package com.cyratia.cyratia.features.members.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.MultiToggleSwitchView;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.RightAlignedCheckBox;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ButterKnife 10 binding for MemberCreateEditActivity, written by hand from its ButterKnife 7 MemberCreateEditActivity$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class MemberCreateEditActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind and null after it, which is how a
   * repeated unbind is detected.
   */
  private MemberCreateEditActivity target;

  /**
   * It runs on the main thread because it reads and assigns views, and source must be a view tree
   * that contains every id below.
   */
  @UiThread
  public MemberCreateEditActivity_ViewBinding(final MemberCreateEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view found there is of another class, and the quoted description names the field in that
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_member_create_edit, "field 'mBaseContainer'", BaseContainerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_member_create_edit_content_wrapper, "field 'mContent'", NestedScrollView.class);
    target.mInvite = Utils.findRequiredViewAsType(source, R.id.frameLayout_member_invite, "field 'mInvite'", FrameLayout.class);
    target.mInviteCheckBox = Utils.findRequiredViewAsType(source, R.id.rightAlignedCheckBox_member_invite, "field 'mInviteCheckBox'", RightAlignedCheckBox.class);
    target.mChangeDeletePhotoLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_delete_photo, "field 'mChangeDeletePhotoLayout'", LinearLayout.class);
    target.mAddPhotoButton = Utils.findRequiredViewAsType(source, R.id.button_add_photo, "field 'mAddPhotoButton'", Button.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.imageView_member_profile_thumb, "field 'mThumbnail'", ImageView.class);
    target.mThumbnailWrapper = Utils.findRequiredViewAsType(source, R.id.relativeLayout_member_profile_thumb_wrapper, "field 'mThumbnailWrapper'", RelativeLayout.class);
    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.button_member_photo_select, "field 'mSelectPhoto'", Button.class);
    target.mDeletePhoto = Utils.findRequiredViewAsType(source, R.id.button_member_photo_delete, "field 'mDeletePhoto'", Button.class);
    target.mThumbnailProgress = Utils.findRequiredViewAsType(source, R.id.progressBar_member_photo_progress, "field 'mThumbnailProgress'", ProgressBar.class);
    // The name fields bind the validating layouts, but mBirthday binds the edit text itself, so
    // each id in the layout must hold a view of exactly the requested type or a subclass of it.
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_member_first_name, "field 'mFirstName'", ValidationTextInputLayout.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_member_last_name, "field 'mLastName'", ValidationTextInputLayout.class);
    target.mContactsWrapper = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_contacts_wrapper, "field 'mContactsWrapper'", LinearLayout.class);
    target.mAddContactButton = Utils.findRequiredViewAsType(source, R.id.button_member_add_contact, "field 'mAddContactButton'", Button.class);
    target.mDetailHeader = Utils.findRequiredViewAsType(source, R.id.header_member_detail, "field 'mDetailHeader'", FontTextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.multiToggleSwitch_member_gender, "field 'mGender'", MultiToggleSwitchView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.textInput_member_birthday, "field 'mBirthday'", TextInputEditText.class);
    target.mJersey = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_member_jersey, "field 'mJersey'", ValidationTextInputLayout.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_member_position, "field 'mPosition'", ValidationTextInputLayout.class);
    target.mCustomFieldsWrapper = Utils.findRequiredViewAsType(source, R.id.linerLayout_member_custom_fields_wrapper, "field 'mCustomFieldsWrapper'", LinearLayout.class);
    target.mExtras = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_extras, "field 'mExtras'", LinearLayout.class);
    // Both switches are looked up as MultilineSwitch, so a layout that holds any other switch type
    // at these ids fails the lookup.
    target.mManagerAccess = Utils.findRequiredViewAsType(source, R.id.switch_member_manager_access, "field 'mManagerAccess'", MultilineSwitch.class);
    target.mNonPlayer = Utils.findRequiredViewAsType(source, R.id.switch_member_non_player, "field 'mNonPlayer'", MultilineSwitch.class);
  }

  /**
   * CallSuper forces any subclass that overrides unbind to call this version, so the fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the fields can still be cleared after the instance
    // field is set to null.
    MemberCreateEditActivity target = this.target;
    // A second unbind finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views, so the view tree
    // can be garbage-collected while the activity object lives on.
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
