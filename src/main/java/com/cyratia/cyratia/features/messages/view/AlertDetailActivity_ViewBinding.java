/*
 * Connects AlertDetailActivity to the views that show one alert: a header with the sender's round
 * thumbnail, text views for the message parts, a frame for extra content and a toolbar. The
 * constructor resolves each by id under a root and assigns it to the activity. unbind nulls them
 * again and may run once.
 */
package com.cyratia.cyratia.features.messages.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlertDetailActivity_ViewBinding implements Unbinder {
  private AlertDetailActivity target;

  /**
   * This form binds against the decor view, so the activity's layout must already be inflated into
   * the window.
   */
  public AlertDetailActivity_ViewBinding(AlertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertDetailActivity_ViewBinding(AlertDetailActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_alert_detail, "field 'mBaseContainer'", BaseContainerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.relativeLayout_alert_detail_header, "field 'mHeader'", RelativeLayout.class);
    // The view at this id must be a CircleImageView from the hdodenhof library or a subclass of
    // it. A plain ImageView fails the type check and throws.
    target.mProfileThumbnail = Utils.findRequiredViewAsType(source, R.id.imageView_member_profile_thumb, "field 'mProfileThumbnail'", CircleImageView.class);
    target.mSender = Utils.findRequiredViewAsType(source, R.id.textView_message_sender, "field 'mSender'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.textView_message_date, "field 'mDate'", TextView.class);
    target.mRecipients = Utils.findRequiredViewAsType(source, R.id.textView_message_recipients, "field 'mRecipients'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.textView_message_body, "field 'mBody'", TextView.class);
    // Only the empty FrameLayout is bound here. Anything placed inside it is left to the activity.
    target.mBannerAdHolder = Utils.findRequiredViewAsType(source, R.id.frameLayout_alert_detail_banner_ad_holder, "field 'mBannerAdHolder'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AlertDetailActivity target = this.target;
    // Guards against a second unbind, then drops the activity reference and clears each of its
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mHeader = null;
    target.mProfileThumbnail = null;
    target.mSender = null;
    target.mDate = null;
    target.mRecipients = null;
    target.mBody = null;
    target.mBannerAdHolder = null;
    target.mToolbar = null;
  }
}
