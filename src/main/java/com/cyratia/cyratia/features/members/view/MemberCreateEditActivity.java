/*
 * Screen for creating or editing a team member. It binds its views, forwards user actions to
 * MemberCreateEditPresenter, and implements MemberCreateEditView so the presenter can push field
 * values, contacts, custom fields, photo state and loading states back into the UI. A photo chosen
 * in the camera or gallery picker is stored in onActivityResult and passed to the presenter for
 * upload only in onResume. Remote photo loads arrive through a Picasso Target kept in the
 * thumbnail's tag. Save runs through hasChanged, then an invite-email check on the first contact,
 * then isValid, before the presenter saves. mHandlePhotoEdit makes hasChanged report a change
 * after a photo load or removal even when no field differs.
 */
package com.cyratia.cyratia.features.members.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cyratia.api.models.items.CustomDatumAdapter;
import com.cyratia.core.activities.ValidateableActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.events.DisabledUIEvent;
import com.cyratia.core.factory.ImageIntentFactory;
import com.cyratia.core.media.MediaUtils;
import com.cyratia.core.models.snapi.CustomField;
import com.cyratia.core.rules.CustomDataRulesEngine;
import com.cyratia.core.utils.Notify;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.IValidateable;
import com.cyratia.core.views.ui.MultiToggleSwitchView;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.RightAlignedCheckBox;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.features.members.CompositeContact;
import com.cyratia.cyratia.features.members.EditContactLayout;
import com.cyratia.cyratia.features.members.data.MemberCreateEditDataWrapper;
import com.cyratia.cyratia.features.members.presenter.MemberCreateEditPresenter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MemberCreateEditActivity
    extends ValidateableActivity<MemberCreateEditPresenter> implements MemberCreateEditView {

  /**
   * showPhotoSourcePicker launches its combined camera/gallery chooser with this code.
   */
  private static final int CAMERA_REQUEST_CODE  = 101;

  private static final int GALLERY_REQUEST_CODE = 102;

  /**
   * Shortcut that leaves with_new_contact false.
   */
  public static Bundle newBundle(String teamId, String roleId, String memberId) {
    return newBundle(teamId, roleId, memberId, false);
  }

  /**
   * Packs the ids and the new-contact flag under string keys. The bundle is meant to be the intent
   * extras that newPresenter passes to the presenter.
   */
  public static Bundle newBundle(String teamId, String roleId, String memberId, boolean includeNewContact) {
    Bundle bundle = new Bundle();

    bundle.putString("team_id", teamId);
    bundle.putString("role_id", roleId);
    bundle.putString("selected_member_id", memberId);
    bundle.putBoolean("with_new_contact", includeNewContact);

    return bundle;
  }

  /**
   * These view fields are assigned by ButterKnife.bind in onCreate. They are null before that call
   * and after unbind.
   */
  protected BaseContainerView mBaseContainer;
  protected NestedScrollView mContent;
  protected FrameLayout mInvite;
  protected RightAlignedCheckBox mInviteCheckBox;
  protected LinearLayout mChangeDeletePhotoLayout;
  protected Button mAddPhotoButton;
  protected ImageView mThumbnail;
  protected RelativeLayout mThumbnailWrapper;
  protected Button mSelectPhoto;
  protected Button mDeletePhoto;
  protected ProgressBar mThumbnailProgress;
  protected ValidationTextInputLayout mFirstName;
  protected ValidationTextInputLayout mLastName;
  protected LinearLayout mContactsWrapper;
  protected Button mAddContactButton;
  protected FontTextView mDetailHeader;
  protected MultiToggleSwitchView mGender;
  protected TextInputEditText mBirthday;
  protected ValidationTextInputLayout mJersey;
  protected ValidationTextInputLayout mPosition;
  protected LinearLayout mCustomFieldsWrapper;
  protected LinearLayout mExtras;
  protected MultilineSwitch mManagerAccess;
  protected MultilineSwitch mNonPlayer;
  protected Toolbar mToolbar;
  /**
   * Holds the picker result between onActivityResult and onResume, and is set back to null once it
   * has been handed to the presenter.
   */
  private Intent mCameraGalleryResult;
  /**
   * True while a picker result is waiting for onResume to process it.
   */
  private boolean mHandleCameraGalleryResult = false;
  /**
   * Set to true when a photo is loaded or removed, and read by hasChanged so that a photo-only
   * edit still counts as a change.
   */
  private boolean mHandlePhotoEdit = false;

  /**
   * Only stores the result here; the upload itself starts in onResume. A gallery result is
   * accepted only when data is non-null. A camera result is accepted on RESULT_OK even when data
   * is null, and that null is later passed to uploadMemberPhoto. Cancelled results leave the flags
   * unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case GALLERY_REQUEST_CODE:
        if (resultCode == Activity.RESULT_OK && data != null) {
          mHandleCameraGalleryResult = true;
          mCameraGalleryResult = data;
        }
        break;
      case CAMERA_REQUEST_CODE:
        if (resultCode == Activity.RESULT_OK) {
          mHandleCameraGalleryResult = true;
          mCameraGalleryResult = data;
        }
        break;
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter receives its data wrapper before the layout is inflated and bound.
    getPresenter().setup(
        new MemberCreateEditDataWrapper(Injector.obtainAppComponent(this).appSession()));
    setContentView(R.layout.activity_member_create_edit);
    // Must follow setContentView because the binder looks the views up in the inflated layout.
    // Every listener set below relies on fields that this call assigns.
    ButterKnife.bind(this);

    mToolbar.setNavigationOnClickListener(v -> {
      Utils.hideKeyboard(this);
      onBackPressed();
    });

    // Clearing first keeps the save item from appearing twice if the toolbar menu already holds
    // entries.
    mToolbar.getMenu().clear();
    mToolbar.inflateMenu(R.menu.menu_member_create_edit);
    mToolbar.setOnMenuItemClickListener(item -> {
      Utils.hideKeyboard(this);
      switch (item.getItemId()) {
        case R.id.action_save:
          // When nothing has changed, no validation runs, and the screen closes with
          // RESULT_UPDATED and a "no changes" message.
          if (hasChanged()) {

            // Invalid email flow
            boolean emailValid = true;
            // Only the first contact is checked, and only when invite is ticked and at least one
            // contact exists. For example, with invite ticked and zero contacts, emailValid stays
            // true.
            if (mInviteCheckBox.isChecked() &&  mContactsWrapper.getChildCount() > 0) {
              emailValid = ((EditContactLayout) mContactsWrapper.getChildAt(0)).isValidToInvite();
            }
            if (emailValid == false) {
              String errorEmail = getString(R.string.member_enter_valid_email);
              ((EditContactLayout) mContactsWrapper.getChildAt(0)).setEmailAddressError(getString(R.string.member_enter_valid_email));
              Toast.makeText(this, errorEmail, Toast.LENGTH_SHORT).show();
              // Returning true consumes the click and skips both isValid and onSave. The error
              // stays shown on the first contact.
              return true;
            }

            // If validation fails, nothing else happens here.
            if (isValid()) {
              getPresenter().onSave();
            }
          } else {
            Intent intent = new Intent();
            intent.putExtra("extra_intent_message",
                getString(R.string.global_no_changes));
            // RESULT_UPDATED plus a "no changes" message is returned instead of saving when
            // nothing was edited.
            setViewResult(RESULT_UPDATED, intent);
            finishView();
          }
          return true;
      }
      // Items other than save fall through to the activity's normal menu handling.
      return super.onOptionsItemSelected(item);
    });
    mSelectPhoto.setOnClickListener(view -> openImageIntent());
    mDeletePhoto.setOnClickListener(view -> {
      Analytics.INSTANCE.logEvent("Roster", "Delete Photo");
      getPresenter().onDeletePhotoClicked();
    });
    mAddPhotoButton.setOnClickListener(view -> openImageIntent());
    mAddContactButton.setOnClickListener(v -> getPresenter().onAddContactClicked());
    // Cancels any request still aimed at a Target that was left in the tag before that Target is
    // replaced.
    if (mThumbnail.getTag() != null) {
      Picasso.get().cancelRequest((Target) mThumbnail.getTag());
    }
    // Storing the Target in the view's tag keeps a strong reference to it, which Picasso needs
    // because it holds targets weakly. loadPhoto reads the Target back from this tag.
    mThumbnail.setTag(new Target() {
      @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        getPresenter().onPhotoLoadSuccess(bitmap);
      }

      @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        getPresenter().onPhotoLoadFailed();
      }

      @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
      }
    });
    // Tapping anywhere on the frame toggles the checkbox.
    mInvite.setOnClickListener(v -> {
      mInviteCheckBox.setChecked(!mInviteCheckBox.isChecked());
    });

    // The picker opens on today's date. A picked month index of 2 becomes Joda month 3 and is
    // formatted with the pattern MMMM d, yyyy, giving the full month name, an unpadded day and a
    // four-digit year.
    mBirthday.setOnClickListener(view -> {
      // DatePickerDialog months are zero-based, Joda months start at 1
      DatePickerDialog picker = new DatePickerDialog(this,
          R.style.CustomDatePickerDialog,
          (v, year, month, dayOfMonth) -> setBirthday(new DateTime(year, month + 1, dayOfMonth, 0, 0).toString("MMMM d, yyyy")),
          DateTime.now().getYear(),
          DateTime.now().getMonthOfYear() - 1,
          DateTime.now().getDayOfMonth());

      // Dates up to one year after now can be picked.
      picker.getDatePicker().setMaxDate(DateTime.now().plusYears(1).getMillis());

      picker.show();
    });
  }

  @Override protected MemberCreateEditPresenter newPresenter() {
    // The presenter is built from the launching intent's extras, which may be null when the intent
    // carries none.
    return new MemberCreateEditPresenter(getIntent().getExtras());
  }

  @Override protected void onResume() {
    super.onResume();

    // Both flags are cleared before the upload starts, and the stored intent is dropped afterwards
    // so the same result is not uploaded twice.
    if (mHandleCameraGalleryResult) {
      mHandlePhotoEdit = false;
      mHandleCameraGalleryResult = false;
      getPresenter().uploadMemberPhoto(mCameraGalleryResult);
      mCameraGalleryResult = null;
    }

    // A new subscription is made on each resume. Events that arrive while the activity is
    // finishing are filtered out instead of being shown.
    observeEvent(DisabledUIEvent.class)
        .filter(disabledUIEvent -> {
          return !isFinishing();
        })
        .subscribe(event -> {
          showError(getString(R.string.member_only_this_person_can_edit));
        });
  }

  @Override protected void onDestroy() {
    // The pictures directory is cleared before the presenter is torn down.
    MediaUtils.INSTANCE.clearPicturesDirectory(this);
    getPresenter().onDestroy();
    super.onDestroy();
  }

  /**
   * The contact itself serves as the view's tag so that removeContact can find the view with
   * findViewWithTag, which compares tags with equals. The options click does not remove anything
   * directly; it asks the presenter instead.
   */
  @Override public void addContact(final CompositeContact contact) {
    EditContactLayout contactLayout = new EditContactLayout(this);
    contactLayout.setContact(contact);
    contactLayout.addOptionsClickListener(
        v -> getPresenter().onDeleteContactClicked(contact));
    contactLayout.setTag(contact);
    mContactsWrapper.addView(contactLayout);
  }

  @Override public void removeContact(final CompositeContact contact) {
    mContactsWrapper.removeView(mContactsWrapper.findViewWithTag(contact));
  }

  /**
   * Returns, in on-screen order, only the contacts whose layout reports a change, or an empty list
   * if none changed. Every child of mContactsWrapper is cast to EditContactLayout.
   */
  @Override public List<CompositeContact> getContacts() {
    List<CompositeContact> contacts = new ArrayList<>();

    for (int i = 0; i < mContactsWrapper.getChildCount(); i++) {
      EditContactLayout thisContact = (EditContactLayout) mContactsWrapper.getChildAt(i);
      if (thisContact.hasChanged()) {
        contacts.add(thisContact.getCompositeContact());
      }
    }

    return contacts;
  }

  @Override public void setDeletePhotoEnabled(boolean enabled) {
    mDeletePhoto.setEnabled(enabled);
  }

  @Override public void setSelectPhotoEnabled(boolean enabled) {
    mSelectPhoto.setEnabled(enabled);
  }

  @Override public void setProgressPhotoVisible(int visible) {
    mThumbnailProgress.setVisibility(visible);
  }

  @Override public void addPhoto(Bitmap bitmap) {
    // The bitmap is set at once, while the alpha animates up to 1, reversing any earlier fade-out
    // from removePhoto.
    mThumbnail.animate().alpha(1).withEndAction(() -> {
      mThumbnail.setAlpha(1f);
    });
    mThumbnail.setImageBitmap(bitmap);
  }

  @Override public void removePhoto() {
    //No image to remove if drawable is null
    if (mThumbnail.getDrawable() != null) {
      mHandlePhotoEdit = true;
      mThumbnail.animate().alpha(0).withEndAction(() -> {
        mThumbnail.setAlpha(0f);
        mThumbnail.setImageBitmap(null);
      });
    }
  }

  @Override public void showRemovePhotoError() {
    showError(getString(R.string.member_remove_photo_error));
  }

  @Override public void loadPhoto(String url) {
    // Relies on the Target that onCreate stored in the tag. The flag is set before the load result
    // arrives.
    mHandlePhotoEdit = true;
    Picasso.get().load(url).into((Target) mThumbnail.getTag());
  }

  @Override public void openImageIntent() {
    // The view is attached to the presenter before the picker is requested, so the presenter can
    // call showPhotoSourcePicker back.
    getPresenter().attachView(this);
    getPresenter().openImageIntent();
  }

  @Override public void showPhotoSourcePicker(final Uri cameraImageUri) {
    Intent photoPickerIntent =
        ImageIntentFactory.INSTANCE.createImageIntent(MemberCreateEditActivity.this, cameraImageUri, false);
    // Results come back under CAMERA_REQUEST_CODE whichever source the user picks, because this is
    // the only code used for the launch.
    startActivityForResult(photoPickerIntent, CAMERA_REQUEST_CODE);
  }

  @Override public void showPhotoDeleteConfirmation() {
    new AlertDialog.Builder(MemberCreateEditActivity.this).setTitle(getString(R.string.delete_photo))
        .setMessage(getString(R.string.delete_photo_desc))
        .setPositiveButton(getString(R.string.global_delete), (dialog, which) -> {
          // The presenter is called before the dialog is dismissed.
          getPresenter().removeMemberPhoto();
          dialog.dismiss();
        })
        .setNegativeButton(getString(R.string.global_cancel), (dialog, which) -> dialog.dismiss())
        .create()
        .show();
  }

  @Override public void showDeleteContactConfirmationDialog(CompositeContact contact) {
    new AlertDialog.Builder(this).setMessage(R.string.member_delete_person_confirmation_message)
        .setPositiveButton(getString(R.string.global_delete), (dialog, which) -> {
          // The contact view is not removed here; deletion goes through the presenter.
          getPresenter().deleteContact(contact);
          dialog.dismiss();
        })
        .setNegativeButton(getString(R.string.global_cancel), (dialog, which) -> dialog.dismiss())
        .create()
        .show();
  }

  @Override public void setInviteVisible(int visible) {
    mInvite.setVisibility(visible);
  }

  @Override public void setInviteChecked(boolean checked) { mInviteCheckBox.setChecked(checked);}

  @Override public boolean getInviteChecked() { return mInviteCheckBox.isChecked();}

  @Override public void setExtrasVisible(int visible) {
    mExtras.setVisibility(visible);
  }

  @Override public void setManagerAccessVisible(int visible) {
    mManagerAccess.setVisibility(visible);
  }

  @Override public void setManagerAccess(boolean checked) {
    mManagerAccess.setChecked(checked);
  }

  @Override public void setNonPlayer(boolean checked) {
    mNonPlayer.setChecked(checked);
  }

  @Override public void setFirstName(String firstName) {
    mFirstName.setText(firstName);
  }

  @Override public void setLastName(String lastName) {
    mLastName.setText(lastName);
  }

  @Override public void setGender(String gender) {
    mGender.updateSelectedItem(gender);
  }

  @Override public void setBirthday(String birthday) {
    mBirthday.setText(birthday);
  }

  @Override public void setJersey(String jersey) {
    mJersey.setText(jersey);
  }

  @Override public void setPosition(String position) {
    mPosition.setText(position);
  }

  @Override public String getFirstName() {
    // Returns whatever ValidationTextInputLayout.toString produces for the field. The same holds
    // for the last name, jersey and position getters.
    return mFirstName.toString();
  }

  @Override public String getLastName() {
    return mLastName.toString();
  }

  @Override public String getGender() {
    return mGender.getSelectedItem();
  }

  @Override public String getBirthday() {
    // Returns an empty string when the field has no Editable.
    Editable text = mBirthday.getText();
    if (text != null) {
      return text.toString();
    } else {
      return "";
    }
  }

  @Override public String getJersey() {
    return mJersey.toString();
  }

  @Override public String getPosition() {
    return mPosition.toString();
  }

  @Override public Boolean getManagerAccess() {
    // The primitive checked state is boxed into a Boolean, so the result is never null.
    return mManagerAccess.isChecked();
  }

  @Override public Boolean getNonPlayer() {
    return mNonPlayer.isChecked();
  }

  @Override public void setCustomFieldsVisible(int visible) {
    mCustomFieldsWrapper.setVisibility(visible);
  }

  @Override public void addCustomField(CustomDatumAdapter customDatum, CustomField customField) {
    // The rules engine builds a validateable for the field, and it is added as a child view. This
    // requires the returned object to be a View.
    IValidateable validateable =
        CustomDataRulesEngine.createValidateable(customField, customDatum, this);

    mCustomFieldsWrapper.addView((View) validateable);
  }

  @Override public void removeAllCustomFields() {
    mCustomFieldsWrapper.removeAllViews();
  }

  @Override public void setDetailHeadline(String headline) {
  }

  @Override public void setTitle(String title) {
    mToolbar.setTitle(title);
  }

  @Override public void hideDeletePhoto() {
    mDeletePhoto.setVisibility(View.GONE);
  }

  @Override public void showDeletePhoto() {
    mDeletePhoto.setVisibility(View.VISIBLE);
  }

  @Override public void hideAddPhoto() {
    // Shows the change/delete row and hides the add button. showAddPhoto does the reverse, so
    // after either call exactly one of the two is visible.
    mChangeDeletePhotoLayout.setVisibility(View.VISIBLE);
    mAddPhotoButton.setVisibility(View.GONE);
  }

  @Override public void showAddPhoto() {
    mChangeDeletePhotoLayout.setVisibility(View.GONE);
    mAddPhotoButton.setVisibility(View.VISIBLE);
  }

  @Override public void showLoading() {
    mBaseContainer.showLoading();
  }

  @Override public void showSaving() {
    mBaseContainer.showSaving();
  }

  @Override public void showContent() {
    mBaseContainer.showContent();
  }

  @Override public void showError(String error) {
    // Errors appear as an info notification on the base container rather than in a dialog.
    Notify.info(mBaseContainer, error);
  }

  @Override public void showEmpty() {
    // Do nothing
  }

  @Override public void setAddContactVisible(int visible) {
    mAddContactButton.setVisibility(visible);
  }

  @Override public void scrollToLastContact() {
    // Expects at least one contact view. With none, the child lookup returns null.
    final EditContactLayout contact = (EditContactLayout) mContactsWrapper.getChildAt(mContactsWrapper.getChildCount() - 1);
    contact.requestFocus();
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      public void onGlobalLayout() {
        // For example, top 400 and bottom 600 give a center of 500, which is then offset by the
        // top of the contact's great-grandparent view.
        int bottom = contact.getTop() + contact.getBottom();
        bottom = bottom / 2; //divide by 2 to scroll to the center of the contact
        int totalScroll = ((View)contact.getParent().getParent().getParent()).getTop() + bottom;
        mContent.scrollTo(0, totalScroll);
        // The listener removes itself, so the scroll happens only on the first layout after the
        // focus request.
        contact.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    };
    contact.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  @Override public boolean hasChanged(ViewGroup group) {
    // A photo load or removal counts as a change even when the base check finds none.
    return mHandlePhotoEdit || super.hasChanged(group);
  }

  @Override public void setRoleTitle(String roleTitle) {
    // The role title becomes the position field's hint.
    mPosition.setHint(roleTitle);
  }

  @Override public void setNonPlayerText(String text) {
    mNonPlayer.setTitle(text);
  }

  @Override public boolean didUserForceRefresh() {
    return false;
  }

}
