/*
 * Binds the activity_member_create_edit layout, a RelativeLayout root with 27 required
 * descendants: photo buttons and thumbnail, contact and custom-field containers, a gender toggle,
 * switches, a birthday input, a toolbar and four validated text fields. bind looks each one up
 * under the root in turn. Only when all 27 are found does it call the private constructor, which
 * stores them in final public fields. inflate inflates the layout and optionally attaches it
 * before delegating to bind, and every field stays tied to the view tree that was bound.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratia.core.views.font.FontButton;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.MultiToggleSwitchView;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.RightAlignedCheckBox;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class ActivityMemberCreateEditBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout, the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewMemberCreateEdit;

  @NonNull
  public final FontButton buttonAddPhoto;

  @NonNull
  public final FontButton buttonMemberAddContact;

  @NonNull
  public final FontButton buttonMemberPhotoDelete;

  @NonNull
  public final FontButton buttonMemberPhotoSelect;

  /**
   * This and frameLayoutMembersCustomFields are both FrameLayout and differ only by the ID bind
   * looks up.
   */
  @NonNull
  public final FrameLayout frameLayoutMemberInvite;

  @NonNull
  public final FrameLayout frameLayoutMembersCustomFields;

  @NonNull
  public final FontTextView headerMemberDetail;

  @NonNull
  public final ImageView imageViewMemberProfileThumb;

  @NonNull
  public final LinearLayout linearLayoutChangeDeletePhoto;

  @NonNull
  public final LinearLayout linearLayoutMemberContactsWrapper;

  @NonNull
  public final LinearLayout linearLayoutMemberExtras;

  @NonNull
  public final LinearLayout linerLayoutMemberCustomFieldsWrapper;

  @NonNull
  public final MultiToggleSwitchView multiToggleSwitchMemberGender;

  @NonNull
  public final NestedScrollView nestedScrollViewMemberCreateEditContentWrapper;

  @NonNull
  public final ProgressBar progressBarMemberPhotoProgress;

  /**
   * A RelativeLayout like the root but a distinct view found by its own ID; the root itself is
   * never looked up by ID.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMemberProfileThumbWrapper;

  @NonNull
  public final RightAlignedCheckBox rightAlignedCheckBoxMemberInvite;

  @NonNull
  public final MultilineSwitch switchMemberManagerAccess;

  @NonNull
  public final MultilineSwitch switchMemberNonPlayer;

  @NonNull
  public final TextInputEditText textInputMemberBirthday;

  /**
   * Bound from the plain ID toolbar; findViewById returns the first match found in the subtree, so
   * if the tree held duplicates this field would get that first one.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutMemberFirstName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutMemberJersey;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutMemberLastName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutMemberPosition;

  /**
   * A second FontTextView besides headerMemberDetail, found under the ID view.
   */
  @NonNull
  public final FontTextView view;

  /**
   * Takes the root plus 27 children in the same order bind passes them. Several parameters share a
   * type: four FontButton, four LinearLayout, four ValidationTextInputLayout, two FrameLayout, two
   * FontTextView and two MultilineSwitch. A reordering mistake in either place still compiles but
   * assigns views to the wrong fields.
   */
  private ActivityMemberCreateEditBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewMemberCreateEdit,
      @NonNull FontButton buttonAddPhoto, @NonNull FontButton buttonMemberAddContact,
      @NonNull FontButton buttonMemberPhotoDelete, @NonNull FontButton buttonMemberPhotoSelect,
      @NonNull FrameLayout frameLayoutMemberInvite,
      @NonNull FrameLayout frameLayoutMembersCustomFields,
      @NonNull FontTextView headerMemberDetail, @NonNull ImageView imageViewMemberProfileThumb,
      @NonNull LinearLayout linearLayoutChangeDeletePhoto,
      @NonNull LinearLayout linearLayoutMemberContactsWrapper,
      @NonNull LinearLayout linearLayoutMemberExtras,
      @NonNull LinearLayout linerLayoutMemberCustomFieldsWrapper,
      @NonNull MultiToggleSwitchView multiToggleSwitchMemberGender,
      @NonNull NestedScrollView nestedScrollViewMemberCreateEditContentWrapper,
      @NonNull ProgressBar progressBarMemberPhotoProgress,
      @NonNull RelativeLayout relativeLayoutMemberProfileThumbWrapper,
      @NonNull RightAlignedCheckBox rightAlignedCheckBoxMemberInvite,
      @NonNull MultilineSwitch switchMemberManagerAccess,
      @NonNull MultilineSwitch switchMemberNonPlayer,
      @NonNull TextInputEditText textInputMemberBirthday, @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutMemberFirstName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutMemberJersey,
      @NonNull ValidationTextInputLayout validationTextInputLayoutMemberLastName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutMemberPosition,
      @NonNull FontTextView view) {
    // Plain assignments with no checks, because bind has already ruled out every null before
    // calling here.
    this.rootView = rootView;
    this.baseContainerViewMemberCreateEdit = baseContainerViewMemberCreateEdit;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonMemberAddContact = buttonMemberAddContact;
    this.buttonMemberPhotoDelete = buttonMemberPhotoDelete;
    this.buttonMemberPhotoSelect = buttonMemberPhotoSelect;
    this.frameLayoutMemberInvite = frameLayoutMemberInvite;
    this.frameLayoutMembersCustomFields = frameLayoutMembersCustomFields;
    this.headerMemberDetail = headerMemberDetail;
    this.imageViewMemberProfileThumb = imageViewMemberProfileThumb;
    this.linearLayoutChangeDeletePhoto = linearLayoutChangeDeletePhoto;
    this.linearLayoutMemberContactsWrapper = linearLayoutMemberContactsWrapper;
    this.linearLayoutMemberExtras = linearLayoutMemberExtras;
    this.linerLayoutMemberCustomFieldsWrapper = linerLayoutMemberCustomFieldsWrapper;
    this.multiToggleSwitchMemberGender = multiToggleSwitchMemberGender;
    this.nestedScrollViewMemberCreateEditContentWrapper = nestedScrollViewMemberCreateEditContentWrapper;
    this.progressBarMemberPhotoProgress = progressBarMemberPhotoProgress;
    this.relativeLayoutMemberProfileThumbWrapper = relativeLayoutMemberProfileThumbWrapper;
    this.rightAlignedCheckBoxMemberInvite = rightAlignedCheckBoxMemberInvite;
    this.switchMemberManagerAccess = switchMemberManagerAccess;
    this.switchMemberNonPlayer = switchMemberNonPlayer;
    this.textInputMemberBirthday = textInputMemberBirthday;
    this.toolbar = toolbar;
    this.validationTextInputLayoutMemberFirstName = validationTextInputLayoutMemberFirstName;
    this.validationTextInputLayoutMemberJersey = validationTextInputLayoutMemberJersey;
    this.validationTextInputLayoutMemberLastName = validationTextInputLayoutMemberLastName;
    this.validationTextInputLayoutMemberPosition = validationTextInputLayoutMemberPosition;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens in the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_create_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attaching, so the root is already in the parent when its children
    // are checked.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCreateEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup follows the same three steps: set id, find the view under rootView, and break
    // on null so that id names the failed one. findViewById searches the whole subtree, so views
    // nested inside containers such as the scroll view are still found from the root.
    missingId: {
      id = R.id.baseContainerView_member_create_edit;
      BaseContainerView baseContainerViewMemberCreateEdit = rootView.findViewById(id);
      if (baseContainerViewMemberCreateEdit == null) {
        break missingId;
      }

      // The four FontButton lookups are separate checks, and each ID must resolve; visibility does
      // not affect findViewById, so hidden buttons are still found.
      id = R.id.button_add_photo;
      FontButton buttonAddPhoto = rootView.findViewById(id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.button_member_add_contact;
      FontButton buttonMemberAddContact = rootView.findViewById(id);
      if (buttonMemberAddContact == null) {
        break missingId;
      }

      id = R.id.button_member_photo_delete;
      FontButton buttonMemberPhotoDelete = rootView.findViewById(id);
      if (buttonMemberPhotoDelete == null) {
        break missingId;
      }

      id = R.id.button_member_photo_select;
      FontButton buttonMemberPhotoSelect = rootView.findViewById(id);
      if (buttonMemberPhotoSelect == null) {
        break missingId;
      }

      id = R.id.frameLayout_member_invite;
      FrameLayout frameLayoutMemberInvite = rootView.findViewById(id);
      if (frameLayoutMemberInvite == null) {
        break missingId;
      }

      id = R.id.frameLayout_members_custom_fields;
      FrameLayout frameLayoutMembersCustomFields = rootView.findViewById(id);
      if (frameLayoutMembersCustomFields == null) {
        break missingId;
      }

      id = R.id.header_member_detail;
      FontTextView headerMemberDetail = rootView.findViewById(id);
      if (headerMemberDetail == null) {
        break missingId;
      }

      id = R.id.imageView_member_profile_thumb;
      ImageView imageViewMemberProfileThumb = rootView.findViewById(id);
      if (imageViewMemberProfileThumb == null) {
        break missingId;
      }

      id = R.id.linearLayout_change_delete_photo;
      LinearLayout linearLayoutChangeDeletePhoto = rootView.findViewById(id);
      if (linearLayoutChangeDeletePhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_contacts_wrapper;
      LinearLayout linearLayoutMemberContactsWrapper = rootView.findViewById(id);
      if (linearLayoutMemberContactsWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_extras;
      LinearLayout linearLayoutMemberExtras = rootView.findViewById(id);
      if (linearLayoutMemberExtras == null) {
        break missingId;
      }

      id = R.id.linerLayout_member_custom_fields_wrapper;
      LinearLayout linerLayoutMemberCustomFieldsWrapper = rootView.findViewById(id);
      if (linerLayoutMemberCustomFieldsWrapper == null) {
        break missingId;
      }

      // MultiToggleSwitchView and the MultilineSwitch views below are assigned from findViewById's
      // generic result, so a view of another class at these IDs fails with ClassCastException
      // rather than the missing-view error.
      id = R.id.multiToggleSwitch_member_gender;
      MultiToggleSwitchView multiToggleSwitchMemberGender = rootView.findViewById(id);
      if (multiToggleSwitchMemberGender == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_member_create_edit_content_wrapper;
      NestedScrollView nestedScrollViewMemberCreateEditContentWrapper = rootView.findViewById(id);
      if (nestedScrollViewMemberCreateEditContentWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar_member_photo_progress;
      ProgressBar progressBarMemberPhotoProgress = rootView.findViewById(id);
      if (progressBarMemberPhotoProgress == null) {
        break missingId;
      }

      id = R.id.relativeLayout_member_profile_thumb_wrapper;
      RelativeLayout relativeLayoutMemberProfileThumbWrapper = rootView.findViewById(id);
      if (relativeLayoutMemberProfileThumbWrapper == null) {
        break missingId;
      }

      id = R.id.rightAlignedCheckBox_member_invite;
      RightAlignedCheckBox rightAlignedCheckBoxMemberInvite = rootView.findViewById(id);
      if (rightAlignedCheckBoxMemberInvite == null) {
        break missingId;
      }

      id = R.id.switch_member_manager_access;
      MultilineSwitch switchMemberManagerAccess = rootView.findViewById(id);
      if (switchMemberManagerAccess == null) {
        break missingId;
      }

      id = R.id.switch_member_non_player;
      MultilineSwitch switchMemberNonPlayer = rootView.findViewById(id);
      if (switchMemberNonPlayer == null) {
        break missingId;
      }

      // For the birthday only the edit text is bound, whereas the first name, jersey, last name
      // and position fields below are bound as their ValidationTextInputLayout wrappers.
      id = R.id.textInput_member_birthday;
      TextInputEditText textInputMemberBirthday = rootView.findViewById(id);
      if (textInputMemberBirthday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // These four share one type, so their order here and in the constructor call must match the
      // parameter order exactly.
      id = R.id.validationTextInputLayout_member_first_name;
      ValidationTextInputLayout validationTextInputLayoutMemberFirstName = rootView.findViewById(id);
      if (validationTextInputLayoutMemberFirstName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_member_jersey;
      ValidationTextInputLayout validationTextInputLayoutMemberJersey = rootView.findViewById(id);
      if (validationTextInputLayoutMemberJersey == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_member_last_name;
      ValidationTextInputLayout validationTextInputLayoutMemberLastName = rootView.findViewById(id);
      if (validationTextInputLayoutMemberLastName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_member_position;
      ValidationTextInputLayout validationTextInputLayoutMemberPosition = rootView.findViewById(id);
      if (validationTextInputLayoutMemberPosition == null) {
        break missingId;
      }

      // Last check; getting past it means all 27 lookups succeeded.
      id = R.id.view;
      FontTextView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, after all children are found; a root of another
      // type raises ClassCastException instead of the missing-view error.
      return new ActivityMemberCreateEditBinding((RelativeLayout) rootView,
          baseContainerViewMemberCreateEdit, buttonAddPhoto, buttonMemberAddContact,
          buttonMemberPhotoDelete, buttonMemberPhotoSelect, frameLayoutMemberInvite,
          frameLayoutMembersCustomFields, headerMemberDetail,
          imageViewMemberProfileThumb, linearLayoutChangeDeletePhoto,
          linearLayoutMemberContactsWrapper, linearLayoutMemberExtras,
          linerLayoutMemberCustomFieldsWrapper, multiToggleSwitchMemberGender,
          nestedScrollViewMemberCreateEditContentWrapper, progressBarMemberPhotoProgress,
          relativeLayoutMemberProfileThumbWrapper, rightAlignedCheckBoxMemberInvite,
          switchMemberManagerAccess, switchMemberNonPlayer, textInputMemberBirthday, toolbar,
          validationTextInputLayoutMemberFirstName, validationTextInputLayoutMemberJersey,
          validationTextInputLayoutMemberLastName, validationTextInputLayoutMemberPosition,
          view);
    }
    // For example, with frameLayout_member_invite and toolbar both absent, the first five lookups
    // succeed and the sixth breaks with id set to R.id.frameLayout_member_invite, so toolbar is
    // never checked. getResourceName renders that ID as package:id/frameLayout_member_invite.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the failure signal here; callers see it thrown from bind or from
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
