/*
 * Shows one email and lets the user delete it. EmailDetailPresenter is built from the intent
 * extras. setDetail receives the message and member lists and fills in the sender name and photo,
 * a date formatted by the team preferences, and an HTML body with clickable links. For logged-in
 * sessions an interstitial ad is prepared from the ad context. Toolbar navigation and back both
 * leave through showAdIfApplicableAndFinish, which passes that ad, or null, to showOrClose and
 * finishes in its close callback.
 */
package com.cyratia.cyratia.features.messages.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.analytics.ampli.AdInterstitialViewed;
import com.cyratia.cyratia.core.DeviceMemoryChecker;
import com.cyratia.cyratia.core.advertising.AdBidder;
import com.cyratia.cyratia.core.advertising.context.AdContext;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd;
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAdKt;
import com.cyratia.cyratia.core.advertising.request.AdRequest;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.livedata.NonNullObserver;
import com.cyratia.cyratia.core.models.DisplayText;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Message;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.databinding.ActivityEmailDetailBinding;
import com.cyratia.cyratia.features.messages.data.EmailDetailDataWrapper;
import com.cyratia.cyratia.features.messages.presenter.EmailDetailPresenter;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.List;
import java.util.regex.Matcher;

import javax.inject.Inject;

import kotlin.Unit;

import kotlinx.coroutines.GlobalScope;

import org.joda.time.DateTime;
import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class EmailDetailActivity extends Hilt_EmailDetailActivity<EmailDetailPresenter> implements EmailDetailView {

    /**
     * Inflated in onCreate; all view methods rely on it being set.
     */
    private ActivityEmailDetailBinding binding;

    @Inject
    AppSession appSession;

    @Inject
    AppPrefs appPrefs;

    /**
     * Stays null unless the ad context allows ads and supplies one. showOrClose receives it as is,
     * so a null value must be handled there.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Both are copied from the preference at the top of setDetail, before bindDate reads them in
     * that same call.
     */
    private boolean mIsInternationalTimeFormat;
    private boolean mIsInternationalDateFormat;

    @Inject
    AdContextProvider adContextProvider;

    @Inject
    CyraTiaAnalytics cyraTiaAnalytics;

    /**
     * When used as the launching intent's extras, this reaches EmailDetailPresenter through
     * newPresenter.
     */
    public static Bundle newBundle(String teamId, String roleId, String messageId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putString("message_id", messageId);
        return bundle;
    }

    @Override
    protected EmailDetailPresenter newPresenter() {
        return new EmailDetailPresenter(this.getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placed after super.onCreate because Hilt injects appSession there.
        this.getPresenter().setup(new EmailDetailDataWrapper(this.appSession));
        this.binding = ActivityEmailDetailBinding.inflate(this.getLayoutInflater());
        setContentView(this.binding.getRoot());

        // Navigation takes the same ad-then-finish path as the back button, so both exits behave
        // alike.
        this.binding.toolbar.setNavigationOnClickListener(view -> showAdIfApplicableAndFinish());

        this.binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_more_vert_black_24dp));
        this.binding.toolbar.getMenu().clear();
        // Delete only opens a confirmation; the presenter hears about it just from the positive
        // button, and cancel does nothing.
        this.binding.toolbar.getMenu()
                .add(this.getString(R.string.global_delete))
                .setOnMenuItemClickListener(item -> {
                    new AlertDialog.Builder(this)
                            .setTitle(this.getString(R.string.email_detail_delete_title))
                            .setMessage(this.getString(R.string.email_detail_delete_message))
                            .setPositiveButton(this.getString(R.string.global_delete),
                                    (dialog, which) -> this.getPresenter().onDeleteClicked())
                            .setNegativeButton(this.getString(R.string.global_cancel), null)
                            .show();
                    return true;
                });

        // Ads are only set up for a logged-in session, so for other sessions mInterstitialAd stays
        // null. The observer follows this activity's lifecycle.
        if (this.appSession.isLoggedIn()) {
            this.adContextProvider.getAdContextLiveData().observe(this, new NonNullObserver<>((AdContext adContext) -> {
                if (adContext.canDisplayAds(5)) {
                    // Each qualifying emission of the ad context replaces the ad held here with a
                    // newly provided one.
                    mInterstitialAd = adContext.provideInterstitialAd(
                            EmailDetailActivity.this,
                            AdRequest.InterstitialAdRequest.EmailDetailInterstitialAdRequest.INSTANCE,
                            appPrefs
                    );

                    // A provider may return null, in which case nothing is preloaded. Preloading
                    // runs in GlobalScope with every bidder from allBidders().
                    if (mInterstitialAd != null) mInterstitialAd.preload(GlobalScope.INSTANCE, AdBidder.Companion.allBidders());
                }
                // The observer body is a Kotlin function type, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            }));
        }
    }

    private void showAdIfApplicableAndFinish() {
        // The second callback records an AdInterstitialViewed event. The third is the only place
        // this method calls finish(), so the screen closes only when showOrClose runs it.
        InterstitialAdKt.showOrClose(mInterstitialAd, this, () -> true, () -> {
            cyraTiaAnalytics.track(
                    new AdInterstitialViewed(AdInterstitialViewed.ScreenName.CHAT_LIST),
                    null
            );
            return Unit.INSTANCE;
        } , () -> {
            finish();
            return null;
        });
    }

    @Override
    public void setDetail(Message email, List<Member> teamMembers, List<Member> divisionMembers, TeamsPreference preference) {
        // Stored first because bindDate, called further down, formats with these flags.
        mIsInternationalTimeFormat = preference.isInternationalTime();
        mIsInternationalDateFormat = preference.isInternationalDate();

        this.binding.textViewMessageDetailCardSender.setText(email.getSenderName());
        this.binding.imageViewMessageDetailCardSenderThumb.setBackground(this.binding.imageViewMessageDetailCardSenderThumb.getResources().getDrawable(R.drawable.circle));

        // sender profile image
        String memberProfileImage = getThumbnailForSender(email.getSenderThumbnailUrl());
        if (TextUtils.isEmpty(memberProfileImage)) {
            // Fall back to the photo of the sending team or division member
            var teamMember = teamMembers.stream()
                    .filter(m -> m.getId().equals(email.getSenderId()))
                    .findFirst()
                    .orElse(null);
            if (teamMember == null) {
                teamMember = divisionMembers.stream()
                        .filter(m -> m.getId().equals(email.getSenderId()))
                        .findFirst()
                        .orElse(null);
            }
            if (teamMember != null) {
                memberProfileImage = teamMember.getMemberPhotoLink();
            }
        }
        if (!TextUtils.isEmpty(memberProfileImage)) {
            // The user drawable is shown while Picasso loads, and it stays if loading never
            // completes.
            Picasso.get()
                    .load(memberProfileImage)
                    .placeholder(this.binding.imageViewMessageDetailCardSenderThumb.getResources().getDrawable(R.drawable.user))
                    .into(this.binding.imageViewMessageDetailCardSenderThumb);
        } else {
            this.binding.imageViewMessageDetailCardSenderThumb.setImageDrawable(this.binding.imageViewMessageDetailCardSenderThumb.getResources().getDrawable(R.drawable.user));
        }

        // A createdAt that cannot be turned into a DateTime is logged with its raw value; the date
        // text is left as it was and the body is still bound.
        try {
            bindDate(new DateTime(email.getCreatedAt()));
        } catch (Exception e) {
            new Lumberjack().log("Error parsing and binding date: " + email.getCreatedAt(), e, "EmailDetailActivity");
        }

        // An empty or null body leaves the body text view untouched.
        if (!TextUtils.isEmpty(email.getBody())) {
            var body = Utils.fromHtml(email.getBody());

            // Give existing links a default scheme, then turn bare URLs into links
            SpannableStringBuilder result = new SpannableStringBuilder(body);
            URLSpan[] currentSpans = result.getSpans(0, result.length(), URLSpan.class);
            for (URLSpan span : currentSpans) {
                String url = span.getURL();
                if (url != null && !hasScheme(url)) {
                    // Start, end and flags are read before removeSpan; once detached, the span's
                    // positions can no longer be read. The new span then replaces it over the same
                    // range.
                    int start = result.getSpanStart(span);
                    int end = result.getSpanEnd(span);
                    int flags = result.getSpanFlags(span);
                    result.removeSpan(span);
                    result.setSpan(new URLSpan(withDefaultScheme(url)), start, end, flags);
                }
            }
            // Second pass: bare URLs in the text become links. Any match that overlaps a URLSpan,
            // including the ones rewritten above, is skipped, so existing anchors keep their
            // target.
            Matcher urlMatcher = Patterns.WEB_URL.matcher(result);
            while (urlMatcher.find()) {
                int start = urlMatcher.start();
                int end = urlMatcher.end();
                if (result.getSpans(start, end, URLSpan.class).length > 0) {
                    continue; // this is an existing link, so skip it
                }
                String url = urlMatcher.group();
                if (url == null) {
                    continue;
                }
                // Adding spans does not change the text, so the matcher's positions stay valid for
                // the rest of the loop.
                result.setSpan(new URLSpan(withDefaultScheme(url)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.binding.textViewMessageDetailCardBody.setText(result);
            // Without LinkMovementMethod the URLSpans would be drawn but taps would not open them.
            this.binding.textViewMessageDetailCardBody.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Any scheme Uri.parse can find counts, so values such as "mailto:" or "tel:" links are left
     * alone.
     */
    private boolean hasScheme(String urlStr) {
        Uri uri = Uri.parse(urlStr);
        return uri.getScheme() != null;
    }

    private String withDefaultScheme(String url) {
        if (hasScheme(url)) {
            return url;
        }
        return "https://" + url;
    }

    @Override
    public void setTitle(String title) {
        this.binding.toolbar.setTitle(title);
    }

    @Override
    public void setTitle(DisplayText title) {
        // Resolves the DisplayText with this activity as the context, then uses the String
        // overload.
        setTitle(title.getText(this));
    }

    @Override
    public void setSubject(String subject) {
        this.binding.textViewEmailDetailSubject.setText(subject);
    }

    @Override
    public void setRecipients(String recipients) {
        this.binding.textViewEmailDetailRecipients.setText(recipients);
    }

    /**
     * Each tap on the header toggles the recipients between one line and no limit. Any value other
     * than 1 counts as expanded, so the next tap collapses it to one line.
     */
    @Override
    public void setHeader() {
        this.binding.relativeLayoutEmailDetailHeader.setOnClickListener(v -> {
            if (this.binding.textViewEmailDetailRecipients.getMaxLines() == 1)
                this.binding.textViewEmailDetailRecipients.setMaxLines(Integer.MAX_VALUE);
            else
                this.binding.textViewEmailDetailRecipients.setMaxLines(1);
        });
    }

    @Override
    public void showLoading() {
        this.binding.baseContainerViewEmailDetail.showLoading();
    }

    @Override
    public void showSaving() {
        this.binding.baseContainerViewEmailDetail.showSaving();
    }

    @Override
    public void showContent() {
        this.binding.baseContainerViewEmailDetail.showContent();
    }

    @Override
    public void showEmpty() {
    }

    /**
     * This screen never reports a user-forced refresh.
     */
    @Override
    public boolean didUserForceRefresh() {
        return false;
    }

    /**
     * Appends size parameters to the thumbnail URL: 50 pixels on low-memory devices, otherwise
     * 100. For example, a URL u becomes u?width=100&height=100&crop=fill; a null URL gives null.
     */
    private String getThumbnailForSender(String url) {
        int dimension = DeviceMemoryChecker.INSTANCE.isLowMemoryDevice() ? 50 : 100;

        if (url == null)
            return null;

        url += "?width=" + dimension + "&height=" + dimension + "&crop=fill";
        return url;
    }

    /**
     * Picks one of three formats. A time today shows the time only. A time in another calendar
     * year shows the weekday, the date with the year, and the time. Any other day shows the
     * weekday and the date without the year, plus the time. International time turns 21:05 into
     * "21:05" instead of "9:05 PM". International date puts the day before the month.
     */
    private void bindDate(DateTime createdDateTime) {
        DateTime nowDateTime = DateTime.now();
        String date;
        if (DateUtils.isToday(createdDateTime.getMillis())) {
            //time only
            date = mIsInternationalTimeFormat ? createdDateTime.toString("H:mm") : createdDateTime.toString("h:mm a");
        } else if (nowDateTime.getYear() != createdDateTime.getYear()) {
            //date with year
            date = createdDateTime.toString(mIsInternationalDateFormat ? "EEE, d MMM yyyy" : "EEE, MMM d, yyyy");
            date += mIsInternationalTimeFormat ? " at " + createdDateTime.toString("H:mm") : " at " + createdDateTime.toString("h:mm a");
        } else {
            //date without year
            date = createdDateTime.toString(mIsInternationalDateFormat ? "EEE, d MMM" : "EEE, MMM d");
            date += mIsInternationalTimeFormat ? " at " + createdDateTime.toString("H:mm") : " at " + createdDateTime.toString("h:mm a");
        }

        this.binding.textViewMessageDetailCardDate.setText(date);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity closes only through the close callback in
        // showAdIfApplicableAndFinish.
        showAdIfApplicableAndFinish();
    }
}
