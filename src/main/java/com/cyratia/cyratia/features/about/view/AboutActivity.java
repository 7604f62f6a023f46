/*
 * Shows the about screen: the app version, the build date, an optional branch, and four rows that
 * open web pages. onCreate inflates the layout, binds views with ButterKnife and wires the toolbar
 * close button. It routes each row click to the presenter, which calls back into the AboutView
 * methods here. Those methods either fill in text or start MVPWebViewActivity with a title, an
 * analytics screen name and a URL.
 */
package com.cyratia.cyratia.features.about.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratia.core.CoreApplication;
import com.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.core.activities.MVPWebViewActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.BuildConfig;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.about.debugoptions.DeveloperOptionsActivity;
import com.cyratia.cyratia.features.about.presenter.AboutPresenter;
import com.cyratia.cyratia.core.utils.Notify;

import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AboutActivity extends BaseMVPActivity<AboutPresenter> implements AboutView {
    @BindView(R.id.about_whats_new)
    protected RelativeLayout mWhatsNew;

    @BindView(R.id.about_attributions)
    protected RelativeLayout mAttributions;

    @BindView(R.id.about_privacy_policy)
    protected RelativeLayout mPrivacyPolicy;

    @BindView(R.id.about_terms_of_service)
    protected RelativeLayout mTermsOfService;
    @BindView(R.id.about_version)

    protected FontTextView mVersion;
    @BindView(R.id.about_build_date)
    protected FontTextView mBuildDate;

    @BindView(R.id.about_branch)

    protected FontTextView mBranch;
    @BindView(R.id.about_root)
    protected FontTextView mPod;

    @BindView(R.id.about_branch_label)
    protected FontTextView mBranchLabel;

    @BindView(R.id.about_pod_label)
    protected FontTextView mPodLabel;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.about_debug_section)
    protected View mDebugSection;

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    /**
     * Returns an empty Bundle, so this screen carries no launch arguments.
     */
    public static Bundle newBundle() {
        Bundle b = new Bundle();
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about);
        // Must run after setContentView so the @BindView fields find their views; every later line
        // in onCreate dereferences those fields.
        ButterKnife.bind(this);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mToolbar.setNavigationOnClickListener(view -> AboutActivity.this.finish());
        mToolbar.setTitle(R.string.about_cyratia_title);
        mWhatsNew.setOnClickListener(v -> getPresenter().onWhatsNewClicked());
        mAttributions.setOnClickListener(v -> getPresenter().onAttributionsClicked());
        mPrivacyPolicy.setOnClickListener(v -> getPresenter().onPrivacyPolicyClicked());
        mTermsOfService.setOnClickListener(v -> getPresenter().onTermsOfServiceClicked());
        // Hidden unconditionally, and nothing in this class makes the debug section visible again.
        mDebugSection.setVisibility(View.GONE);
    }

    private void openDeveloperOptions(View v) {
        startActivity(DeveloperOptionsActivity.Companion.newIntent(AboutActivity.this));
    }

    @Override
    protected AboutPresenter newPresenter() {
        return new AboutPresenter();
    }

    @Override
    public boolean didUserForceRefresh() {
        return false;
    }

    @Override
    public void setVersion() {
        try {
            // Reads the installed package's versionName and versionCode. With an about_version
            // label of "Version", versionName "1.2" and code 5, the text becomes "Version 1.2
            // (5)"; with an empty label it is just "1.2 (5)".
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (!TextUtils.isEmpty(getString(R.string.about_version))) {
                mVersion.setText(getString(R.string.about_version) + " " + versionName + " (" + versionCode + ")");
            } else {
                mVersion.setText(versionName + " (" + versionCode + ")");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBuildDate() {
        String buildDate;
        // The build time is converted to UTC before taking the year, so the cutoff check does not
        // shift with the device's time zone.
        int year = new DateTime(BuildConfig.buildTime).withZone(DateTimeZone.UTC).year().get();

        // Older build times are unreliable, so fall back to the dex entry's timestamp in the APK
        if (year < 2019) {
            try {
                ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), 0);
                // The APK path comes from sourceDir. The time stored on its classes.dex entry is
                // used as the build date and shown through Date.toString in the device's default
                // zone.
                ZipFile zf = new ZipFile(ai.sourceDir);
                ZipEntry ze = zf.getEntry("classes.dex");
                long time = ze.getTime();
                buildDate = new Date(time).toString();
                zf.close();
            } catch (Exception e) {
                e.printStackTrace();
                buildDate = "Error parsing timestamp";
            }
        } else {
            // Recent builds show BuildConfig.buildTime through its own toString.
            buildDate = BuildConfig.buildTime.toString();
        }

        mBuildDate.setText(buildDate);
    }

    @Override
    public void setBranch() {
        // The label and the value are revealed together; until setBranch runs, both keep the
        // visibility set in the layout.
        mBranchLabel.setVisibility(View.VISIBLE);
        mBranch.setVisibility(View.VISIBLE);
        mBranch.setText(BuildConfig.branch);
    }

    @Override
    public void setPod() {
        mPodLabel.setVisibility(View.VISIBLE);
        mPod.setVisibility(View.VISIBLE);
        // Shows the root link from CoreApplication, revealing the label and the value together as
        // setBranch does.
        mPod.setText(CoreApplication.Companion.getRootLink());
    }

    @Override
    public void startViewForWhatsNew() {
        startView(MVPWebViewActivity.class, MVPWebViewActivity.newBundle(getString(R.string.whats_new_title), getString(R.string.whats_new_analytics_screen_name), getString(R.string.whats_new_url)));
    }

    @Override
    public void startViewForAttributions() {
        startView(MVPWebViewActivity.class, MVPWebViewActivity.newBundle(getString(R.string.attributions_title), getString(R.string.attributions_analytics_screen_name), getString(R.string.attributions_url)));
    }

    @Override
    public void startViewForPrivacyPolicy() {
        // The fourth argument is a jQuery snippet that hides the page's header and footer
        // elements. The privacy policy and terms pages pass it, while the what's new and
        // attributions pages do not.
        startView(MVPWebViewActivity.class, MVPWebViewActivity.newBundle(
                getString(R.string.privacy_policy_title),
                getString(R.string.privacy_policy_analytics_screen_name),
                getString(R.string.privacy_policy_url),
                "$('header').hide(); $('footer').hide();"
        ));
    }

    @Override
    public void startViewForTermsOfService() {
        startView(MVPWebViewActivity.class, MVPWebViewActivity.newBundle(getString(R.string.terms_of_service_title), getString(R.string.terms_of_service_analytics_screen_name), getString(R.string.terms_of_service_url), "$('header').hide(); $('footer').hide();"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is set on every resume, so returning from a web page reports this screen
        // again.
        Analytics.INSTANCE.setScreenName("About CyraTia");
    }

    @Override
    public void showError(String error) {
        // Errors appear as an info notification anchored to the toolbar.
        Notify.info(mToolbar, error, Notify.DEFAULT_ALERT_COLOR);
    }
}
