/*
 * Drives the recipient picker. getData loads team, members, contacts, teams preference and the
 * non-sport flag on the IO scheduler and logs failures, then dataCompleted passes these to init.
 * init builds the list on the computation scheduler: a Groups section with four group rows, then
 * members sorted by name and split into players and non-players, then a per-member count of the
 * contacts that pass the same reach test. On the main thread the list goes to the view, and save
 * returns the chosen ids to the caller.
 */
package com.cyratia.cyratia.features.messages.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Contact;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.messages.view.SelectRecipientsView;
import com.cyratia.cyratia.features.opponents.data.SelectRecipientsDataWrapper;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectRecipientsPresenter extends BasePresenter<SelectRecipientsView> {
    /**
     * Negative group ids, turned into strings for the group rows; EmailCreatePresenter matches
     * them as "-1" to "-4".
     */
    public static final int ID_EVERYONE = -1;
    public static final int ID_ALL_PLAYERS = -2;
    public static final int ID_ALL_NON_PLAYERS = -3;
    public static final int ID_ALL_MANAGERS = -4;

    private Team mTeam;
    private String mTeamId;
    private String mRoleId;
    private String mMemberId;
    /**
     * Ids from the caller, handed to configureList so earlier choices show as selected.
     */
    private ArrayList<String> mInitialIds;
    private List<Member> mMembers;
    private List<Contact> mContacts;
    /**
     * Contact counts keyed by member id, or null when no contact passes init's filters.
     */
    private Map<String, Integer> mContactCount;
    private TeamsPreference mTeamsPreference;
    private boolean mIsNonSportGroup = false;

    /**
     * When set, members and contacts that are alertable or pushable are offered too, not only
     * emailable ones.
     */
    private boolean mIsAlert;

    private SelectRecipientsDataWrapper dataWrapper;

    public SelectRecipientsPresenter(Bundle args) {
        mTeamId = args.getString("team_id");
        mRoleId = args.getString("role_id");
        mMemberId = args.getString("member");
        mInitialIds = args.getStringArrayList("initial_recipient_ids");
        mIsAlert = args.getBoolean("is_alert");
    }

    public void setup(SelectRecipientsDataWrapper selectRecipientsDataWrapper) {
        this.dataWrapper = selectRecipientsDataWrapper;
    }

    @Override
    public Observable getData(boolean forceUpdate) {
        mView.showLoading();
        return Observable.fromCallable(
                () -> dataWrapper.getData(new SelectRecipientsDataWrapper.GetParam(forceUpdate, mMemberId)))
                .switchMap(selectRecipientsListData -> {
                    mTeam = selectRecipientsListData.getTeam();
                    mMembers = selectRecipientsListData.getMembers();
                    mContacts = selectRecipientsListData.getContacts();
                    mTeamsPreference = selectRecipientsListData.getTeamsPreference();
                    mIsNonSportGroup = selectRecipientsListData.isNonSportGroup();

                    // Unlike the email presenters, the result is not filtered by type, and the
                    // team is emitted.
                    return Observable.just(mTeam);
                })
                .doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        if (!hasData()) return;
        mView.setTitle("Select Recipients");
        // The teams preference supplies the logo thumbnail link shown in the list.
        init(mMembers, mInitialIds, mIsAlert, mContacts, mTeamsPreference.getTeamLogoThumbnailLink(), mIsNonSportGroup);
    }

    public void init(List<Member> members, ArrayList<String> initialIds, boolean isAlert, List<Contact> contacts, String teamLogo, boolean isNonSportGroup) {

        // The list is filled inside the stream's lambdas and read only in doOnCompleted, after
        // every section has been added, so its order is groups, players, non-players.
        final List<CollectionListItem> listItems = new ArrayList<>();
        listItems.add(new CollectionListItem.SectionHeader("Groups"));
        listItems.add(new CollectionListItem.Recipient(Integer.toString(ID_EVERYONE), "Everyone"));
        // Non-sport groups get member wording instead of player wording for the same ids.
        listItems.add(new CollectionListItem.Recipient(Integer.toString(ID_ALL_PLAYERS), isNonSportGroup ? "All Members" : "All Players"));
        listItems.add(new CollectionListItem.Recipient(Integer.toString(ID_ALL_NON_PLAYERS), isNonSportGroup ? "All Non-Members" : "All Non-Players"));
        listItems.add(new CollectionListItem.Recipient(Integer.toString(ID_ALL_MANAGERS), "All Managers"));

        // Members are filtered by reach and then collected into one list sorted with
        // String.compareTo on full names, which is case-sensitive, so "Zoe" comes before "adam".
        Observable.from(members)
                .filter(member -> {
                    // Alerts accept a member reachable by alert, push or email; plain emails need
                    // an emailable member.
                    return isAlert ? (member.isAlertable() || member.isPushable() ||  member.isEmailable()) : member.isEmailable();
                })
                .toSortedList((memberA, memberB) -> memberA.getFullName().compareTo(memberB.getFullName()))
                .switchMap(processedMembers -> {
                    List<CollectionListItem> players = new ArrayList<>();
                    List<CollectionListItem> nonPlayers = new ArrayList<>();

                    //Create member list items.
                    for (Member member : processedMembers) {
                        // Each member goes to exactly one section by isNonPlayer, and both section
                        // headers are added even when a section is empty.
                        if (member.isNonPlayer()) {
                            nonPlayers.add(new CollectionListItem.Member(
                                    member.getId(),
                                    member.getFirstName(),
                                    member.getLastName(),
                                    member.isManager(),
                                    member.isOwner(),
                                    member.isNonPlayer(),
                                    member.getJerseyNumber(),
                                    member.getPosition(),
                                    member.getThumbnailLink()));
                        } else {
                            players.add(new CollectionListItem.Member(
                                    member.getId(),
                                    member.getFirstName(),
                                    member.getLastName(),
                                    member.isManager(),
                                    member.isOwner(),
                                    member.isNonPlayer(),
                                    member.getJerseyNumber(),
                                    member.getPosition(),
                                    member.getThumbnailLink()
                            ));
                        }
                    }
                    //Add processed list items to listItems.
                    listItems.add(new CollectionListItem.SectionHeader(isNonSportGroup ? "Members" : "Players"));
                    listItems.addAll(players);
                    listItems.add(new CollectionListItem.SectionHeader(isNonSportGroup ? "Non-Members" : "Non-Players"));
                    listItems.addAll(nonPlayers);

                    // Contacts then pass the same reach test as members, and any labelled Ghost
                    // Contact in any letter case is dropped, while an empty or missing label is
                    // kept.
                    return Observable.from(contacts);
                })
                .filter(contact ->
                    isAlert
                        ? (contact.isAlertable() || contact.isPushable() || contact.isEmailable())
                        : contact.isEmailable())
                .filter(contact -> (TextUtils.isEmpty(contact.getLabel()) || !contact.getLabel().equalsIgnoreCase("Ghost Contact")))
                .toList()
                .switchMap(contacts2 -> {
                    // Counts contacts per member id; for example, two contacts for member "7" give
                    // {"7": 2}. If no contact passes the filters, the map is set to null.
                    if (contacts2 != null && contacts2.size() > 0) {
                        mContactCount = new HashMap<>();
                        for (Contact contact : contacts2) {
                            int count = 0;
                            if (mContactCount.get(contact.getMemberId()) != null) count = mContactCount.get(contact.getMemberId());
                            count++;
                            mContactCount.put(contact.getMemberId(), count);
                        }
                    } else {
                        mContactCount = null;
                    }
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    // Runs on the main thread because of observeOn, after the counts are ready;
                    // members here is the unfiltered list from the caller.
                    mView.configureList(listItems, initialIds, members, mContactCount, teamLogo);
                    mView.showContent();
                })
                .subscribe();
    }

    @Override
    public boolean hasData() {
        return (mTeam != null && mMembers != null);
    }

    public void save(ArrayList<String> ids) {
        if (mView != null) {
            // Logs the ids and returns them under the selected_ids extra with RESULT_OK, then
            // closes; with no view attached nothing happens.
            Log.d("SelectRecipientsPresenter", "Returning id array: " + ids.toString());
            Intent i = new Intent();
            i.putStringArrayListExtra("selected_ids", ids);
            mView.setViewResult(Activity.RESULT_OK, i);
            mView.finishView();
        }
    }

    private void onGetDataError(Throwable throwable) {
        // Logs the ids the screen was opened with alongside the error, tagged with this class's
        // simple name.
        new Lumberjack().log(String.format("Error getting select recipients list data. teamId: %1$s. roleId: %2$s. memberId: %3$s",  mTeamId, mRoleId, mMemberId), throwable, SelectRecipientsPresenter.class.getSimpleName());
    }
}
