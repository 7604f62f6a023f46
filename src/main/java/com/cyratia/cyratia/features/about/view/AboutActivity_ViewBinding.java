/*
 * The constructor looks up each of AboutActivity's view fields by id in the source view and
 * assigns it. unbind sets them all back to null. Each lookup is required, so a layout missing any
 * of these ids, or holding a view of another type, throws during construction. unbind can run only
 * once; a second call throws.
 */
package com.cyratia.cyratia.features.about.view;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for AboutActivity, written by hand from its ButterKnife 7 AboutActivity$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null here is how unbind detects a repeated
   * call.
   */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field text only labels the error raised when the id is missing or its view has
    // another type.
    target.mWhatsNew = Utils.findRequiredViewAsType(source, R.id.about_whats_new, "field 'mWhatsNew'", RelativeLayout.class);
    target.mAttributions = Utils.findRequiredViewAsType(source, R.id.about_attributions, "field 'mAttributions'", RelativeLayout.class);
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.about_privacy_policy, "field 'mPrivacyPolicy'", RelativeLayout.class);
    target.mTermsOfService = Utils.findRequiredViewAsType(source, R.id.about_terms_of_service, "field 'mTermsOfService'", RelativeLayout.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'mVersion'", FontTextView.class);
    target.mBuildDate = Utils.findRequiredViewAsType(source, R.id.about_build_date, "field 'mBuildDate'", FontTextView.class);
    target.mBranch = Utils.findRequiredViewAsType(source, R.id.about_branch, "field 'mBranch'", FontTextView.class);
    target.mPod = Utils.findRequiredViewAsType(source, R.id.about_root, "field 'mPod'", FontTextView.class);
    target.mBranchLabel = Utils.findRequiredViewAsType(source, R.id.about_branch_label, "field 'mBranchLabel'", FontTextView.class);
    target.mPodLabel = Utils.findRequiredViewAsType(source, R.id.about_pod_label, "field 'mPodLabel'", FontTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // mDebugSection is a plain View, so it uses the lookup that does no type check.
    view = Utils.findRequiredView(source, R.id.about_debug_section, "field 'mDebugSection'");
    target.mDebugSection = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the activity and any later unbind
    // throws.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they are not kept
    // after unbinding.
    target.mWhatsNew = null;
    target.mAttributions = null;
    target.mPrivacyPolicy = null;
    target.mTermsOfService = null;
    target.mVersion = null;
    target.mBuildDate = null;
    target.mBranch = null;
    target.mPod = null;
    target.mBranchLabel = null;
    target.mPodLabel = null;
    target.mToolbar = null;
    target.mDebugSection = null;
  }
}
