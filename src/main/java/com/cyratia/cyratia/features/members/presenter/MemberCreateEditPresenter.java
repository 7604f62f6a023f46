/*
 * Drives the screen for adding a new team member or editing an existing one. getData loads the
 * team, role, member, contacts and custom data off the main thread through the data wrapper into
 * fields. dataCompleted then fills the view through initEdit. Whether mSelectedMember is null
 * after loading picks create mode or edit mode, and most branches depend on that. onSave builds a
 * Member from the view and hands it to the wrapper together with custom data, contacts and deleted
 * contacts; its callback sets the activity result and closes the screen. The photo actions let the
 * user pick or capture an image and upload it, or remove the current photo. setup must supply the
 * wrapper before any data call.
 */
package com.cyratia.cyratia.features.members.presenter;

import com.cyratia.shared.network.factory.BaseUrlFactory;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.cyratia.api.models.internal.Command;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.snapi.CJCollection;
import com.cyratia.api.models.snapi.Item;
import com.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.data.mapper.ContactMapper;
import com.cyratia.core.managers.UploadManager;
import com.cyratia.core.media.MediaUtils;
import com.cyratia.core.models.snapi.Contact;
import com.cyratia.core.models.snapi.CustomDatum;
import com.cyratia.core.models.snapi.CustomField;
import com.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.core.models.snapi.LeagueCustomDatum;
import com.cyratia.core.models.snapi.Member;
import com.cyratia.core.models.snapi.PhoneNumber;
import com.cyratia.core.models.snapi.Role;
import com.cyratia.core.models.snapi.Team;
import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.mvp.ICreateEditPresenter;
import com.cyratia.core.rules.CustomDataRulesEngine;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.cyratia.features.members.CompositeContact;
import com.cyratia.cyratia.features.members.data.MemberCreateEditDataWrapper;
import com.cyratia.cyratia.features.members.view.MemberCreateEditActivity;
import com.cyratia.cyratia.features.members.view.MemberCreateEditView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter bound to a MemberCreateEditView through BasePresenter; mView may be null at any
 * callback, so most view calls are guarded.
 */
public class MemberCreateEditPresenter extends BasePresenter<MemberCreateEditView> implements ICreateEditPresenter {
    private static final String TAG = MemberCreateEditPresenter.class.toString();

    /**
     * Endpoint command passed to UploadManager in uploadMemberPhoto.
     */
    private final Command mUploadMemberPhotoCommand = new Command(BaseUrlFactory.local("https://api.rosterhub.example/v3/members/upload_member_photo"));

    /**
     * These four values are read once from the Bundle in the constructor and stay fixed for the
     * presenter's life.
     */
    private final String mTeamId;
    private final String mRoleId;
    private final String mSelectedMemberId;
    private final boolean mWithNewContact;

    /**
     * Linear search of mCustomFields by id; returns null when nothing matches, and needs getData
     * to have filled mCustomFields first.
     */
    private CustomField getCustomField(String customDatumId) {
        for (CustomField customField : mCustomFields) {
            if (customField.getId().equals(customDatumId)) {
                return customField;
            }
        }
        return null;
    }

    private Team mTeam;
    private Role mRole;
    private Member mSelectedMember;
    /**
     * Chooses "Member" wording over "Player" wording in initEdit and onMemberCreated.
     */
    private boolean mIsNonSportGroup;

    /**
     * Set by openImageIntent to the file a camera can write into; uploadMemberPhoto consumes it
     * when the picker returns no data Uri, and removeMemberPhoto clears it for new members.
     */
    private File mCameraFile;
    private Uri mCameraUri;

    /**
     * Filled by getData. In create mode the two custom data lists also gain one blank entry per
     * field, and onSave sends those same lists.
     */
    private List<EmailAddress> mEmailAddresses;
    private List<PhoneNumber> mPhoneNumbers;
    private List<Contact> mContacts;
    private List<CustomField> mCustomFields;
    private List<CustomDatum> mCustomData;
    private List<LeagueCustomDatum> mLeagueCustomData;

    /**
     * Contacts removed in this session that already exist on the server (non-empty id); passed to
     * the wrapper on save.
     */
    private final List<Contact> mDeletedContacts = new ArrayList<>();
    private MemberCreateEditDataWrapper dataWrapper;

    /**
     * Must be called before getData, onSave, removeMemberPhoto or onDestroy, which all use the
     * wrapper.
     */
    public void setup(MemberCreateEditDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    /**
     * Bundle.getBoolean returns false when "with_new_contact" is absent, so no extra blank contact
     * is added unless asked for.
     */
    public MemberCreateEditPresenter(Bundle state) {
        super();
        mTeamId = state.getString("team_id");
        mRoleId = state.getString("role_id");
        mSelectedMemberId = state.getString("selected_member_id");
        mWithNewContact = state.getBoolean("with_new_contact");
    }

    @Override
    public Observable getData(DataServiceType dataServiceType) {
        if (mView != null) mView.showLoading();
        // Before any load, mSelectedMember is still null, so isMemberRegister is true and the
        // first load always asks for fresh data.
        boolean forceFresh = dataServiceType == DataServiceType.FORCE_API ||
                isMemberRegister();

        // The wrapper's getData runs inside the callable, so it executes on the io scheduler set
        // by subscribeOn below.
        return Observable.fromCallable(
                () -> {
                    MemberCreateEditDataWrapper.GetDataParam param = new MemberCreateEditDataWrapper.GetDataParam(
                            forceFresh,
                            mTeamId,
                            mRoleId,
                            mSelectedMemberId
                    );

                    return dataWrapper.getData(param);
                }
        ).switchMap(
                (data) -> {
                    // Fields are written on the io thread; view code reads them only after
                    // dataCompleted.
                    mTeam = data.getTeam();
                    // If the id is present but not found, mSelectedMember stays null and the
                    // screen behaves as create mode.
                    mSelectedMember = mSelectedMemberId != null ? data.getMemberById(mSelectedMemberId) : null;
                    mIsNonSportGroup = data.getSport().isNonSportGroup();
                    mRole = data.getRole();

                    mEmailAddresses = data.getEmails();
                    mPhoneNumbers = data.getPhones();
                    mContacts = data.getContacts();
                    mCustomFields = data.getCustomFields();
                    mCustomData = data.getMemberCustomData();
                    mLeagueCustomData = data.getLeagueCustomData();

                    return Observable.just(mSelectedMember);
                }
        ).doOnError((e) -> onError(e))
        .subscribeOn(Schedulers.io());
    }

    private void onError(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    /**
     * Analytics and initEdit run before showContent so the form is filled when it appears.
     */
    @Override
    public void dataCompleted() {
        handleAnalytics();
        initEdit();
        if (mView != null) mView.showContent();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    private void handleAnalytics() {
        if(isMemberRegister()) {
            Analytics.INSTANCE.setScreenName("Create Member");
        } else {
            Analytics.INSTANCE.setScreenName("Edit Member");
        }
    }

    /**
     * Sets wording, fills the form for the current mode and applies visibility rules from the
     * viewer's role and the member's state. In edit mode it reads mSelectedMember without a null
     * check.
     */
    @Override
    public void initEdit() {
        if (mView == null) { return; }

        if (mIsNonSportGroup) {
            mView.setDetailHeadline("Member Details (optional)");
            mView.setRoleTitle("Role");
            if(isMemberRegister()) {
                mView.setTitle("New Member");
            } else {
                mView.setTitle("Edit Member");
            }
            mView.setNonPlayerText("Non-Member");
        } else {
            mView.setDetailHeadline("Player Details (optional)");
            if(isMemberRegister()) {
                mView.setTitle("New Player");
            } else {
                mView.setTitle("Edit Player");
            }
            mView.setNonPlayerText("Non-Player");
        }

        // In create mode one blank contact stands for the new member and cannot be deleted, and no
        // more contacts can be added.
        if(isMemberRegister()) {
            initMemberAsContact();
            initMemberPhoto();
            mView.setAddContactVisible(View.GONE);
        } else {
            initMemberDetails();
            initMemberPhoto();
            initContacts();
            // Contacts cannot be added for a member who has not yet activated.
            if(!mSelectedMember.isActivated()) {
                mView.setAddContactVisible(View.GONE);
            }
        }

        if (mCustomFields.isEmpty()) {
            mView.setCustomFieldsVisible(View.GONE);
        } else {
            initCustomFields();
        }

        // Only managers and owners see the extras section.
        if (!mRole.isManagerOrOwner()) {
            mView.setExtrasVisible(View.GONE);
        }

        // Owners may grant manager access. When editing another owner, the toggle is set on but
        // not made visible, so it stays fixed.
        if (mRole.isOwner()) {
            if (isMemberRegister() || !mSelectedMember.isOwner()) {
                mView.setManagerAccessVisible(View.VISIBLE);
            } else {
                mView.setManagerAccess(true);
            }
        }

        // An activated member has already accepted, so the invite box is unchecked and hidden. New
        // or unactivated members get it checked by default.
        if (!isMemberRegister() && mSelectedMember.isActivated()) {
            mView.setInviteChecked(false);
            mView.setInviteVisible(View.GONE);
        } else {
            mView.setInviteChecked(true);
            mView.setInviteVisible(View.VISIBLE);
        }
    }

    /**
     * Adds existing contacts in ascending position order; positions 2, 0, 1 are added as 0, 1, 2.
     * After the last one, if the Bundle asked for a new contact, a blank one is appended and the
     * view scrolls to it.
     */
    private void initContacts() {

        Comparator<Contact> compareByPosition = (Contact a, Contact b) -> Integer.compare(a.getPosition(), b.getPosition());

        Observable.from(mContacts).toSortedList(compareByPosition::compare)
        .flatMap(sortedContacts -> Observable.from(sortedContacts))
        .observeOn(AndroidSchedulers.mainThread())
        .map(contact -> {
            addContact(contact);
            return contact;
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnCompleted(() -> {
            if (mWithNewContact) {
                onAddContactClicked();

                if(mView != null) {
                    mView.scrollToLastContact();
                }
            }
        })
        .subscribe();
    }

    /**
     * A contact with an empty id was never saved, so it is removed at once without a confirmation
     * dialog.
     */
    public void onDeleteContactClicked(CompositeContact contact) {
        if (!contact.getContact().getId().isEmpty()) {
            if (mView != null) {
                mView.showDeleteContactConfirmationDialog(contact);
            }
        } else {
            deleteContact(contact);
        }
    }

    /**
     * Blank contact built from an empty Item for the member being created.
     */
    private void initMemberAsContact() {
        addContact(Contact.Companion.fromItem(new Item()));
    }

    /**
     * Blank extra contact for an existing member, with shared access allowed by default.
     */
    public void onAddContactClicked() {
        ContactMapper contactMapper = new ContactMapper();
        Contact contact = new Contact.Builder(contactMapper.fromItem(new Item()))
            .sharedAccessAllowed(true)
            .build();
        addContact(contact);
    }

    /**
     * Wraps a contact with its emails and phones and the editing rules for its card. Emails and
     * phones are looked up only for contacts tied to a member; new contacts start with empty
     * lists.
     */
    private void addContact(Contact contact) {
        if (mView == null) { return; }

        List<EmailAddress> emails;
        List<PhoneNumber> phones;

        if (!contact.getMemberId().isEmpty()) {
            emails = findEmailAddressesForContactId(contact.getId());
            phones = findPhoneNumbersForContactId(contact.getId());
        } else {
            emails = new ArrayList<>();
            phones = new ArrayList<>();
        }

        CompositeContact composite = new CompositeContact(contact, emails, phones);

        // For US teams the zip must match five digits, optionally followed by a dash and four
        // more: "12345" and "12345-6789" pass, "1234" fails. Other teams get no zip check.
        if (mTeam.isFromUS()) {
            composite.setZipValidationRegEx("^\\d{5}(-\\d{4})?");
        } else {
            composite.setZipValidationRegEx(null);
        }

        // An owner's contact must keep at least one email address.
        if (contact.isOwner()) {
            composite.setMinEmailAddresses(1);
        }

        // During creation the contact is fixed, allows up to 10 emails and is marked not accepted.
        // When editing, these come from the contact and the member's activation.
        if (isMemberRegister()) {
            composite.isDeletable(false);
            composite.setMaxEmailAddresses(10);
            composite.isMemberAccepted(false);
        } else {
            composite.isDeletable(contact.isDeletable());
            composite.setMaxEmailAddresses(contact.getEmailLimit());
            composite.isMemberAccepted(mSelectedMember.isActivated());
        }

        mView.addContact(composite);
    }

    /**
     * Only persisted contacts are tracked for deletion; unsaved ones just leave the view.
     */
    public void deleteContact(CompositeContact composite) {
        Contact contact = composite.getContact();
        if (!contact.getId().isEmpty()) {
            mDeletedContacts.add(contact);
        }
        if (mView != null) {
            mView.removeContact(composite);
        }
    }

    /**
     * Create mode gives every field an empty value. Edit mode shows only the member's existing,
     * writable values.
     */
    private void initCustomFields() {
        for (CustomField customField : mCustomFields) {
            if (isMemberRegister()) {
                fillCustomFieldWithEmptyData(customField);
            } else {
                fillCustomFieldWithMemberData(customField);
            }
        }
    }

    /**
     * Builds an empty datum carrying the field's id, name, kind and help text, appends it to the
     * matching list and shows it. League fields go to the league list, others to the team list.
     */
    private void fillCustomFieldWithEmptyData(CustomField customField) {
        if(mView == null) { return; }

        if (customField.isLeagueField()) {
            LeagueCustomDatum leagueCustomDatum = new LeagueCustomDatum(
                    "",
                    customField.getName(),
                    customField.getKind(),
                    customField.getHelpText(),
                    customField.getId(),
                    false,
                    false,
                    "",
                    false,
                    ""
            );
            mLeagueCustomData.add(leagueCustomDatum);
            mView.addCustomField(leagueCustomDatum, customField);
        } else {
            CustomDatum customDatum = new CustomDatum(
                    "",
                    customField.getId(),
                    customField.getName(),
                    customField.getKind(),
                    customField.getHelpText(),
                    "",
                    false,
                    ""
            );
            mCustomData.add(customDatum);
            mView.addCustomField(customDatum, customField);
        }
    }

    /**
     * Takes the first datum in each list whose custom field id matches. It is shown only if the
     * rules engine lets the current role write it. A field with matches in both lists adds two
     * rows.
     */
    private void fillCustomFieldWithMemberData(CustomField customField) {
        if(mView == null) { return; }
        mCustomData.stream()
                .filter(customDatum1 -> customField.getId().equals(customDatum1.getCustomFieldId()))
                .findFirst().ifPresent(customDatum -> {
            if (CustomDataRulesEngine.canUserWriteField(customDatum, mRole)) {
                mView.addCustomField(customDatum, customField);
            }
        });
        mLeagueCustomData.stream()
                .filter(customDatum1 -> customField.getId().equals(customDatum1.getCustomFieldId()))
                .findFirst().ifPresent(leagueCustomDatum -> {
            if (CustomDataRulesEngine.canUserWriteField(leagueCustomDatum, mRole)) {
                mView.addCustomField(leagueCustomDatum, customField);
            }
        });
    }

    /**
     * Resets all photo controls to hidden and disabled, then either offers adding a photo or
     * starts loading the existing one with a progress indicator. Controls are re-enabled in
     * onPhotoLoadSuccess.
     */
    private void initMemberPhoto() {
        if(mView == null) { return; }

        mView.hideAddPhoto();
        mView.hideDeletePhoto();
        mView.setDeletePhotoEnabled(false);
        mView.setSelectPhotoEnabled(false);

        if (isMemberRegister()) {
            mView.showAddPhoto();
            mView.setProgressPhotoVisible(View.INVISIBLE);
        } else if (mSelectedMember.getHasPicture()) {
            mView.setProgressPhotoVisible(View.VISIBLE);
            String photoLink = mSelectedMember.getPhotoLink(480, 240);
            mView.loadPhoto(photoLink);
        } else {
            mView.showAddPhoto();
            mView.setProgressPhotoVisible(View.INVISIBLE);
        }
    }

    private void initMemberDetails() {
        if(mView == null) { return; }

        mView.setFirstName(mSelectedMember.getFirstName());
        mView.setLastName(mSelectedMember.getLastName());
        mView.setGender(mSelectedMember.getGender());

        // Any failure to read the birthday leaves the field blank instead of stopping the form; a
        // valid date shows as, e.g., "March 5, 2010".
        try {
            DateTime date = new DateTime(mSelectedMember.getBirthday());
            mView.setBirthday(date.toString("MMMM d, yyyy"));
        } catch (Exception e) {
            mView.setBirthday("");
            Log.i("MemberCreateEditFrag", "Bad date format" + mSelectedMember.getBirthday());
        }

        mView.setJersey(mSelectedMember.getDisplayableJerseyNumber());
        mView.setPosition(mSelectedMember.getPosition());
        mView.setManagerAccess(mSelectedMember.isManager());
        mView.setNonPlayer(mSelectedMember.isNonPlayer());
    }

    @Override
    public Template generateFromView() {
        return null;
    }

    @Override
    public boolean hasData() {
        // True once getData has stored both role and team.
        return mRole != null &&
                mTeam != null;
    }

    public void onDeletePhotoClicked() {
        if (mView != null) {
            mView.showPhotoDeleteConfirmation();
        }
    }

    /**
     * Called when the view finishes loading a photo; swaps the add prompt for the image and
     * enables select and delete.
     */
    public void onPhotoLoadSuccess(Bitmap bitmap) {
        if (mView != null) {
            mView.hideAddPhoto();
            mView.setSelectPhotoEnabled(true);
            mView.setDeletePhotoEnabled(true);
            mView.addPhoto(bitmap);
            mView.setProgressPhotoVisible(View.INVISIBLE);
            mView.showDeletePhoto();
        }
    }

    /**
     * Falls back to the add-photo prompt and stops the progress indicator.
     */
    public void onPhotoLoadFailed() {
        if (mView != null) {
            mView.showAddPhoto();
            mView.setProgressPhotoVisible(View.INVISIBLE);
        }
    }

    public void openImageIntent() {
        if (mView != null) {
            // The cast requires the attached view to be the activity itself.
            MemberCreateEditActivity activity = ((MemberCreateEditActivity) mView);
            mCameraFile = MediaUtils.INSTANCE.createInternalPicture(activity);
            // If no file could be created, an error is shown and no picker opens.
            if (mCameraFile == null) {
                mView.showError("Could not create file on external storage.");
                return;
            }

            // The file's Uri is handed to the picker so a camera capture can be written there.
            mView.showPhotoSourcePicker(Uri.fromFile(mCameraFile));
        }
    }

    /**
     * Reads contacts and form values from the view and saves them asynchronously; the result
     * arrives in onMemberCreated.
     */
    @Override
    public void onSave() {
        if (mView == null) { return; }

        mView.showLoading();

        List<CompositeContact> compositeContacts = mView.getContacts();

        Member member = generateMember(compositeContacts);

        MemberCreateEditDataWrapper.SaveMemberParam param = new MemberCreateEditDataWrapper.SaveMemberParam(
                member,
                mCustomData,
                mLeagueCustomData,
                compositeContacts,
                getDeletedContacts(),
                mView.getInviteChecked());

        dataWrapper.onSave(param, result -> onMemberCreated(result));
    }

    private List<Contact> getDeletedContacts() { return mDeletedContacts; }

    /**
     * Create mode starts from an empty Item with address and age not hidden. Edit mode copies the
     * selected member and keeps its hide flags. View fields then overwrite the editable values.
     */
    private Member generateMember(List<CompositeContact> compositeContacts) {
        Member.Builder member;
        if (isMemberRegister()) {
            member = new Member.Builder(Member.Companion.fromItem(new Item()));
            member.hideAddress(false);
            member.hideAge(false);
        } else {
            member = new Member.Builder(mSelectedMember);
            member.hideAddress(mSelectedMember.getHideAddress());
            member.hideAge(mSelectedMember.getHideAge());
        }

        // The birthday round-trips through the display pattern used in initMemberDetails: "March
        // 5, 2010" is parsed and stored as an ISO date-time string. An empty field stores "".
        if(!mView.getBirthday().isEmpty()) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM d, yyyy");
            member.birthday(DateTime.parse(mView.getBirthday(), formatter).toDateTimeISO().toString());
        } else {
            member.birthday("");
        }

        member.teamId(mTeamId);
        member.firstName(mView.getFirstName());
        member.lastName(mView.getLastName());
        member.gender(mView.getGender());
        member.position(mView.getPosition());
        member.jerseyNumber(mView.getJersey());
        member.isManager(mView.getManagerAccess());
        member.isNonPlayer(mView.getNonPlayer());

        // The first contact's address becomes the member's address; with no contacts the address
        // fields keep their builder values.
        compositeContacts.stream().findFirst().ifPresent(composite -> {
            Contact contact = composite.getContact();

            member.street(contact.getAddressStreet1());
            member.city(contact.getAddressCity());
            member.state(contact.getAddressState());
            member.zip(contact.getAddressZip());
        });

        return member.build();
    }

    /**
     * Picks the result message from the invite box and the mode. Invite checked: "Invitation
     * sent." when editing, "<type> saved." when creating. Unchecked: "<type> added." when
     * creating, "<type> saved." when editing. It then finishes the screen.
     */
    private Unit onMemberCreated(Result<Member> createdMember) {
        Intent intent = new Intent();
        String type = mIsNonSportGroup ? "Member" : "Player";

        if (mView != null) {
            if (mView.getInviteChecked()) {
                String message = "Invitation sent.";

                if (mSelectedMember == null) {
                    message = type + " saved.";
                }

                intent.putExtra("extra_intent_message", message);
            } else {
                intent.putExtra("extra_intent_message", (mSelectedMember == null) ? type + " added." : type + " saved.");
            }

            mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
            mView.finishView();
        }

        return Unit.INSTANCE;
    }

    /**
     * Stops any wrapper work still running for this screen.
     */
    public void onDestroy() {
        dataWrapper.cancelJobs();
    }

    /**
     * The image Uri comes from the picker's data, or else from the camera file, which is then
     * cleared. A new member only previews the image, since there is no member id to upload to yet.
     * Otherwise controls are disabled during the upload on the io thread.
     */
    public void uploadMemberPhoto(final Intent data) {
        mCameraUri = null;

        if (data != null && data.getData() != null) {
            mCameraUri = data.getData();
        } else {
            if (mCameraFile != null) {
                mCameraUri = Uri.fromFile(mCameraFile);
                mCameraFile = null;
            }
        }

        if (mCameraUri == null) {
            return; // there was a problem getting the image
        }

        if (mSelectedMember == null) {
            if (mView != null) {
                mView.setSelectPhotoEnabled(true);
                mView.loadPhoto(mCameraUri.toString());
            }
            return;
        }

        if (mView != null) {
            mView.hideAddPhoto();
            mView.setSelectPhotoEnabled(false);
            mView.setDeletePhotoEnabled(false);
            mView.setProgressPhotoVisible(View.VISIBLE);
        }

        Observable.just(mCameraUri)
        .subscribeOn(Schedulers.io())
        .switchMap(
                localUri -> {
                    UploadManager.Builder uploadBuilder = new UploadManager.Builder()
                            .addCommand(mUploadMemberPhotoCommand)
                            .addRoleId(mSelectedMember.getId())
                            .addUri(mCameraUri)
                            .showNotification(false);

                    return UploadManager.getInstance().upload(CJCollection.class, uploadBuilder);
                }
        ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(cjCollection -> {
            if (mView != null) {
                // The response's first item replaces the selected member, and initMemberPhoto
                // reloads the photo from it.
                mSelectedMember = Member.Companion.fromItem(cjCollection.getCollection().getItems().get(0));
                initMemberPhoto();
                mCameraUri = null;

                Intent intent = new Intent();
                intent.putExtra("extra_intent_message", "Photo updated.");
                mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
                Analytics.INSTANCE.logEvent("Roster", "Add Photo");
            }
        }, throwable -> {
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
            mCameraUri = null;
            if (mView != null) {
                initMemberPhoto();
                mView.showError("Could not upload photo.");
            }
        });
    }

    /**
     * A member not yet created has only a local preview, so it is cleared in the view. Otherwise
     * the wrapper removes it on the server and reports through onMemberPhotoRemoved.
     */
    public void removeMemberPhoto() {
        if (mSelectedMember == null) {
            mCameraFile = null;
            if (mView != null) {
                mView.removePhoto();
            }
            return;
        }

        dataWrapper.removePhoto(mSelectedMember.getId(), isSuccess -> onMemberPhotoRemoved(isSuccess));
    }

    /**
     * On failure an error is shown and the photo stays. On success the result message is set and
     * the view returns to the add-photo state with select and delete disabled.
     */
    private Unit onMemberPhotoRemoved(Boolean isSuccess) {
        if (mView == null) { return Unit.INSTANCE; }

        if (!isSuccess) {
            mView.showRemovePhotoError();
            return Unit.INSTANCE;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_intent_message", "Photo deleted.");
        mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
        mView.removePhoto();
        mView.setProgressPhotoVisible(View.VISIBLE);
        mView.setSelectPhotoEnabled(false);
        mView.setDeletePhotoEnabled(false);
        mView.hideDeletePhoto();
        mView.showAddPhoto();
        mView.setProgressPhotoVisible(View.INVISIBLE);

        return Unit.INSTANCE;
    }

    /**
     * Returns a new list of the loaded emails whose contact id matches; empty when none match.
     */
    public List<EmailAddress> findEmailAddressesForContactId(String contactId) {
        List<EmailAddress> emails = new ArrayList<>();
        for (EmailAddress emailAddress: mEmailAddresses) {
            if (emailAddress.getContactId().equals(contactId)) emails.add(emailAddress);
        }
        return emails;
    }

    /**
     * Same filtering over phone numbers; returns an empty list when none match.
     */
    public List<PhoneNumber> findPhoneNumbersForContactId(String contactId) {
        List<PhoneNumber> phones = new ArrayList<>();
        for (PhoneNumber phoneNumber: mPhoneNumbers) {
            if (phoneNumber.getContactId().equals(contactId)) phones.add(phoneNumber);
        }
        return phones;
    }

    /**
     * Create mode exactly when no member has been loaded for the given id, including before
     * getData completes.
     */
    private boolean isMemberRegister() {
        return mSelectedMember == null;
    }
}
