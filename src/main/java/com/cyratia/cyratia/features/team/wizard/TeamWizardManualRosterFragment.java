/*
 * Lets a user enter new roster members on cards, check them, and create them for a team. It
 * finishes the host activity with the number of members added. onViewCreated builds the first
 * three cards. getData asks the view model for the team, the plan's member limit, the current
 * member count and the group kind, and onDataLoaded then calls init, which sets the title and puts
 * the cards on screen. The done menu item runs validate, then validateRosterLimit, then
 * notifySave, which asks every card to create its member. Each TeamWizardMemberCreatedEvent bumps
 * shared counters in returnIfComplete. Once one event per card has arrived, members are reloaded
 * and the activity ends.
 */
package com.cyratia.cyratia.features.team.wizard;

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

import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.fragments.EventBusFragment;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.core.utils.Notify;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.RightAlignedCheckBox;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamWizardManualRosterFragment extends EventBusFragment {
    private static final String TAG = TeamWizardManualRosterFragment.class.getSimpleName();
    private static final String EXTRA_TEAM_ID = "extra_team_id";
    private static final String EXTRA_NOTIFY_AS_MEMBER_ID = "extra_notify_as_member_id";
    private static final String EXTRA_CREATE_AS_MANAGER = "extra_create_as_manager";
    private static final String EXTRA_IS_FROM_SIGNUP = "extra_is_from_signup";
    /**
     * Key of the Intent extra that carries the number of members actually created back to the
     * calling activity.
     */
    private static final String ARGS_COUNT = "count";

    private Team mTeam;
    private String mTeamId;
    private String mNotifyAsMemberId;
    private List<TeamWizardManualRosterCard> mRosterCards;
    private boolean mCreateAsManager;
    /**
     * The three fields below are filled only by onDataLoaded; validateRosterLimit relies on the
     * two counts, and init relies on the group flag for the title.
     */
    private boolean mIsNonSportGroup = false;
    private int mCurrentMemberCount = 0;
    private int mPlanMemberLimit = 0;
    /**
     * Incremented only for events whose member id is non-empty, so it counts members that were
     * really created; becomes the result count.
     */
    private final AtomicInteger addedCounter = new AtomicInteger();
    /**
     * Incremented for every created event, empty id or not, and compared with the card count to
     * detect that all cards have reported.
     */
    private final AtomicInteger totalCounter = new AtomicInteger();

    private TeamWizardManualRosterViewModel viewModel;

    public BaseContainerView mBaseContainer;

    public Toolbar mToolbar;

    public LinearLayout mRosterLayout;

    RightAlignedCheckBox mSendInvites;

    /**
     * Convenience overload that creates the fragment in plain member mode, with createAsManager
     * set to false.
     */
    public static TeamWizardManualRosterFragment newInstance(String teamId, boolean isFromSignup, String notifyAsMemberId) {
        return newInstance(teamId, isFromSignup, notifyAsMemberId, false);
    }

    public static TeamWizardManualRosterFragment newInstance(
            String teamId,
            boolean isFromSignup,
            String notifyAsMemberId,
            boolean createAsManager
    ) {
        TeamWizardManualRosterFragment fragment = new TeamWizardManualRosterFragment();
        // Arguments travel in the Bundle and are read back into fields in onResume rather than in
        // onCreate.
        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamId);
        args.putString(EXTRA_NOTIFY_AS_MEMBER_ID, notifyAsMemberId);
        args.putBoolean(EXTRA_CREATE_AS_MANAGER, createAsManager);
        args.putBoolean(EXTRA_IS_FROM_SIGNUP, isFromSignup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory comes from the activity-level injector, but the ViewModelProvider is keyed
        // on this fragment, so the view model lives as long as the fragment.
        ViewModelProvider.Factory factory =
                Injector.INSTANCE.create(requireActivity())
                        .viewModelFactory();
        this.viewModel = new ViewModelProvider(
                this,
                factory
        ).get(TeamWizardManualRosterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controller_team_wizard_manual_roster, container, false);

        this.mBaseContainer = view.findViewById(R.id.baseContainerView_team_wizard_manual_roster);
        this.mToolbar = view.findViewById(R.id.toolbar_team_wizard_manual_roster);
        this.mRosterLayout = view.findViewById(R.id.linearLayout_team_wizard_manual_roster);
        this.mSendInvites = view.findViewById(R.id.rightAlignedCheckBox_team_wizard_manual_roster_invite);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays on the loading state until init switches to content after the data has arrived.
        mBaseContainer.showLoading();
        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mToolbar.inflateMenu(R.menu.menu_team_wizard_manual_roster);
        mToolbar.setOnMenuItemClickListener(mMenuItemClickListener);
        mToolbar.setNavigationOnClickListener(v -> showDiscardDialog());

        // Cards are built here, before any data exists, but are only added to the layout in init;
        // the third card is created with the flag set to true, as cards added later by addNewCard
        // are.
        mRosterCards = new ArrayList<>();
        mRosterCards.add(new TeamWizardManualRosterCard(getContext(), false));
        mRosterCards.add(new TeamWizardManualRosterCard(getContext(), false));
        mRosterCards.add(new TeamWizardManualRosterCard(getContext(), true));
    }

    /**
     * The title is chosen in priority order: manager mode wins over a non-sport group, and both
     * win over the default roster title.
     */
    private void init() {
        if (mCreateAsManager) {
            mToolbar.setTitle(
                    getString(R.string.team_wizard_manual_roster_manager_title));
        } else if (mIsNonSportGroup) {
            mToolbar.setTitle(
                    R.string.team_wizard_manual_roster_member_title);
        } else {
            mToolbar.setTitle(
                    getString(R.string.team_wizard_manual_roster_title));
        }

        // Attaches every card built in onViewCreated to the layout on the main thread, then
        // reveals the content.
        Observable
                .from(mRosterCards)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> {
                    mRosterLayout.addView(card);
                });
        mBaseContainer.showContent();
    }

    @Override
    public void onResume() {
        // Without arguments nothing is read and no event subscriptions are made, so the screen
        // cannot react to created members or card requests.
        if (getArguments() == null) {
            return;
        }
        mTeamId = getArguments().getString(EXTRA_TEAM_ID);
        mNotifyAsMemberId = getArguments().getString(EXTRA_NOTIFY_AS_MEMBER_ID);
        mCreateAsManager = getArguments().getBoolean(EXTRA_CREATE_AS_MANAGER);
        boolean isFromSignup = getArguments().getBoolean(EXTRA_IS_FROM_SIGNUP);

        // One created event is expected per card after notifySave; each one goes to
        // returnIfComplete.
        observeMultiNonCollection(TeamWizardMemberCreatedEvent.class).subscribe(memberCreatedEvent ->
                returnIfComplete(memberCreatedEvent.getMemberId())
        );

        // A card request event appends one more blank card through addNewCard.
        observeMultiNonCollection(TeamWizardMemberCardRequestEvent.class).subscribe(request ->
                addNewCard()
        );

        super.onResume();

        // Four analytics screen names come from two flags: sign-up versus team creation, and
        // manager versus roster mode.
        if (isFromSignup) {
            if (mCreateAsManager) {
                Analytics.INSTANCE.setScreenName("Sign Up Add Manager Manually");
            } else {
                Analytics.INSTANCE.setScreenName("Sign Up Add Roster Manually");
            }
        } else {
            if (mCreateAsManager) {
                Analytics.INSTANCE.setScreenName("Create Team Add Manager Manually");
            } else {
                Analytics.INSTANCE.setScreenName("Create Team Add Roster Manually");
            }
        }
    }

    @Override
    protected void getData() {
        // Loading is delegated to the view model, which calls back into onDataLoaded with a single
        // result object.
        viewModel.getData(this::onDataLoaded);
    }

    /**
     * Copies the loaded values into fields before init runs, because init reads mIsNonSportGroup
     * to pick the title; returns Unit for the callback.
     */
    private Unit onDataLoaded(TeamWizardManualRosterViewModel.DataResult result) {
        mTeam = result.getTeam();
        mPlanMemberLimit = result.getPlanMemberLimit();
        mCurrentMemberCount = result.getCurrentMemberCount();
        mIsNonSportGroup = result.isNonSportGroup();
        init();
        return Unit.INSTANCE;
    }

    @Override
    protected boolean hasData() {
        // Having the team counts as having data, so the other loaded values are assumed to have
        // arrived with it.
        return mTeam != null;
    }

    @Override
    protected void refreshData() {}

    /**
     * For example, with 3 cards and events carrying "a", "" and "b", totalCounter reaches 3 and
     * addedCounter 2; the third event matches the card count and triggers the reload. The check is
     * an exact equality, so it fires only on the event whose count equals the card count at that
     * moment.
     */
    private void returnIfComplete(String memberId) {
        int totalCount = totalCounter.addAndGet(1);

        if (!TextUtils.isEmpty(memberId)) {
            addedCounter.addAndGet(1);
        }

        if (totalCount == mRosterCards.size()) {
            // Reloads members, passing true, and only then sets the result and finishes in
            // onMembersLoaded.
            viewModel.getMembers(true, this::onMembersLoaded);
        }
    }

    /**
     * The loaded list is not read; only the added count is returned. When the fragment is no
     * longer attached, getContext is null and neither the result nor finish is applied.
     */
    private Unit onMembersLoaded(List<Member> members) {
        Intent intent = new Intent();
        intent.putExtra(ARGS_COUNT, addedCounter.get());
        Activity context = (Activity) getContext();
        if (context != null) {
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * The saving state is shown first; if any card fails isValid for the current send-invites
     * choice, the content is shown again and nothing is created.
     */
    private void validate() {
        mBaseContainer.showSaving();

        Observable
                .from(mRosterCards)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(card -> !card.isValid(mSendInvites.isChecked()))
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    // Any card that fails validation stops the save here; the roster limit is
                    // checked only when the count of failing cards is zero.
                    if (count > 0) {
                        mBaseContainer.showContent();
                    } else {
                        validateRosterLimit();
                    }
                });
    }

    /**
     * Counts blank cards so that only filled cards count towards the plan's member limit.
     */
    private void validateRosterLimit() {
        Observable
                .from(mRosterCards)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(TeamWizardManualRosterCard::isEmpty)
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emptyCards -> {
                    Log.d(TAG,
                            String.format("Number of empty cards %d and the number of rostercards %d and the number of members %d and the member limit %d",
                                    emptyCards,
                                    mRosterCards.size(),
                                    mCurrentMemberCount,
                                    mPlanMemberLimit
                            )
                    );

                    // Filled cards plus existing members must not exceed the limit: with 3 cards,
                    // 1 empty, 10 current members and a limit of 12, 2 + 10 = 12 passes and the
                    // save goes on; with a limit of 11 the notice shows and the content comes
                    // back.
                    if ((mRosterCards.size() - emptyCards) + mCurrentMemberCount > mPlanMemberLimit) {
                        Notify.info(getView(),
                                getString(R.string.team_wizard_roster_limit_exceeded, mPlanMemberLimit)
                        );
                        mBaseContainer.showContent();
                    } else {
                        notifySave();
                    }
                });

    }

    /**
     * Every card, blank ones included, is asked to create its member with the same team, notify-as
     * member, manager flag and invite choice; returnIfComplete expects one created event per card.
     */
    private void notifySave() {
        Observable
                .from(mRosterCards)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> {
                    card.doCreate(mTeamId, mNotifyAsMemberId, mCreateAsManager, mSendInvites.isChecked());
                });
    }

    /**
     * Only the done action is handled: it hides the keyboard and starts validation; any other item
     * returns false so it is not consumed.
     */
    private final Toolbar.OnMenuItemClickListener mMenuItemClickListener = item -> {
        if (item.getItemId() == R.id.action_done) {
            Utils.hideKeyboard(this);
            validate();
            return true;
        }
        return false;
    };

    /**
     * Back goes through the same discard prompt as the toolbar's close icon instead of leaving at
     * once.
     */
    public void onBackPressed() {
        showDiscardDialog();
    }

    /**
     * The positive button only closes the dialog so editing can go on; the negative button
     * finishes the activity without setting a result.
     */
    private void showDiscardDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.team_wizard_manual_roster_discard_prompt)
                .setPositiveButton(R.string.team_wizard_manual_roster_keep_editing,
                        (dialog, whichButton) -> dialog.dismiss())
                .setNegativeButton(R.string.team_wizard_manual_roster_discard,
                        (dialog, whichButton) -> {
                            dialog.dismiss();
                            ((Activity) getContext()).finish();
                        })
                .create().show();
    }

    /**
     * The new card joins the list as well as the layout, so it is included in validation, the
     * limit count and the number of created events awaited.
     */
    private void addNewCard() {
        TeamWizardManualRosterCard card = new TeamWizardManualRosterCard(getContext(), true);
        mRosterCards.add(card);
        mRosterLayout.addView(card);
    }
}
