/*
 * Lets a user type several new roster members onto cards, check them, and create them on a team in
 * one pass. The view model loads the team, plan limit and current member count, and the prepared
 * cards are placed on screen only after that load. Pressing done runs three steps in order: every
 * card must be valid, the non-empty cards plus existing members must fit the plan limit, and then
 * each card is asked to create its member. Each card's result comes back as a bus event, and once
 * every card has reported, the activity finishes with the number actually added.
 */
package com.cyratia.cyratia.features.roster.quickadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.analytics.ampli.ScreenViewed;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.cyratia.cyratia.core.fragments.EventBusFragment;

/**
 * Controller that handles manual entry of users to the roster.
 */

@AndroidEntryPoint(EventBusFragment.class)
public class QuickAddRosterFragment extends Hilt_QuickAddRosterFragment {
    private static final String TAG = "QuickAddRosterFragment";

    public Toolbar mToolbar;

    public BaseContainerView mBaseContainer;

    public LinearLayout mRosterLayout;

    /**
     * Its checked state is passed to each card both when checking validity and when creating, so
     * it affects which cards count as valid.
     */
    RightAlignedCheckBox mSendInvites;

    // argument keys
    private static final String EXTRA_TEAM_ID = "extra_team_id";
    private static final String EXTRA_NOTIFY_AS_MEMBER_ID = "extra_notify_as_member_id";
    private static final String EXTRA_CREATE_AS_MANAGER = "extra_create_as_manager";
    private static final String EXTRA_IS_FROM_SIGNUP = "extra_is_from_signup";
    private static final String EXTRA_IS_FROM_TEAM = "extra_is_from_team";

    /**
     * Set from the loaded data, it picks the toolbar title when the screen is not in manager mode.
     */
    private boolean mIsNonSportGroup = false;
    /**
     * Members already on the team, added to the non-empty card count when checking the plan limit.
     */
    private int mCurrentMemberCount = 0;

    /**
     * Packs the options into the fragment's arguments bundle, from which onResume reads the team
     * id, notify-as member and manager flag back.
     */
    public static QuickAddRosterFragment newInstance(String teamId, boolean isFromSignup, boolean isFromTeam, String notifyAsMemberId, boolean createAsManager) {
        QuickAddRosterFragment quickAddRosterFragment = new QuickAddRosterFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamId);
        args.putString(EXTRA_NOTIFY_AS_MEMBER_ID, notifyAsMemberId);
        args.putBoolean(EXTRA_CREATE_AS_MANAGER, createAsManager);
        args.putBoolean(EXTRA_IS_FROM_SIGNUP, isFromSignup);
        args.putBoolean(EXTRA_IS_FROM_TEAM, isFromTeam);
        quickAddRosterFragment.setArguments(args);

        return quickAddRosterFragment;
    }

    private QuickAddRosterViewModel viewModel;
    private Team mTeam;
    private String mTeamId;
    private boolean mCreateAsManager;
    private String mNotifyAsMemberId;
    /**
     * Every card on screen, in display order. Its size is the number of creation reports
     * returnIfComplete waits for.
     */
    private List<QuickAddRosterCard> mRosterCards;
    /**
     * Stays 0 until data loads.
     */
    private int mPlanMemberLimit = 0;
    /**
     * addedCounter counts reports carrying a member id, while totalCounter counts all reports,
     * including cards that produced no member.
     */
    private final AtomicInteger addedCounter = new AtomicInteger();
    private final AtomicInteger totalCounter = new AtomicInteger();
    private boolean isSaving = false;

    @Inject
    CyraTiaAnalytics cyraTiaAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, and the same instance is handed to every
        // card.
        viewModel = new ViewModelProvider(this).get(QuickAddRosterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(com.cyratia.cyratia.R.layout.controller_team_wizard_manual_roster, container, false);

        mBaseContainer = rootView.findViewById(com.cyratia.cyratia.R.id.baseContainerView_team_wizard_manual_roster);
        mToolbar = rootView.findViewById(com.cyratia.cyratia.R.id.toolbar_team_wizard_manual_roster);
        mRosterLayout = rootView.findViewById(com.cyratia.cyratia.R.id.linearLayout_team_wizard_manual_roster);
        mSendInvites = rootView.findViewById(com.cyratia.cyratia.R.id.rightAlignedCheckBox_team_wizard_manual_roster_invite);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading state stays until onDataLoaded calls init, which switches to content.
        mBaseContainer.showLoading();

        mToolbar.setNavigationIcon(com.cyratia.cyratia.R.drawable.ic_close_black_24dp);
        mToolbar.inflateMenu(com.cyratia.cyratia.R.menu.menu_team_wizard_manual_roster);
        mToolbar.setOnMenuItemClickListener(mMenuItemClickListener);
        // Closing through the toolbar icon asks before discarding, the same as the back button.
        mToolbar.setNavigationOnClickListener((v) -> {
            showDiscardDialog();
        });

        // The starting cards are only built here; init adds them to the layout once data has
        // loaded.
        mRosterCards = new ArrayList<>();

        //Add 3 defaults
        mRosterCards.add(new QuickAddRosterCard(getContext(), viewModel, false));
        mRosterCards.add(new QuickAddRosterCard(getContext(),viewModel,  false));
        // Only this third card is built with the flag set to true, the same value addNewCard uses
        // for later cards.
        mRosterCards.add(new QuickAddRosterCard(getContext(), viewModel, true));
    }

    private void init() {
        // Manager mode takes precedence over the group type when choosing the title.
        if(mCreateAsManager) {
            mToolbar.setTitle(getString(com.cyratia.cyratia.R.string.team_wizard_manual_roster_manager_title));
        } else if (mIsNonSportGroup) {
            mToolbar.setTitle(com.cyratia.cyratia.R.string.team_wizard_manual_roster_member_title);
        } else {
            mToolbar.setTitle(getString(com.cyratia.cyratia.R.string.team_wizard_manual_roster_title));
        }
        // Adds the cards to the layout on the main thread, in list order.
        Observable.from(mRosterCards)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        card -> mRosterLayout.addView(card)
                );

        mBaseContainer.showContent();
    }

    @Override
    public void onResume() {
        // With no arguments the method returns before super.onResume, so no event subscriptions or
        // screen tracking happen on this resume.
        if (getArguments() == null) {
            return;
        }

        mTeamId = getArguments().getString(EXTRA_TEAM_ID);
        mNotifyAsMemberId = getArguments().getString(EXTRA_NOTIFY_AS_MEMBER_ID);
        mCreateAsManager = getArguments().getBoolean(EXTRA_CREATE_AS_MANAGER);

        // Each created event from a card counts toward completion in returnIfComplete.
        observeMultiNonCollection(QuickAddMemberCreatedEvent.class)
                .subscribe(quickAddMemberCreatedEvent -> {
                    returnIfComplete(quickAddMemberCreatedEvent.getMemberId());
                });

        // A card request event appends one more card to both the list and the layout.
        observeMultiNonCollection(QuickAddMemberCardRequestEvent.class)
                .subscribe(quickAddMemberCardRequestEvent -> {
                    addNewCard();
                });

        super.onResume();

        // Manager mode is tracked under a different screen name.
        cyraTiaAnalytics.track(
                new ScreenViewed(mCreateAsManager ?
                        ScreenViewed.ScreenName.ADD_TEAM_MANAGER :
                        ScreenViewed.ScreenName.QUICK_ADD_ROSTER
                ),
                null
        );
    }

    @Override
    protected void refreshData() {}

    @Override
    protected void getData() {
        // The view model calls onDataLoaded with its result; returning Unit lets that method serve
        // as a Kotlin function reference.
        viewModel.getData(this::onDataLoaded);
    }

    /**
     * Stores the limit, member count and group type before calling init, which reads
     * mIsNonSportGroup to pick the title.
     */
    private Unit onDataLoaded(QuickAddRosterViewModel.DataResult dataResult) {
        mTeam = dataResult.getTeam();
        mPlanMemberLimit = dataResult.getPlanMemberLimit();
        mCurrentMemberCount = dataResult.getCurrentMemberCount();
        mIsNonSportGroup = dataResult.isNonSportGroup();
        init();
        return Unit.INSTANCE;
    }

    @Override
    protected boolean hasData() {
        // A loaded team is what marks the data as present.
        return mTeam != null;
    }

    private final Toolbar.OnMenuItemClickListener mMenuItemClickListener = item -> {
        // Only the done action is handled here; other items return false so the toolbar can
        // process them.
        if (item.getItemId() == com.cyratia.cyratia.R.id.action_done) {
            Utils.hideKeyboard(QuickAddRosterFragment.this);
            validate();
            return true;
        }

        return false;
    };

    /**
     * Called once per created event. Example: with three cards where one reports an empty id,
     * totalCounter reaches 3 on the third event, addedCounter is 2, and the member list is
     * reloaded before finishing.
     */
    private void returnIfComplete(String memberId){
        int numOfCardCompleted = totalCounter.addAndGet(1);
        if (!TextUtils.isEmpty(memberId)) {
            addedCounter.addAndGet(1);
        }

        // Equality means this fires on the single report that makes the count match the card list
        // size.
        if(numOfCardCompleted == mRosterCards.size()) {
            isSaving = false;
            // onMembersLoaded ignores the returned list and only finishes once the reload answers.
            viewModel.getMembers(false, this::onMembersLoaded);
        }
    }

    private Unit onMembersLoaded(List<Member> members) {
        Intent intent = new Intent();
        // member_count is the number of cards that reported a non-empty member id, not the number
        // of cards.
        intent.putExtra("member_count",addedCounter.get());
        Activity activity = getActivity();
        // If the fragment is already detached when the callback arrives, nothing is returned or
        // finished.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        return Unit.INSTANCE;
    }


    private void validate() {

        // The saving state stays until a check fails or the activity finishes.
        mBaseContainer.showSaving();

        Observable.from(mRosterCards)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(card -> !card.isValid(mSendInvites.isChecked()))
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (count > 0) {
                        mBaseContainer.showContent();
                    } else {
                        validateRosterLimit();
                    }
                });
    }

    private void validateRosterLimit() {

        // Empty cards are left out of the limit check. Example: 4 cards with 1 empty, 8 existing
        // members and a limit of 10 give 4 - 1 + 8 = 11, which exceeds 10, so the limit message is
        // shown and nothing is saved.
        Observable.from(mRosterCards)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(QuickAddRosterCard::isEmpty)
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    Log.d(TAG, String.format("Number of empty cards %d and the number of rostercards %d and the " +
                            "number of members %d and the member limit %d", count, mRosterCards.size(), mCurrentMemberCount, mPlanMemberLimit));
                    // Reaching the limit exactly is allowed; only going over it blocks the save.
                    if (mRosterCards.size() - count + mCurrentMemberCount > mPlanMemberLimit) {
                        Notify.info(getView(), getString(com.cyratia.cyratia.R.string.team_wizard_roster_limit_exceeded, mPlanMemberLimit));
                        mBaseContainer.showContent();
                    } else {
                        notifySave();
                    }
                });

    }

    private void notifySave() {
        // Each card creates its own member, and the results come back as created events handled in
        // returnIfComplete.
        isSaving = true;
        // for each rosterCard
        Observable.from(mRosterCards)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> {
                    // Every card is asked, empty ones included, and completion waits for one
                    // report per card in the list.
                    card.doCreate(mTeamId, mNotifyAsMemberId, mCreateAsManager, mSendInvites.isChecked());
                });
    }


    /**
     * Called from the hosting activity's back handling, it always asks before leaving.
     */
    public void onBackPressed() {
        showDiscardDialog();
    }

    private void showDiscardDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(com.cyratia.cyratia.R.string.team_wizard_manual_roster_discard_prompt)
                .setPositiveButton(com.cyratia.cyratia.R.string.team_wizard_manual_roster_keep_editing, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(com.cyratia.cyratia.R.string.team_wizard_manual_roster_discard, (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .create().show();
    }

    /**
     * Growing the list also raises the number of reports returnIfComplete waits for before
     * finishing.
     */
    private void addNewCard() {
        QuickAddRosterCard quickAddRosterCard = new QuickAddRosterCard(getContext(), viewModel, true);
        mRosterCards.add(quickAddRosterCard);
        mRosterLayout.addView(quickAddRosterCard);
    }

}
