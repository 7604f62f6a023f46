/*
 * Shows one team member's profile on a collapsing-toolbar screen and acts as the passive view of
 * an MVP pair. The presenter is built from the launch extras, handed a data wrapper in onCreate,
 * and then drives the screen by calling the view methods here: it clears the screen, fills the
 * contact, extra and statistics containers row by row, toggles menu items, and switches the base
 * container between loading, empty, saving and content states. Almost every user action (menu
 * items, swipe refresh, taps on rows, photo and chat button) is first checked for connectivity. If
 * connected it is forwarded to the presenter; if not, an internet-error snackbar appears instead.
 */
package com.cyratia.cyratia.features.members.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.api.models.snapi.items.CustomDatumAdapter;
import com.cyratia.cyratia.core.extensions.ContextExtKt;
import com.cyratia.cyratia.core.factory.IntentBuilder;
import com.cyratia.cyratia.core.models.DisplayText;
import com.cyratia.cyratia.core.models.snapi.Contact;
import com.cyratia.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.PhoneNumber;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.rules.CustomDataRulesEngine;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.FontUtil;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.IconTextView;
import com.cyratia.cyratia.databinding.ActivityMemberDetailBinding;
import com.cyratia.cyratia.features.members.data.MemberDetailDataWrapper;
import com.cyratia.cyratia.features.members.presenter.MemberDetailPresenter;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;
import com.cyratia.cyratia.features.statistics.view.GameStatsActivity;
import com.cyratia.cyratia.utils.DisplayMetricsProvider;
import com.cyratia.cyratia.utils.DisplayMetricsProviderImpl;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

/**
 * Uses the Hilt Gradle-plugin form, extending the generated Hilt_MemberDetailActivity. The
 * injected fields are therefore populated during super.onCreate, which is why appSession can be
 * read right after that call.
 */
@AndroidEntryPoint(BaseMVPActivity.class)
public class MemberDetailActivity
        extends Hilt_MemberDetailActivity<MemberDetailPresenter>
        implements MemberDetailView, AppBarLayout.OnOffsetChangedListener {

    /**
     * Fraction of the app bar's total scroll range at which the chat button hides. With a range of
     * 500 px, an offset of -100 gives 0.2, so the button hides; an offset of -90 gives 0.18, so it
     * shows.
     */
    private static final float PERCENTAGE_TO_HIDE_FAB = 0.2f;

    @Inject
    AppSession appSession;
    /**
     * Not used by the view itself; it is passed through to the presenter when the chat button is
     * pressed.
     */
    @Inject
    ConversationsRepository conversationsRepository;

    /**
     * Assigned in onCreate after the presenter's setup call; every view method below dereferences
     * it.
     */
    private ActivityMemberDetailBinding binding;

    /**
     * Built once in onCreate from the filled metrics below and handed to the presenter when the
     * photo is tapped.
     */
    DisplayMetricsProvider displayMetricsProvider;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Holds the snackbar built by setSnackbar. showSnackbar dereferences it without a null check,
     * so setSnackbar must run first. A later setSnackbar call replaces the stored reference.
     */
    private Snackbar mSnackbar;

    /**
     * These three keys are read back when the statistics "More" tile is clicked, so the keys here
     * and there must stay in sync.
     */
    public static Bundle newBundle(String teamId, String roleId, String selectedMemberId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putString("member_id", selectedMemberId);
        return bundle;
    }

    @Override
    protected MemberDetailPresenter newPresenter() {
        // The presenter receives the whole extras bundle, such as the one built by newBundle, and
        // not the individual ids.
        return new MemberDetailPresenter(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reload after the member form reports a change
        if (requestCode == 146
                && resultCode == RESULT_UPDATED) {
            getPresenter().init();
            // Passes the update on to whoever started this screen, so the caller can refresh as
            // well.
            setResult(RESULT_UPDATED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setShouldSkipTopInsetPadding(true);
        setStatusBarIconsDark(false);
        // The presenter is set up before the layout is inflated, and receives the injected session
        // through the wrapper.
        getPresenter().setup(new MemberDetailDataWrapper(appSession));
        binding = ActivityMemberDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Clearing first leaves only the items of menu_member_detail on the toolbar after
        // inflation.
        binding.toolbar.getMenu().clear();
        binding.toolbar.inflateMenu(R.menu.menu_member_detail);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Handles only the three item ids of this menu. Any other id falls through to the
        // activity's normal option handling. Delete and edit need connectivity; add-to-phone does
        // not.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.action_add_to_phone) {
                getPresenter().onAddMemberToPhoneClicked();
                return true;
            } else if (itemId == R.id.action_delete) {
                if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                    getPresenter().onDeleteMemberClicked();
                } else {
                    showInternetError(false);
                }

                return true;
            } else if (itemId == R.id.action_edit) {
                // A visible indefinite snackbar is dismissed before editing, even when the edit is
                // then refused for lack of connection.
                if (mSnackbar != null && mSnackbar.isShown()) {
                    mSnackbar.dismiss();
                }

                if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                    getPresenter().onEditMemberClicked();
                } else {
                    showInternetError(false);
                }
                return true;
            }
            return super.onOptionsItemSelected(item);
        });

        binding.swipeRefreshLayoutMemberDetail.setOnRefreshListener(() -> {
            if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                getPresenter().onSwipeToRefresh();
            } else {
                showInternetError(false);
            }

            // The spinner is stopped right after the presenter call, whether or not a refresh was
            // allowed. Because onSwipeToRefresh runs before this line, didUserForceRefresh still
            // reports true while the presenter handles the swipe.
            binding.swipeRefreshLayoutMemberDetail.setRefreshing(false);
        });

        binding.buttonMemberDetailAddContact.setOnClickListener(view -> {
            if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                getPresenter().onAddContactClicked();
            } else {
                showInternetError(false);
            }
        });

        binding.linearLayoutMemberDetailEmpty.setOnClickListener(view -> {
            if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                getPresenter().onEmptyClicked();
            } else {
                showInternetError(false);
            }
        });

        // Metrics are captured once here from the default display; later size or rotation changes
        // are not reflected in displayMetricsProvider.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayMetricsProvider = new DisplayMetricsProviderImpl(metrics);
    }

    @Override
    protected void onStop() {
        // The presenter is told to stop before the base class stops the activity.
        getPresenter().onStop();
        super.onStop();
    }

    @Override
    public void setTitle(String title) {
        // The title goes on the collapsing toolbar so it animates between expanded and collapsed
        // states.
        binding.collapsingToolbarLayout.setTitle(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        binding.textViewSubtitle.setText(subtitle);
    }

    @Override
    public void loadPhoto(String photoPath, boolean highQuality) {
        // Made visible again because clearView sets the image INVISIBLE.
        binding.imageViewMemberPhoto.setVisibility(View.VISIBLE);

        if (highQuality) {
            // fit() waits until the image view is measured and resizes to its bounds. The current
            // drawable is used as the placeholder, so the previous image stays on screen while the
            // new one loads.
            Picasso.get().load(photoPath).fit().centerCrop()
                    .placeholder(binding.imageViewMemberPhoto.getDrawable())
                    .into(binding.imageViewMemberPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Tapping the photo overlay is only enabled after an image has loaded
                            // and while the activity is not finishing. The presenter is still
                            // notified of the load in either case.
                            if (!isFinishing()) {
                                binding.relativeLayoutMemberOverlay.setOnClickListener(view -> {
                                    if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                                        getPresenter().onMemberPhotoClicked(MemberDetailActivity.this, displayMetricsProvider);
                                    } else {
                                        showInternetError(false);
                                    }
                                });
                            }
                            getPresenter().onPhotoLoaded();
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        } else {
            // Same request and callback as the branch above; tapping the photo is again enabled
            // only after a successful load.
            Picasso.get().load(photoPath).fit().centerCrop().placeholder(binding.imageViewMemberPhoto.getDrawable())
                    .into(binding.imageViewMemberPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (!isFinishing()) {
                                binding.relativeLayoutMemberOverlay.setOnClickListener(view -> {
                                    if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                                        getPresenter().onMemberPhotoClicked(MemberDetailActivity.this, displayMetricsProvider);
                                    } else {
                                        showInternetError(false);
                                    }
                                });
                            }
                            getPresenter().onPhotoLoaded();
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        }
    }

    @Override
    public void setMenuAddToPhoneVisible(boolean visible) {
        // findItem relies on menu_member_detail having been inflated in onCreate, so these toggles
        // must not run before it.
        binding.toolbar.getMenu().findItem(R.id.action_add_to_phone).setVisible(visible);
    }

    @Override
    public void setMenuDeleteVisible(boolean visible) {
        binding.toolbar.getMenu().findItem(R.id.action_delete).setVisible(visible);
    }

    @Override
    public void setMenuEditVisible(boolean visible) {
        binding.toolbar.getMenu().findItem(R.id.action_edit).setVisible(visible);
    }

    @Override
    public void addEmailAddress(String label, final EmailAddress emailAddress,
                                boolean allowForceInvite, boolean showAllClicked) {
        // The row keeps its EmailAddress as a tag. The hidden marker icon is set first, so the
        // force-invite icon below overwrites it when both apply.
        IconTextView emailIconText = new IconTextView(this);
        emailIconText.setTag(emailAddress);
        emailIconText.setLeftIcon("\uf15a");
        if (emailAddress.isHidden()) {
            emailIconText.setRightIcon("\uf15b", 20f);
        }
        emailIconText.setText(emailAddress.getEmail());
        emailIconText.setLabel(label);
        emailIconText.setHasDivider(true);
        emailIconText.setClickable(true);

        emailIconText.setOnClickListener(view -> {
            if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                getPresenter().onEmailClicked(getString(R.string.send_email_ellipses), emailAddress);
            } else {
                showInternetError(false);
            }
        });

        // With force-invite allowed, the right icon turns into a warning-coloured button. It opens
        // a confirmation whose button label and the flag passed to the presenter both depend on
        // showAllClicked.
        if (allowForceInvite) {
            emailIconText.setRightIconColor(getResources().getColor(R.color.icon_warn));
            emailIconText.setRightIcon("\uf1f4", 20f);

            emailIconText.setRightClickListener(view ->
                    new AlertDialog.Builder(MemberDetailActivity.this)
                            .setMessage(R.string.invite_issue)
                            .setPositiveButton(showAllClicked ? R.string.invite_all : R.string.invite, (di, i) -> {
                                getPresenter().onResendEmailInvite(emailAddress, showAllClicked);
                                di.dismiss();
                            })
                            .setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss())
                            .create()
                            .show());
        }

        // Rows are appended in call order; clearView removes them all before the presenter refills
        // the screen.
        binding.linearLayoutMemberDetailContactInformation.addView(emailIconText);
    }

    @Override
    public void addPhoneNumber(String label, PhoneNumber phoneNumber) {
        IconTextView phoneIconText = new IconTextView(this);
        // Unlike the email row, this row carries no tag; the click handler passes the captured
        // PhoneNumber directly.
        phoneIconText.setLeftIcon("\uf2be");
        if (phoneNumber.isHidden()) {
            phoneIconText.setRightIcon("\uf15b", 20f);
        }
        phoneIconText.setText(phoneNumber.getFormattedPhoneNumber());
        phoneIconText.setLabel(label);
        phoneIconText.setHasDivider(true);
        phoneIconText.setClickable(true);

        phoneIconText.setOnClickListener(view -> {
            if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                getPresenter().onPhoneNumberClicked(phoneNumber);
            } else {
                showInternetError(false);
            }
        });

        binding.linearLayoutMemberDetailContactInformation.addView(phoneIconText);
    }

    @Override
    public void addAddress(String label, Contact contact) {
        IconTextView addressIconText = new IconTextView(this);
        addressIconText.setText(contact.getAddress());
        addressIconText.setLeftIcon("\uf1ab");
        if (contact.isAddressHidden()) {
            addressIconText.setRightIcon("\uf15b", 20f);
        }
        addressIconText.setLabel(label);
        // When no map intent can be built, the address row gets no click handler and stays inert.
        Intent mapsIntent = IntentBuilder.buildMapIntent(this, contact.getAddress());
        if (mapsIntent != null) {
            addressIconText.setOnClickListener(view -> startActivity(mapsIntent));
        }

        binding.linearLayoutMemberDetailContactInformation.addView(addressIconText);
    }

    @Override
    public void setBirthday(String birthday, boolean isHidden) {
        IconTextView birthdayIconText = new IconTextView(this);
        // An empty or null birthday turns the row into a blue prompt that opens the edit form. A
        // real value clears any click handler.
        if (TextUtils.isEmpty(birthday)) {
            birthdayIconText.setText(getString(R.string.member_add_detail));
            birthdayIconText.setTextColor(getColor(R.color.blue_500));
            birthdayIconText.setOnClickListener(view -> {
                if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                    getPresenter().onEditMemberClicked();
                } else {
                    showInternetError(false);
                }
            });
        } else {
            birthdayIconText.setText(birthday);
            birthdayIconText.setOnClickListener(null);
        }
        birthdayIconText.setLeftIcon("\uf122");
        birthdayIconText.setLabel(getString(R.string.member_birthday));
        birthdayIconText.setHasDivider(true);

        // The hidden marker is shown even when the birthday is empty and the row is acting as the
        // prompt.
        if (isHidden) {
            birthdayIconText.setRightIcon("\uf15b", 20f);
        }
        binding.linearLayoutMemberDetailExtra.addView(birthdayIconText);
    }

    @Override
    public void setGender(String gender) {
        IconTextView genderIconText = new IconTextView(this);
        // Works like the birthday row but has no hidden marker.
        if (TextUtils.isEmpty(gender)) {
            genderIconText.setText(getString(R.string.member_add_detail));
            genderIconText.setTextColor(getColor(R.color.blue_500));
            genderIconText.setOnClickListener(view -> {
                if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                    getPresenter().onEditMemberClicked();
                } else {
                    showInternetError(false);
                }
            });
        } else {
            genderIconText.setText(gender);
            genderIconText.setOnClickListener(null);
        }
        genderIconText.setLeftIcon("\uf20e");
        genderIconText.setLabel(getString(R.string.member_gender));
        genderIconText.setHasDivider(true);
        binding.linearLayoutMemberDetailExtra.addView(genderIconText);
    }

    @Override
    public void addCustomField(CustomDatumAdapter datum) {
        // The rules engine may return null for a datum, and such a datum is then skipped with no
        // row added.
        IconTextView iconTextView = CustomDataRulesEngine.createIconTextView(datum, this);
        if (iconTextView == null) {
            return;
        }

        iconTextView.setLeftIcon("\uf222");
        iconTextView.setHasDivider(true);

        binding.linearLayoutMemberDetailExtra.addView(iconTextView);
    }

    @Override
    public void updateContactInformationVisible() {
        // Hides the container when it has no rows and shows it again once rows exist; clearView()
        // leaves it as is.
        if (binding.linearLayoutMemberDetailContactInformation.getChildCount() == 0) {
            binding.memberDetailContactInformationContainer.setVisibility(View.GONE);
        } else {
            binding.memberDetailContactInformationContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateDividers() {
        // Removes the divider from the last row of the extra section only, so it must be called
        // after all extra rows are added. With three rows, the child at index 2 loses its divider.
        // The cast holds because this section only ever receives IconTextView rows.
        if (binding.linearLayoutMemberDetailExtra.getChildCount() > 0) {
            IconTextView iconTextView = (IconTextView) binding.linearLayoutMemberDetailExtra
                    .getChildAt(binding.linearLayoutMemberDetailExtra.getChildCount() - 1);
            iconTextView.setHasDivider(false);
        }
    }

    @Override
    public void setAddContactVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
        binding.buttonMemberDetailAddContact.setVisibility(visibility);
    }

    @Override
    public void hideFilesAndLinksSection() {
        binding.memberDetailFilesLinksContainer.setVisibility(View.GONE);
    }

    @Override
    public int getPhotoWidth() {
        // The full display width in pixels is used as the photo width. If reading the display
        // throws, 480 dp converted to pixels is used instead.
        int photoWidth;

        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            photoWidth = size.x;
        } catch (Exception e) {
            photoWidth = Utils.dpToPx(480);
        }

        return photoWidth;
    }

    @Override
    public int getPhotoHeight() {
        // The photo height is fixed at 250 dp converted to pixels, regardless of screen size.
        return Utils.dpToPx(250);
    }

    @Override
    public Bitmap getPhoto() {
        // Enables and builds the image view's drawing cache, then returns the cached bitmap of
        // whatever it currently shows.
        binding.imageViewMemberPhoto.setDrawingCacheEnabled(true);
        binding.imageViewMemberPhoto.buildDrawingCache();
        return binding.imageViewMemberPhoto.getDrawingCache();
    }

    @Override
    public boolean forResult() {
        // getCallingActivity is non-null only when this screen was started for a result.
        return getCallingActivity() != null;
    }

    @Override
    public void showDeleteConfirmationDialog(String title, String message) {
        // Only the positive button triggers deletion; both buttons dismiss the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.global_delete), (di, i) -> {
                    getPresenter().deleteMember();
                    di.dismiss();
                })
                .setNegativeButton(getString(R.string.global_cancel), (di, i) -> di.dismiss())
                .create()
                .show();
    }

    @Override
    public void setSnackbar(String message, String buttonLabel, View.OnClickListener onClickListener) {
        // LENGTH_INDEFINITE keeps the snackbar until it is dismissed or its action is pressed. It
        // is built here but not shown.
        mSnackbar = Snackbar.make(binding.baseContainerViewMemberDetail,
                message, Snackbar.LENGTH_INDEFINITE).setAction(buttonLabel, onClickListener);
    }

    @Override
    public void showSnackbar() {
        mSnackbar.show();
    }

    @Override
    public void hideSnackbar() {
        // Null-checked, unlike showSnackbar, so calling this before any setSnackbar is harmless.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
    }

    @Override
    public boolean isViewEmpty() {
        // The screen counts as empty only when all five sections have no children. A shown
        // statistics card always adds at least the "More" tile, so it keeps the screen non-empty.
        return binding.linearLayoutMemberDetailContactInformation.getChildCount() == 0
                && binding.linearLayoutMemberDetailExtra.getChildCount() == 0
                && binding.linearLayoutMemberDetailLinks.getChildCount() == 0
                && binding.linearLayoutMemberDetailFiles.getChildCount() == 0
                && binding.linearLayoutMemberStatistics.getChildCount() == 0;
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewMemberDetail.showLoading();
    }

    @Override
    public void showEmpty() {
        binding.baseContainerViewMemberDetail.showEmpty();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewMemberDetail.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewMemberDetail.showContent();
    }

    @Override
    public boolean didUserForceRefresh() {
        // Reads the swipe spinner state, which is true only inside the refresh callback before
        // setRefreshing(false) runs.
        return binding.swipeRefreshLayoutMemberDetail.isRefreshing();
    }

    @Override
    public void showFabAndSetEligibleForChat(List<Contact> eligibleForChat) {
        // The click handler captures this list of contacts, and the offset listener keeps the
        // button hidden while the app bar is collapsed. hideFab removes both.
        binding.fab.setOnClickListener(view -> {
            if (ContextExtKt.isConnected(MemberDetailActivity.this)) {
                getPresenter().onFabClicked(MemberDetailActivity.this, eligibleForChat, conversationsRepository);
            } else {
                showInternetError(false);
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(this);
        binding.fab.show(true);
    }

    @Override
    public void hideFab() {
        binding.fab.setOnClickListener(null);
        binding.appBarLayout.removeOnOffsetChangedListener(this);
        binding.fab.hide(true);
    }

    @Override
    public void showInternetError(Boolean canExit) {
        // A new snackbar is created on every call and is not stored in mSnackbar, so hideSnackbar
        // does not dismiss it. canExit is unboxed, so it must not be null.
        Snackbar snackbar =
                Snackbar.make(binding.baseContainerViewMemberDetail, com.cyratia.cyratia.R.string.check_internet, Snackbar.LENGTH_INDEFINITE);
        if (canExit) {
            // Close ends the screen; otherwise OK only dismisses the message.
            snackbar.setAction(com.cyratia.cyratia.R.string.global_close, view -> finishView()).show();
        } else {
            snackbar.setAction(com.cyratia.cyratia.R.string.global_ok, view -> snackbar.dismiss()).show();
        }
    }

    @Override
    public void displayStatisticsCard(List<Statistic> statistics, List<MemberStatistic> memberStatistics){
        MemberStatistic mStat;

        // Statistics are shown in the order of the statistics list. The first member statistic
        // with an equal id is used, compared with Objects.equals so null ids do not throw. A
        // statistic with no matching member entry gets no tile.
        for (Statistic stat : statistics) {
            mStat = null;

            for (MemberStatistic memStat : memberStatistics) {
                if (Objects.equals(memStat.getStatisticId(), stat.getId())) {
                    mStat = memStat;
                    break;
                }
            }

            if(mStat != null){
                // The dash is kept when nothing below applies. Examples: a percentage with a zero
                // total and displayZeroTotals off, or no value with displayZeroTotals off.
                String value = "—";

                if(mStat.hasValue()) {
                    // Whole numbers drop decimals unless the statistic always shows them;
                    // percentages always take the first branch. For example, 12 with precision 2
                    // shows as getFormattedValue(0), but with alwaysDisplayDecimals set it shows
                    // as getFormattedValue(2).
                    if((mStat.isWholeNumber() && !stat.getAlwaysDisplayDecimals()) || stat.isPercentage()){
                        if(stat.isPercentage()) {
                            if (mStat.getTotal() != 0 || stat.getDisplayZeroTotals()) {
                                value = mStat.getAsPercentage(stat.getPrecision());
                            }
                        }else {
                            value = mStat.getFormattedValue(0);
                        }
                    }else{
                        value = mStat.getFormattedValue(stat.getPrecision());
                    }
                }else if(stat.getDisplayZeroTotals() && !stat.isPercentage()) {
                    value = "0";
                }else if(stat.getDisplayZeroTotals() && stat.isPercentage()) {
                    value = "0%";
                }

                addStatistic(stat.getAcronym(), value);
            }
        }

        // The "More" tile uses zero width and weight 1, like each statistic tile, so all tiles
        // share the row width equally. Separators are fixed width and carry no weight.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);

        TextView icon = new TextView(this);
        icon.setTextColor(getResources().getColor(R.color.blue_500));
        icon.setTypeface(FontUtil.getCustomTypeface(this, "Material-Design-Iconic-Font.ttf"));
        icon.setTextSize(22.0f);
        icon.setText("\uf2ee");
        icon.setGravity(Gravity.CENTER_HORIZONTAL);
        icon.setPadding(0, Utils.dpToPx(4), 0, Utils.dpToPx(4));

        linearLayout.addView(icon);

        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(getString(R.string.more));
        textView.setTextSize(14.0f);
        textView.setTextColor(getResources().getColor(R.color.blue_500));

        linearLayout.addView(textView);

        // Reopens the game statistics screen with the ids read from this activity's launch extras,
        // using the keys written by newBundle.
        linearLayout.setOnClickListener(view -> startView(GameStatsActivity.class,
                GameStatsActivity.newBundle(getIntent().getStringExtra("team_id"),
                        getIntent().getStringExtra("role_id"),
                        getIntent().getStringExtra("member_id"))));

        binding.linearLayoutMemberStatistics.addView(linearLayout);
        // The card is made visible even when no statistic matched and only the "More" tile is
        // present.
        binding.memberStatisticsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void addStatistic(String description, String value){
        // Each statistic adds a tile followed by a separator. With three matched statistics the
        // row holds 3 tiles, 3 separators and the "More" tile: 7 children, with the width split
        // four ways among the tiles.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(params);

        TextView textViewValue = new TextView(this);
        textViewValue.setGravity(Gravity.CENTER_HORIZONTAL);
        textViewValue.setTextSize(22.0f);
        textViewValue.setText(value);
        textViewValue.setTypeface(FontUtil.getCustomTypeface(this, "Roboto-Regular.ttf"));
        textViewValue.setTextColor(getResources().getColor(R.color.bluegrey_900));

        TextView textViewDescription = new TextView(this);
        textViewDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        textViewDescription.setText(description);
        textViewDescription.setTextSize(14.0f);
        textViewDescription.setTextColor(getResources().getColor(R.color.medium_grey));

        linearLayout.addView(textViewValue);
        linearLayout.addView(textViewDescription);

        binding.linearLayoutMemberStatistics.addView(linearLayout);

        // add separator
        int dividerWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics()));
        params =
                new LinearLayout.LayoutParams(dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        View separator = new View(this);
        separator.setLayoutParams(params);
        separator.setBackgroundColor(getColor(R.color.grey_e5));

        binding.linearLayoutMemberStatistics.addView(separator);
    }

    @Override
    public void hideStatisticsCard() {
        binding.memberStatisticsContainer.setVisibility(View.GONE);
    }

    @Override
    public void clearView() {
        // Resets the menu, photo, texts and all five sections so the presenter can rebuild the
        // screen from scratch. Section container visibility is left as it is.
        setMenuAddToPhoneVisible(false);
        setMenuEditVisible(false);
        setAddContactVisible(View.GONE);
        setMenuDeleteVisible(false);

        // Both calls clear the image drawable. A later loadPhoto therefore starts with no
        // placeholder image. INVISIBLE keeps the header space laid out.
        binding.imageViewMemberPhoto.setImageBitmap(null);
        binding.imageViewMemberPhoto.setImageResource(0);
        binding.imageViewMemberPhoto.setVisibility(View.INVISIBLE);

        setTitle("");
        setSubtitle("");

        binding.linearLayoutMemberDetailContactInformation.removeAllViews();
        binding.linearLayoutMemberDetailExtra.removeAllViews();
        binding.linearLayoutMemberDetailFiles.removeAllViews();
        binding.linearLayoutMemberDetailLinks.removeAllViews();
        binding.linearLayoutMemberStatistics.removeAllViews();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // verticalOffset is zero or negative, so its absolute value measures how far the bar has
        // collapsed. If the scroll range is 0, float division gives NaN for offset 0, and NaN
        // never reaches the threshold, so the button is shown.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // The button hides whenever collapse reaches the threshold and reappears below it, on
        // every offset callback while the listener is registered.
        if (percentage >= PERCENTAGE_TO_HIDE_FAB) {
            binding.fab.hide(true);
        } else {
            binding.fab.show(true);
        }
    }

    @Override
    public void showError(DisplayText errorDisplayText) {
        // The error text is resolved against this activity's context and shown as an info message
        // anchored to the toolbar.
        Notify.info(binding.toolbar, errorDisplayText.getText(this));
    }

}
