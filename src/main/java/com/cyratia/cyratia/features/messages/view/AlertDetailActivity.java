/*
 * Shows one alert, which the presenter fills in through the AlertDetailView setters; the presenter
 * is built from the intent extras and given a data wrapper around the session. The activity itself
 * handles deletion, clearing the push notification that opened it, and ads. The ad context
 * LiveData is observed twice. One observer prepares an interstitial for closing, and the other,
 * registered only for logged-in sessions, replaces the banner ad. Leaving through the toolbar goes
 * through showInterstitialAndFinish, which either shows the interstitial with a finishing callback
 * or finishes at once.
 */
package com.cyratia.cyratia.features.messages.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.analytics.ampli.AdInterstitialViewed;
import com.cyratia.cyratia.core.advertising.AdBidder;
import com.cyratia.cyratia.core.advertising.context.AdContext;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd;
import com.cyratia.cyratia.core.advertising.request.AdRequest;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.livedata.NonNullObserver;
import com.cyratia.cyratia.core.models.PushMessage;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.utils.WindowUtils;
import com.cyratia.cyratia.databinding.ActivityAlertDetailBinding;
import com.cyratia.cyratia.features.messages.data.AlertDetailDataWrapper;
import com.cyratia.cyratia.features.messages.presenter.AlertDetailPresenter;
import com.cyratia.cyratia.features.notifications.NotificationListenerService;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

import kotlinx.coroutines.GlobalScope;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class AlertDetailActivity extends Hilt_AlertDetailActivity<AlertDetailPresenter> implements AlertDetailView {

    @Inject
    AppSession appSession;

    @Inject
    AppPrefs appPrefs;

    @Inject
    AdContextProvider adContextProvider;

    @Inject
    CyraTiaAnalytics cyraTiaAnalytics;

    /**
     * Assigned by onAdContext only when ads may show, and replaced by each later qualifying
     * context; null means closing skips the ad.
     */
    private InterstitialAd interstitialAd;

    private ActivityAlertDetailBinding binding;

    /**
     * Extras passed through the intent to AlertDetailPresenter in newPresenter.
     */
    public static Bundle newBundle(String teamId, String roleId, String messageId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putString("message_id", messageId);
        return bundle;
    }

    /**
     * Adds the push message as a Serializable so onCreate can read it back with
     * getSerializableExtra and remove its notification.
     */
    public static Bundle newBundle(String teamId, String roleId, String messageId, PushMessage pushMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putString("message_id", messageId);
        bundle.putSerializable("push_message", pushMessage);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.applyEdgeToEdge(this, true, true);
        getPresenter().setup(new AlertDetailDataWrapper(appSession));

        binding = ActivityAlertDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The back arrow goes through the interstitial path rather than finishing directly.
        binding.toolbar.setNavigationOnClickListener(view -> showInterstitialAndFinish());

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop after it is destroyed.
        adContextProvider.getAdContextLiveData().observe(this, this::onAdContext);

        // setup toolbar
        binding.toolbar.setTitle(R.string.alert);
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_more_vert_black_24dp));
        binding.toolbar.getMenu().clear();
        // Delete asks for confirmation first; only the positive button reaches the presenter, and
        // cancel just dismisses the dialog.
        binding.toolbar.getMenu().add(getString(R.string.global_delete)).setOnMenuItemClickListener(item -> {
            new AlertDialog.Builder(AlertDetailActivity.this)
                    .setTitle(R.string.alert_detail_delete_title)
                    .setMessage(R.string.alert_detail_delete_message)
                    .setPositiveButton(R.string.global_delete, (dialog, which) -> getPresenter().onDeleteClicked())
                    .setNegativeButton(R.string.global_cancel, null)
                    .show();
            return true;
        });

        // Present only when the push-message newBundle was used; null skips both the role switch
        // and the notification removal.
        PushMessage pushMessage = (PushMessage) getIntent().getSerializableExtra("push_message");
        if (pushMessage != null) {
            ((CyraTiaApplication) getApplication()).setRoleFromPushMessage(pushMessage);
            NotificationListenerService.Companion.removeNotification(pushMessage.getId());
        }

        // The banner observer is registered only for logged-in sessions; otherwise nothing is
        // injected into the banner holder from here.
        if (appSession.isLoggedIn()) {
            // Replace the banner ad whenever the ad context changes
            adContextProvider.getAdContextLiveData().observe(this, new NonNullObserver<>(context1 -> {
                // Old banner views are removed before each new one is injected, so a changed ad
                // context never leaves two banners stacked.
                if (binding.frameLayoutAlertDetailBannerAdHolder != null) {
                    binding.frameLayoutAlertDetailBannerAdHolder.removeAllViews();
                    final AdRequest.AlertDetailAdRequest request = AdRequest.AlertDetailAdRequest.INSTANCE;
                    context1.injectAdView(binding.frameLayoutAlertDetailBannerAdHolder, request);
                }
                return Unit.INSTANCE;
            }));
        }
    }

    private void showInterstitialAndFinish() {
        // The three callbacks are, in order, a condition that always returns true, one that
        // records an AdInterstitialViewed event, and one that finishes the view; without an
        // interstitial the view finishes at once.
        if (interstitialAd != null) {
            interstitialAd.show(
                    this,
                    () -> true,
                    () -> {
                        cyraTiaAnalytics.track(new AdInterstitialViewed(AdInterstitialViewed.ScreenName.CHAT_LIST), null);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        finishView();
                        return Unit.INSTANCE;
                    }
            );
        } else {
            finishView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whenever the inherited flag reports an update, RESULT_OK is set on resume, so the
        // launching screen receives it when this one finishes.
        if (wasActivityResultUpdated()) {
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        // binding stays null if onCreate never reached inflation; the banner views are dropped
        // before the base class tears down.
        if (binding != null && binding.frameLayoutAlertDetailBannerAdHolder != null) {
            binding.frameLayoutAlertDetailBannerAdHolder.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected AlertDetailPresenter newPresenter() {
        return new AlertDetailPresenter(getIntent().getExtras());
    }

    private void onAdContext(@Nullable AdContext adContext) {
        // An interstitial is prepared only for a non-null context that allows ads for the value
        // passed to canDisplayAds; preload runs on GlobalScope, which is not tied to this
        // activity's lifecycle.
        if (adContext != null && adContext.canDisplayAds(5)) {
            interstitialAd = adContext.provideInterstitialAd(
                    this,
                    new AdRequest.InterstitialAdRequest.AlertDetailInterstitialAdRequest(),
                    appPrefs
            );
            if (interstitialAd != null) {
                interstitialAd.preload(GlobalScope.INSTANCE, AdBidder.Companion.allBidders());
            }
        }
    }

    @Override
    public boolean didUserForceRefresh() {
        return false;
    }

    @Override
    public void setSender(String name, String profileThumbUrl) {
        binding.textViewMessageSender.setText(name);
        // The circle background is set on every call, whatever the URL.
        binding.imageViewMemberProfileThumb.setBackground(binding.imageViewMemberProfileThumb.getResources().getDrawable(R.drawable.circle));
        // With a URL, Picasso loads it and shows the user drawable until it arrives; with a null
        // or empty URL the user drawable is set directly.
        if(!TextUtils.isEmpty(profileThumbUrl)) {
            Picasso.get()
                    .load(profileThumbUrl)
                    .placeholder(binding.imageViewMemberProfileThumb.getResources().getDrawable(R.drawable.user))
                    .into(binding.imageViewMemberProfileThumb);
        } else {
            binding.imageViewMemberProfileThumb.setImageDrawable(binding.imageViewMemberProfileThumb.getResources().getDrawable(R.drawable.user));
        }
    }

    @Override
    public void setRecipients(String recipients) {
        binding.textViewMessageRecipients.setText(recipients);
    }

    @Override
    public void setBody(String body) {
        // A null or empty body leaves the text view unchanged; otherwise the HTML is converted
        // first and Linkify then makes web URLs clickable in the text already set.
        if(!TextUtils.isEmpty(body)) {
            binding.textViewMessageBody.setText(Utils.fromHtml(body));
            Linkify.addLinks(binding.textViewMessageBody,Linkify.WEB_URLS);
        }

    }

    @Override
    public void setDate(String date) {
        binding.textViewMessageDate.setText(date);
    }

    @Override
    public void setHeader() {
        // Tapping the header toggles recipients between one line and no limit; any max other than
        // one collapses back to one line.
        binding.relativeLayoutAlertDetailHeader.setOnClickListener(view -> {
            if(binding.textViewMessageRecipients.getMaxLines() == 1) {
                binding.textViewMessageRecipients.setMaxLines(Integer.MAX_VALUE);
            } else {
                binding.textViewMessageRecipients.setMaxLines(1);
            }
        });
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewAlertDetail.showLoading();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewAlertDetail.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewAlertDetail.showContent();
    }
}
