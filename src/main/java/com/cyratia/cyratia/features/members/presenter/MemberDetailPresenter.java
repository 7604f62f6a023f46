/*
 * Drives a team member's detail screen: it loads the member and related team data off the main
 * thread, then fills the view with the photo, menu, info, statistics, contacts and addresses
 * according to the viewer's role. getData copies every loaded piece into fields, and dataCompleted
 * later reads those same fields, so dataCompleted must run only after a successful load. Later
 * user actions read that shared state: messaging, calling, emailing, adding to the phone's
 * contacts, editing, deleting and resending invites. Async results come back through callbacks
 * that check for a detached view before touching it.
 */
package com.cyratia.cyratia.features.members.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.models.DisplayResIdText;
import com.cyratia.cyratia.core.models.snapi.Contact;
import com.cyratia.cyratia.core.models.snapi.CustomDatum;
import com.cyratia.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.PhoneNumber;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.models.snapi.User;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.IRefreshablePresenter;
import com.cyratia.cyratia.core.rules.CustomDataRulesEngine;
import com.cyratia.cyratia.core.utils.RxTuples;
import com.cyratia.cyratia.features.images.ImageData;
import com.cyratia.cyratia.features.images.ImagePagerActivity;
import com.cyratia.cyratia.features.members.activity.MemberCreateEditHostActivity;
import com.cyratia.cyratia.features.members.data.MemberDetailDataWrapper;
import com.cyratia.cyratia.features.members.view.AddFamilyMemberActivity;
import com.cyratia.cyratia.features.members.view.MemberDetailView;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;
import com.cyratia.cyratia.features.user.UserActivity;
import com.cyratia.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.navigation.DeeplinkDestination;
import com.cyratia.cyratia.navigation.NavigationDestinationsKt;
import com.cyratia.cyratia.utils.DisplayMetricsProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MemberDetailPresenter extends BasePresenter<MemberDetailView> implements IRefreshablePresenter {
  /**
   * Field holding the user record loaded by getData; its id is compared against contacts and the
   * member when building chat and details.
   */
  private User mCurrentUser;
  private Team mTeam;
  private boolean mIsNonSportGroup = false;
  private List<CustomDatum> mCustomData;
  private List<LeagueCustomDatum> mLeagueCustomData;
  private Member mSelectedMember;
  /**
   * Field holding the role loaded for mRoleId; isMember and the manager, owner and commissioner
   * checks on it decide what the viewer may see and do.
   */
  private TeamRole mRole;
  private TeamsPreference mTeamPreferences;
  private List<EmailAddress> mEmailAddresses;
  private List<PhoneNumber> mPhoneNumbers;
  private List<Contact> mContacts;
  private List<Statistic> mStatistics;
  private List<MemberStatistic> mStatisticValues;

  /**
   * Divides the view's photo size for the first, cheap photo request; for an 800x800 view the
   * first link asks for 100x100.
   */
  private static int SCALE_FACTOR = 8;

  private final String mTeamId;
  private final String mSelectedMemberId;
  private final String mRoleId;

  /**
   * Field set to false on every load so each refresh starts with the scaled photo; onPhotoLoaded
   * flips it to true and requests the -1, -1 link.
   */
  private boolean mFullPhotoLoaded = false;
  private MemberDetailDataWrapper dataWrapper;

  /**
   * Reads the three ids from the screen's arguments once; a missing key leaves that id null for
   * the presenter's whole life.
   */
  public MemberDetailPresenter(Bundle args){
    mTeamId = args.getString("team_id");
    mRoleId = args.getString("role_id");
    mSelectedMemberId = args.getString("member_id");
  }

  /**
   * Must be called before getData, deleteMember, onResendEmailInvite or onStop, because all of
   * them use dataWrapper.
   */
  public void setup(MemberDetailDataWrapper dataWrapper){
    this.dataWrapper = dataWrapper;
  }

  @Override
  public Observable getData(boolean isPullToRefresh) {
    showLoading();
    this.mFullPhotoLoaded = false;
    return Observable.fromCallable(() -> dataWrapper.getData(
        new MemberDetailDataWrapper.Param(isPullToRefresh, mTeamId, mRoleId, mSelectedMemberId)))
      .switchMap(iapRatings -> {
        this.mCurrentUser = iapRatings.getCurrentUser();
        this.mTeam = iapRatings.getTeam();
        this.mTeamPreferences = iapRatings.getTeamPreferences();
        this.mSelectedMember = iapRatings.getMemberById(mSelectedMemberId);
        this.mIsNonSportGroup = iapRatings.getSport().isNonSportGroup();
        this.mRole = iapRatings.getRole();
        this.mEmailAddresses = iapRatings.getEmails();
        this.mPhoneNumbers = iapRatings.getPhones();
        this.mContacts = iapRatings.getContacts();
        this.mStatistics = iapRatings.getStatistics();
        this.mStatisticValues = iapRatings.getMemberStatistics();
        this.mCustomData = iapRatings.getMemberCustomData();
        this.mLeagueCustomData = iapRatings.getLeagueCustomData();
        return Observable.just(this.mSelectedMember);
      })
      .doOnError(t -> new Handler(Looper.getMainLooper()).post(() -> onGetDataError(t)))
      .subscribeOn(Schedulers.io());
  }

  @Override
  public void dataCompleted() {
    if (mView == null) {
      return;
    }
    mView.clearView();

    // The first pass asks for a photo scaled down by SCALE_FACTOR with the flag true. After
    // onPhotoLoaded, the next rebuild asks directly for the -1, -1 link with the flag false.
    if (mSelectedMember != null && mSelectedMember.getHasPicture()) {
      if (mFullPhotoLoaded) {
        mView.loadPhoto(mSelectedMember.getPhotoLink(-1, -1), false);
      } else {
        mView.loadPhoto(mSelectedMember.getPhotoLink(mView.getPhotoWidth() / SCALE_FACTOR, mView.getPhotoHeight() / SCALE_FACTOR), true);
      }
    }

    handleMenu();
    handleMemberInfo();
    handleMemberDetails();
    handleStatistics();
    handleEmailAddress();
    handlePhoneNumbers();
    handleAddresses();
    setupChatFab();
    setupContentOrEmptyState();

    if (mView != null) {
      mView.hideFilesAndLinksSection();
    }
  }

  /**
   * Handles load failures in two ways. An IOException shows the internet error and keeps whatever
   * content is present. Any other error is logged with the three ids and closes the screen.
   */
  private void onGetDataError(Throwable t) {
    if (t instanceof IOException) {
      if (mView != null) {
        mView.showInternetError(true);
      }
      setupContentOrEmptyState();
    } else {
      StringBuilder error = new StringBuilder()
        .append("Error getting  member details data. TeamId: " + mTeamId)
        .append(". RoleId: " + mRoleId)
        .append(". SelectedMemberId: " + mSelectedMemberId);
      new Lumberjack().log(error.toString(), t, "MemberDetailPresenter");
      if (mView != null) {
        mView.finishView();
      }
    }
  }

  /**
   * Chooses between the empty state and content from what the view already holds, so it only gives
   * the right answer after the sections have been filled.
   */
  private void setupContentOrEmptyState() {
    if (mView == null) {
      return;
    }

    if (mView.isViewEmpty()) {
      mView.showEmpty();
    } else {
      mView.updateDividers();
      mView.updateContactInformationVisible();
      mView.showContent();
    }
  }

  /**
   * Builds the list of people the viewer could message. It keeps contacts with a non-empty user
   * id, drops the viewer, and keeps one contact per user id. It then sorts by first or last name
   * following the team's sort preference.
   */
  private void setupChatFab() {
    if (mContacts == null) {
      return;
    }

    Observable.from(mContacts)
      .filter(contact -> !contact.getUserId().isEmpty())
      .filter(contact -> !Objects.equals(contact.getUserId(), this.mCurrentUser.getId()))
      .distinct(Contact::getUserId)
      .toSortedList((c1, c2) -> {
        if (this.mTeamPreferences.isMemberSortOrderFirstName()) {
          // A null name makes compareTo throw. The catch then ranks c1 first only if it has a
          // name: c1 "Ann" against c2 with no name returns -1, while a c1 with no name returns 1.
          try {
            return c1.getUserFirstName().compareTo(c2.getUserFirstName());
          } catch (NullPointerException e) {
            return c1 != null && c1.getUserFirstName() != null ? -1 : 1;
          }
        } else {
          try {
            return c1.getUserLastName().compareTo(c2.getUserLastName());
          } catch (NullPointerException e) {
            return c1 != null && c1.getUserLastName() != null ? -1 : 1;
          }
        }
      })
      .subscribe(mappedContacts -> {
        if (!mappedContacts.isEmpty()) {
          // The FAB appears only when team chat and direct messages are both enabled and the
          // viewer's role is not commissioner.
          if (mTeamPreferences.isTeamChatEnabled() && !mRole.isCommissioner() && mTeamPreferences.isDirectMessageEnabled()) {
            mView.showFabAndSetEligibleForChat(mappedContacts);
          } else {
            mView.hideFab();
          }
        }
      });
  }

  /**
   * Picks at most two of the member's statistic values to show, and returns early if either list
   * was not loaded.
   */
  private void handleStatistics() {
    if (this.mStatistics == null || this.mStatisticValues == null) return;

    Observable.from(this.mStatistics)
      .filter(statistic -> mRole.isManagerOrOwner() || !statistic.isPrivate())
      .toSortedList((s1, s2) -> {
        // Top statistics sort before the others, then by position. A top statistic at position 5
        // comes before a non-top one at position 1.
        boolean s1Top = s1.isTopStatistic();
        boolean s2Top = s2.isTopStatistic();
        if (s1Top && !s2Top) {
          return -1;
        } else if (s2Top && !s1Top) {
          return 1;
        } else {
          return Integer.compare(s1.getPosition(), s2.getPosition());
        }
      })
      .switchMap(statistics -> {
        // Walks the statistics in their sorted order and collects matching member values, so the
        // kept values follow that order.
        List<MemberStatistic> auxStatsValues = new ArrayList<>();
        for (Statistic stat : statistics) {
          for (MemberStatistic memberStatistic : this.mStatisticValues) {
            if (Objects.equals(memberStatistic.getStatisticId(), stat.getId())) {
              boolean displayZeroTotal = stat.getDisplayZeroTotals();
              boolean hasStatisticValue = memberStatistic.hasValue();
              boolean isZero = memberStatistic.getTotal() == 0;
              // A value is kept if its total is non-zero and it has a value, or if its statistic
              // displays zero totals. For example, a total of 0 with displayZeroTotals false is
              // skipped. Collection stops adding once two values are held.
              if (!((!isZero && hasStatisticValue) || displayZeroTotal)
                  || auxStatsValues.size() >= 2) continue;
              auxStatsValues.add(memberStatistic);
            }
          }
        }
        Observable<List<Statistic>> statisticsObs = Observable.just(statistics);
        Observable<List<MemberStatistic>> statisticsValesObs = Observable.just(auxStatsValues);
        // Zipping two single-item observables yields exactly one pair, carrying the sorted
        // statistics and their chosen values.
        return Observable.zip(statisticsObs, statisticsValesObs, RxTuples::toPair);
      })
      .filter(pair -> !pair.getSecond().isEmpty())
      .subscribe(pair -> {
        List<Statistic> mappedStatistics = pair.getFirst();
        List<MemberStatistic> mappedStatisticsValues = pair.getSecond();
        if (mView != null) {
          // Display GP if it exists
          MemberStatistic firstValue = mappedStatisticsValues.get(0);
          // The card is shown only when the first kept value reports games played. A count of 0
          // hides the card even when values were kept.
          if (firstValue.getCountGamesPlayed() > 0) {
            String gamesPlayed = String.valueOf(firstValue.getCountGamesPlayed());
            mView.addStatistic("GP", gamesPlayed);
            mView.displayStatisticsCard(mappedStatistics, mappedStatisticsValues);
          } else {
            mView.hideStatisticsCard();
          }
        }
      });
  }

  /**
   * Sets the title and subtitle. It offers "add contact" only for an activated member, and only
   * when the viewer is that member or their parent, a manager or owner, or a commissioner.
   */
  private void handleMemberInfo() {
    if (mView == null) {
      return;
    }
    setupTitle();
    setupSubtitle();

    if (mSelectedMember.isActivated() && (isMember() || mRole.isManagerOrOwner() || mRole.isCommissioner())) {
      mView.setAddContactVisible(View.VISIBLE);
    } else {
      mView.setAddContactVisible(View.GONE);
    }
  }

  private void setupTitle() {
    mView.setTitle(mSelectedMember.getFullName());
  }

  /**
   * Joins the jersey number and position with " - " only when both are present. "12" and "Forward"
   * give "12 - Forward", a position alone gives "Forward", and neither gives an empty subtitle.
   */
  private void setupSubtitle() {
    StringBuilder subtitle = new StringBuilder();
    String jerseyNumber = mSelectedMember.getDisplayableJerseyNumber();

    if (!jerseyNumber.isEmpty()) {
      subtitle.append(jerseyNumber);
    }

    String position = mSelectedMember.getPositionWithDefault(mIsNonSportGroup);
    if (!position.isEmpty()) {
      if (!subtitle.toString().isEmpty()) {
        subtitle.append(" - ");
      }
      subtitle.append(position);
    }

    mView.setSubtitle(subtitle.toString());
  }

  /**
   * True when the loaded role's id or its parent id equals the selected member's id. That is, the
   * viewer is the member or is linked to them as parent.
   */
  private boolean isMember() {
    return Objects.equals(mRole.getId(), mSelectedMember.getId())
      || Objects.equals(mRole.getParentId(), mSelectedMember.getId());
  }

  /**
   * Emails are added grouped by contact, in contact position order. The sort works on mContacts in
   * place, so the new order stays for later uses of the list.
   */
  private void handleEmailAddress() {
    if (mView == null) {
      return;
    }

    mContacts.sort(Comparator.comparingInt(Contact::getPosition));

    for (Contact contact : mContacts) {
      mEmailAddresses.stream()
        .filter(emailAddress -> emailAddress.getContactId().equals(contact.getId()))
        .filter(emailAddress -> !emailAddress.isHidden() || isMember() || mRole.isCommissioner() || mRole.isManagerOrOwner())
        .forEach(emailAddress -> {
          // Resend-invite is offered for invitable emails that are not yet accepted, and only to
          // privileged viewers. The last argument is true when the member is not activated.
          boolean useResendInvite = emailAddress.isInvitable()
            && !emailAddress.isAccepted()
            && (isMember() || mRole.isManagerOrOwner() || mRole.isCommissioner());
          String emailLabel = emailAddress.getEmailLabel(contact);

          mView.addEmailAddress(emailLabel, emailAddress, useResendInvite, !mSelectedMember.isActivated());
        });
    }
  }

  /**
   * Same grouping and hidden rule as the emails. In addition, numbers without a formatted form are
   * skipped.
   */
  private void handlePhoneNumbers() {
    if (mView == null) {
      return;
    }

    mContacts.sort(Comparator.comparingInt(Contact::getPosition));

    for (Contact contact : mContacts) {
      mPhoneNumbers.stream()
        .filter(phoneNumber -> phoneNumber.getContactId().equals(contact.getId()))
        .filter(phoneNumber -> !phoneNumber.isHidden() || isMember() || mRole.isCommissioner() || mRole.isManagerOrOwner())
        .filter(PhoneNumber::getHasFormattedPhoneNumber)
        .forEach(phoneNumber -> {
          String phoneLabel = phoneNumber.getPhoneLabel(contact);
          mView.addPhoneNumber(phoneLabel, phoneNumber);
        });
    }
  }

  /**
   * One address per contact with a non-empty address. A hidden address is shown only to the
   * member, managers or owners, and commissioners.
   */
  private void handleAddresses() {
    if (mView == null) {
      return;
    }
    mContacts.sort(Comparator.comparingInt(Contact::getPosition));
    mContacts.stream()
      .filter(contact -> !contact.getAddress().isEmpty() && (!contact.isAddressHidden() || isMember() || mRole.isManagerOrOwner() || mRole.isCommissioner()))
      .forEach(contact -> {
        String addressLabel = contact.getAddressLabel(mSelectedMember);
        mView.addAddress(addressLabel, contact);
      });
  }

  private void handleMemberDetails() {
    if (mView == null) {
      return;
    }

    // When viewing their own profile, the user gets birthday and gender calls even when those
    // fields are empty.
    boolean isCurrentUser = mSelectedMember.getUserId().equals(mCurrentUser.getId());

    // The birthday shows when the age is not hidden, or to the member or a manager or owner. Joda
    // formats "2010-03-05" as "March 5, 2010"; if parsing throws, the raw string is shown instead.
    if (!TextUtils.isEmpty(mSelectedMember.getBirthday()) &&
        (!mSelectedMember.getHideAge() || isMember() || this.mRole.isManagerOrOwner())) {
      try {
        DateTime dt = new DateTime(mSelectedMember.getBirthday());
        mView.setBirthday(dt.toString("MMMM d, yyyy"), mSelectedMember.isAgeHidden());
      } catch (Exception e) {
        mView.setBirthday(mSelectedMember.getBirthday(), mSelectedMember.isAgeHidden());
      }
    } else if (isCurrentUser) {
      mView.setBirthday(null, false);
    }

    if (!TextUtils.isEmpty(mSelectedMember.getGender()) || isCurrentUser) {
      mView.setGender(mSelectedMember.getGender());
    }

    // mCustomData is iterated without a null check; hasData requires it non-null. Each field still
    // has to pass the rules engine for the viewer's role.
    for (CustomDatum customDatum : mCustomData) {
      if (CustomDataRulesEngine.canUserReadField(customDatum, mRole)) {
        mView.addCustomField(customDatum);
      }
    }

    if (mLeagueCustomData != null) {
      // League fields are optional. They need non-empty content as well as read permission.
      for (LeagueCustomDatum leagueCustomDatum : mLeagueCustomData) {
        if (!TextUtils.isEmpty(leagueCustomDatum.getFieldContent()) &&
          CustomDataRulesEngine.canUserReadField(leagueCustomDatum, mRole)) {
          mView.addCustomField(leagueCustomDatum);
        }
      }
    }
  }

  /**
   * Starts with the FAB and every menu item hidden, then turns each one on under its own rule.
   * This way, a refresh never leaves an item showing from an earlier state.
   */
  private void handleMenu() {
    if (mView == null) {
      return;
    }

    // Hide everything first
    mView.hideFab();
    mView.setMenuEditVisible(false);
    mView.setMenuDeleteVisible(false);
    mView.setMenuAddToPhoneVisible(false);

    boolean isOpenedForResult = mView.forResult();

    // Edit needs the screen opened for a result and a privileged viewer. It is turned off again
    // when the target is an owner and the viewer is not that member.
    if (isOpenedForResult && (isMember() || mRole.isManagerOrOwner() || mRole.isCommissioner())) {
      mView.setMenuEditVisible(true);
      if (this.mSelectedMember.isOwner() && !isMember()) {
        mView.setMenuEditVisible(false);
      }
    }

    // Delete also needs the team setting that allows it, a manager, owner or commissioner viewer,
    // and a target who is neither an owner nor the viewer.
    if (isOpenedForResult && this.mTeamPreferences.getCanTeamDeleteMembers() &&
      (mRole.isManagerOrOwner() || mRole.isCommissioner()) && !mSelectedMember.isOwner() && !isMember()) {
      mView.setMenuDeleteVisible(true);
    }
    if (!isMember()) {
      mView.setMenuAddToPhoneVisible(true);
    }
  }

  /**
   * Opens the image pager on one image sized to the display width. If the link is null, the pager
   * gets an empty list.
   */
  public void onMemberPhotoClicked(Context context, DisplayMetricsProvider displayMetricsProvider) {
    ArrayList<ImageData> list = new ArrayList<>();
    String imageUrl = mSelectedMember.getPhotoLink(displayMetricsProvider.getWidth(), -1);
    if (imageUrl != null) list.add(new ImageData(imageUrl, null, null, null));

    Intent i = ImagePagerActivity.Companion.newIntent(context, list, 0);
    context.startActivity(i);
  }

  /**
   * The viewer is always a participant, and the Set ignores duplicate ids. A single eligible
   * contact whose trimmed full name matches the member's starts the conversation right away. Every
   * other case asks through the dialog.
   */
  public void onFabClicked(Context context, List<Contact> eligibleUsersForMessaging, ConversationsRepository conversationsRepository) {
    Set<String> participants = new HashSet<>();

    participants.add(mCurrentUser.getId());
    if (eligibleUsersForMessaging.size() == 1) {
      Contact contact = eligibleUsersForMessaging.get(0);
      if (!Objects.equals(mSelectedMember.getFullName().trim(), contact.getUserFullName().trim())) {
        showDirectMessageDialog(context, eligibleUsersForMessaging, participants, conversationsRepository);
      } else {
        participants.add(contact.getUserId());
        createConversation(context, participants, conversationsRepository);
      }
    } else {
      showDirectMessageDialog(context, eligibleUsersForMessaging, participants, conversationsRepository);
    }
  }

  /**
   * Lists the contacts' names and, when there are more than one, adds a "message everybody" entry.
   * With three contacts, indexes 0 to 2 pick one person and index 3 picks all of them.
   */
  private void showDirectMessageDialog(Context context, List<Contact> eligibleUsersForMessaging,
                                       Set<String> participants, ConversationsRepository conversationsRepository
  ) {
    AlertDialog.Builder alert = new AlertDialog.Builder(context);

    alert.setTitle(context.getString(R.string.direct_message));
    List<CharSequence> items = getContactFullNames(eligibleUsersForMessaging);
    Boolean hasMoreThanOneContact = items.size() > 1;
    if (hasMoreThanOneContact) {
      items.add(context.getString(R.string.message_everybody_option));
    }

    alert.setItems(items.toArray(new CharSequence[items.size()]), (dialog, which) -> {
      if (which < eligibleUsersForMessaging.size()) {
        participants.add(eligibleUsersForMessaging.get(which).getUserId());
      } else if (hasMoreThanOneContact) {
        for (Contact contact : eligibleUsersForMessaging) {
          participants.add(contact.getUserId());
        }
      }

      dialog.dismiss();
      createConversation(context, participants, conversationsRepository);
    });
    alert.show();
  }

  /**
   * Asks the repository to create the conversation with the current user and team. On success it
   * opens UserActivity with a conversation deep link in the "deep_links" extra.
   */
  private void createConversation(Context context, Set<String> participants, ConversationsRepository conversationsRepository) {
    showLoading();
    conversationsRepository.createConversationCompat(participants, mCurrentUser.getId(), mTeamId, response -> {
      if (mView == null) {
        return Unit.INSTANCE;
      }

      // A null response or a missing conversation id counts as failure. Content is restored and a
      // generic error is shown.
      if (response == null || response.getConversationId() == null) {
        mView.showContent();
        mView.showError(new DisplayResIdText(R.string.global_error_sorry_something_went_wrong));
        return Unit.INSTANCE;
      }

      mView.showContent();
      ArrayList<String> deepLinks = new ArrayList<>();
      deepLinks.add(((DeeplinkDestination) NavigationDestinationsKt.conversation(mTeamId,
        response.getConversationId(), Integer.valueOf(257))).getLink().toString());
      Intent launchIntent = new Intent(context, UserActivity.class);
      launchIntent.putExtra("deep_links", deepLinks);
      context.startActivity(launchIntent);
      return Unit.INSTANCE;
    });
  }

  /**
   * Uses the same request code 146 as the edit screen, so both results arrive under one code.
   */
  public void onAddContactClicked() {
    Bundle bundle = new Bundle();
    bundle.putString("team_id", mTeamId);
    bundle.putString("selected_member_id", mSelectedMemberId);
    if (mView != null) mView.startViewForResult(AddFamilyMemberActivity.class, bundle, 146);
  }

  @Override
  public boolean hasData() {
    return mTeam != null
      && mSelectedMember != null
      && mEmailAddresses != null
      && mPhoneNumbers != null
      && mContacts != null
      && mCustomData != null;
  }

  /**
   * Builds a contacts insert intent prefilled with the member's name and one data row per loaded
   * phone number and email. It also adds the address when the member has one, and the photo when
   * the member has one.
   */
  public void onAddMemberToPhoneClicked() {
    final String displayName = mSelectedMember.getFullName();
    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
    intent.putExtra(ContactsContract.Intents.Insert.NAME, displayName);

    // build contact data
    ArrayList<ContentValues> contactData = new ArrayList<>();

    // add phone numbers
    if (this.mPhoneNumbers != null) {
      for (PhoneNumber phoneNumber : this.mPhoneNumbers) {
        ContentValues phoneRow = new ContentValues();
        // The phone type comes from the free-text label through determinePhoneLabel.
        int phoneType = determinePhoneLabel(phoneNumber.getLabel());

        phoneRow.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phoneRow.put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType);
        phoneRow.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber.getPhoneNumber());

        contactData.add(phoneRow);
      }
    }

    // add emails
    if (this.mEmailAddresses != null) {
      for (EmailAddress emailAddress : this.mEmailAddresses) {
        ContentValues emailRow = new ContentValues();
        int emailType = determineEmailLabel(emailAddress.getLabel());

        emailRow.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        emailRow.put(ContactsContract.CommonDataKinds.Phone.TYPE, emailType);
        emailRow.put(ContactsContract.CommonDataKinds.Email.DATA, emailAddress.getEmail());

        contactData.add(emailRow);
      }
    }

    // add address
    if (this.mSelectedMember.getHasAddress()) {
      ContentValues addressRow = new ContentValues();
      addressRow.put(ContactsContract.CommonDataKinds.StructuredPostal.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
      addressRow.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME);
      addressRow.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, mSelectedMember.getFullAddress());
      contactData.add(addressRow);
    }

    // add photo as a byte array
    if (this.mSelectedMember.getHasPicture()) {
      // The photo bytes come from the bitmap the view currently shows, not from a new download.
      byte[] photoByteArray = getPhotoByteArray();
      ContentValues photoRow = new ContentValues();
      photoRow.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
      photoRow.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photoByteArray);
      contactData.add(photoRow);
    }

    intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData);

    if (mView != null) {
      mView.startView(intent);
    }
  }

  /**
   * Crops the shown bitmap to a centered square and encodes it as JPEG at quality 100. A 400x300
   * image gives left = 200 - 150 = 50 and a 300x300 crop. Any exception yields an empty array, and
   * the photo row is still added.
   */
  private byte[] getPhotoByteArray() {
    byte[] photoByteArray;
    try {
      Bitmap bitmap = mView.getPhoto();
      if (bitmap.getWidth() >= bitmap.getHeight()) {
        int left = bitmap.getWidth() / 2 - bitmap.getHeight() / 2;
        bitmap = Bitmap.createBitmap(bitmap, left, 0, bitmap.getHeight(), bitmap.getHeight());
      } else {
        int top = (bitmap.getHeight() / 2) - (bitmap.getWidth() / 2);

        bitmap = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bitmap.getWidth());
      }

      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      photoByteArray = stream.toByteArray();
    } catch (Exception ignored) {
      photoByteArray = new byte[]{};
    }

    return photoByteArray;
  }

  /**
   * Case-insensitive substring match, checked in order mobile, home, work. So "Home Mobile" maps
   * to mobile, and null, empty or unmatched labels map to other.
   */
  private int determinePhoneLabel(String label) {
    if (label == null || label.isEmpty()) {
      return ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
    }
    if (label.toLowerCase().contains("mobile")) {
      return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
    }
    if (label.toLowerCase().contains("home")) {
      return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
    }
    if (label.toLowerCase().contains("work")) {
      return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
    }
    return ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
  }

  /**
   * Same matching order and fallback as determinePhoneLabel, mapped to the email type constants.
   */
  private int determineEmailLabel(String label) {
    if (label == null || label.isEmpty()) {
      return ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
    }
    if (label.toLowerCase().contains("mobile")) {
      return ContactsContract.CommonDataKinds.Email.TYPE_MOBILE;
    }
    if (label.toLowerCase().contains("home")) {
      return ContactsContract.CommonDataKinds.Email.TYPE_HOME;
    }
    if (label.toLowerCase().contains("work")) {
      return ContactsContract.CommonDataKinds.Email.TYPE_WORK;
    }
    return ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
  }

  /**
   * ACTION_DIAL only opens the dialer with the number filled in; nothing happens for an empty
   * number.
   */
  public void onPhoneNumberClicked(PhoneNumber phoneNumber) {
    if (!TextUtils.isEmpty(phoneNumber.getPhoneNumber())) {
      String telephoneNumber = "tel:" + phoneNumber.getPhoneNumber().trim();
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telephoneNumber));
      if (mView != null) {
        mView.startView(intent);
      }
    }
  }

  /**
   * Unlike onPhoneNumberClicked, this does not check for an empty number before building the tel:
   * URI.
   */
  public void openCall(PhoneNumber phoneNumber) {
    String telephoneNumber = "tel:" + phoneNumber.getPhoneNumber().trim();
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telephoneNumber));
    if (mView != null) {
      mView.startView(intent);
    }
  }

  /**
   * The smsto: URI opens a messaging app addressed to the trimmed number.
   */
  public void openSms(PhoneNumber phoneNumber) {
    String smsTo = "smsto:" + phoneNumber.getPhoneNumber().trim();
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(smsTo));
    if (mView != null) {
      mView.startView(intent);
    }
  }

  /**
   * Wraps the mailto intent in a chooser with the given title; empty addresses do nothing.
   */
  public void onEmailClicked(String emailChooserTitle, EmailAddress emailAddress) {
    if (!TextUtils.isEmpty(emailAddress.getEmail())) {
      // Intent Chooser
      Intent myIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress.getEmail(), null));

      if (mView != null) {
        mView.startView(Intent.createChooser(myIntent, emailChooserTitle));
      }
    }
  }

  /**
   * The title depends on whether the group is non-sport. The message is formatted with the
   * member's full name and the team name, using the view as the Context for resources.
   */
  public void onDeleteMemberClicked() {
    String deleteTitle;
    if (mIsNonSportGroup) {
      deleteTitle = ((Context) mView).getResources().getString(R.string.member_delete_title_member);
    } else {
      deleteTitle = ((Context) mView).getResources().getString(R.string.member_delete_title_player);
    }
    String deleteMessage = String.format(((Context) mView).getResources().getString(R.string.member_delete_confirm),
      mSelectedMember.getFullName(), mTeam.getName());
    if (mView != null) {
      mView.showDeleteConfirmationDialog(deleteTitle, deleteMessage);
    }
  }

  /**
   * Shows saving, then lets the data wrapper delete the member and report back through the two
   * callbacks below.
   */
  public void deleteMember() {
    if (mView == null) return;
    mView.showSaving();
    dataWrapper.deleteMember(mSelectedMember, this::onMemberDeleted, this::onMemberDeleteFailure);
  }

  /**
   * Marks the result as updated before finishing, so the opener learns the member list changed.
   */
  private Unit onMemberDeleted() {
    this.mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
    this.mView.finishView();
    return Unit.INSTANCE;
  }

  private Unit onMemberDeleteFailure(Throwable t) {
    if (mView != null) {
      this.mView.showContent();
      this.mView.showError(new DisplayResIdText(R.string.global_error_sorry_something_went_wrong));
    }
    new Lumberjack().log("Error deleting a member", t, "MemberDetailPresenter");
    return Unit.INSTANCE;
  }

  private Unit onMemberInvited() {
    if (mView != null) {
      String invitedText = ((Context) mView).getResources().getString(R.string.member_invite_sent);
      String buttonText = ((Context) mView).getResources().getString(R.string.global_ok);
      // The action listener is empty: the button has no behaviour beyond what the snackbar itself
      // does.
      this.mView.setSnackbar(invitedText, buttonText, v -> {

      });
      this.mView.showSnackbar();
    }
    return Unit.INSTANCE;
  }

  private Unit onMemberInviteFailure(Throwable t) {
    if (mView != null) {
      this.mView.showError(new DisplayResIdText(R.string.global_error_sorry_something_went_wrong));
    }
    new Lumberjack().log("Error inviting a member", t, "MemberDetailPresenter");
    return Unit.INSTANCE;
  }

  /**
   * Sends either the single given email or every invitable loaded email. The invite is issued
   * under the role's parent id.
   */
  public void onResendEmailInvite(EmailAddress emailAddress, boolean showResendInviteAll) {
    ArrayList<EmailAddress> emailsToInvite = new ArrayList<>();

    if (showResendInviteAll) {
      for (EmailAddress email : mEmailAddresses) {
        if (email.isInvitable()) {
          emailsToInvite.add(email);
        }
      }
    } else {
      emailsToInvite.add(emailAddress);
    }

    dataWrapper.inviteMember(mRole.getParentId(), emailsToInvite, this::onMemberInvited, this::onMemberInviteFailure);
  }

  public void onEditMemberClicked() {
    Bundle bundle = MemberCreateEditHostActivity.Companion.newBundle(mTeamId, mRoleId, mSelectedMemberId);
    if (mView != null) {
      mView.startViewForResult(MemberCreateEditHostActivity.class, bundle, 146);
    }
  }

  @Override
  public void onSwipeToRefresh() {
    if (mView != null) {
      mView.hideFab();
      mView.hideSnackbar();
    }
    // Hides the FAB and snackbar first so they don't linger during the reload that init starts.
    init();
  }

  /**
   * Tapping the empty state opens the editor under the same rules as the edit menu item: not for
   * an owner unless it is the viewer, and only when opened for a result by a privileged viewer.
   */
  public void onEmptyClicked() {
    if (this.mSelectedMember.isOwner() && !isMember()) return;
    if (mView != null && mView.forResult()) {
      if (isMember() || mRole.isManagerOrOwner() || mRole.isCommissioner()) {
        onEditMemberClicked();
      }
    }
  }

  private void showLoading() {
    if (mView != null) {
      mView.showLoading();
    }
  }

  /**
   * Second stage of the photo load: after the scaled photo arrives, the -1, -1 link is requested
   * once. The flag blocks repeat requests when that photo loads too.
   */
  public void onPhotoLoaded() {
    if (mView != null && !mFullPhotoLoaded) {
      mFullPhotoLoaded = true;
      mView.loadPhoto(mSelectedMember.getPhotoLink(-1,-1), false);
    }
  }

  /**
   * Capacity is one more than the contacts so the "message everybody" entry can be appended
   * without growing the list.
   */
  private List<CharSequence> getContactFullNames(List<Contact> eligibleUsersForMessaging) {
    List<CharSequence> items = new ArrayList<>(eligibleUsersForMessaging.size() + 1);
    for (Contact contact : eligibleUsersForMessaging) {
      items.add(contact.getFullName());
    }
    return items;
  }

  /**
   * Cancels any work still running in the data wrapper when the screen stops.
   */
  public void onStop() {
    this.dataWrapper.cancelJobs();
  }
}
