/*
 * Binds the alert-detail layout: a LinearLayout root with eleven required children, among them a
 * card, a banner holder, a round thumbnail image and four FontTextViews for a message's body,
 * date, recipients and sender. inflate builds the tree from R.layout.activity_alert_detail and
 * optionally attaches it. Both inflate paths feed bind, which resolves every child by id before
 * constructing the object. The first child that cannot be found aborts binding with a
 * NullPointerException that names its resource id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAlertDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed; the cast in bind means the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewAlertDetail;

  @NonNull
  public final CardView cardviewAlertDetail;

  /**
   * Holds the FrameLayout found by the banner ad holder id; it is required like the rest, so bind
   * fails if the layout omits it.
   */
  @NonNull
  public final FrameLayout frameLayoutAlertDetailBannerAdHolder;

  /**
   * Typed as CircleImageView, so the element with this id must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewMemberProfileThumb;

  @NonNull
  public final RelativeLayout relativeLayoutAlertDetailContent;

  @NonNull
  public final RelativeLayout relativeLayoutAlertDetailHeader;

  /**
   * The four FontTextView fields below are all non-null once built, because each is checked in
   * bind before the constructor runs.
   */
  @NonNull
  public final FontTextView textViewMessageBody;

  @NonNull
  public final FontTextView textViewMessageDate;

  @NonNull
  public final FontTextView textViewMessageRecipients;

  @NonNull
  public final FontTextView textViewMessageSender;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private ActivityAlertDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewAlertDetail,
      @NonNull CardView cardviewAlertDetail,
      @NonNull FrameLayout frameLayoutAlertDetailBannerAdHolder,
      @NonNull CircleImageView imageViewMemberProfileThumb,
      @NonNull RelativeLayout relativeLayoutAlertDetailContent,
      @NonNull RelativeLayout relativeLayoutAlertDetailHeader,
      @NonNull FontTextView textViewMessageBody, @NonNull FontTextView textViewMessageDate,
      @NonNull FontTextView textViewMessageRecipients, @NonNull FontTextView textViewMessageSender,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewAlertDetail = baseContainerViewAlertDetail;
    this.cardviewAlertDetail = cardviewAlertDetail;
    this.frameLayoutAlertDetailBannerAdHolder = frameLayoutAlertDetailBannerAdHolder;
    this.imageViewMemberProfileThumb = imageViewMemberProfileThumb;
    this.relativeLayoutAlertDetailContent = relativeLayoutAlertDetailContent;
    this.relativeLayoutAlertDetailHeader = relativeLayoutAlertDetailHeader;
    this.textViewMessageBody = textViewMessageBody;
    this.textViewMessageDate = textViewMessageDate;
    this.textViewMessageRecipients = textViewMessageRecipients;
    this.textViewMessageSender = textViewMessageSender;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the add can be done by hand below; parent still lends layout
    // params, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after a requested attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Eleven checks follow in declaration order. If, say, both the date and sender text views
      // are absent, the first seven pass and the break leaves with id set to
      // R.id.textView_message_date, so only the date id is reported.
      id = R.id.baseContainerView_alert_detail;
      BaseContainerView baseContainerViewAlertDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewAlertDetail == null) {
        break missingId;
      }

      id = R.id.cardview_alert_detail;
      CardView cardviewAlertDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAlertDetail == null) {
        break missingId;
      }

      id = R.id.frameLayout_alert_detail_banner_ad_holder;
      FrameLayout frameLayoutAlertDetailBannerAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAlertDetailBannerAdHolder == null) {
        break missingId;
      }

      id = R.id.imageView_member_profile_thumb;
      CircleImageView imageViewMemberProfileThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMemberProfileThumb == null) {
        break missingId;
      }

      id = R.id.relativeLayout_alert_detail_content;
      RelativeLayout relativeLayoutAlertDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAlertDetailContent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_alert_detail_header;
      RelativeLayout relativeLayoutAlertDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAlertDetailHeader == null) {
        break missingId;
      }

      id = R.id.textView_message_body;
      FontTextView textViewMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageBody == null) {
        break missingId;
      }

      id = R.id.textView_message_date;
      FontTextView textViewMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDate == null) {
        break missingId;
      }

      id = R.id.textView_message_recipients;
      FontTextView textViewMessageRecipients = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageRecipients == null) {
        break missingId;
      }

      id = R.id.textView_message_sender;
      FontTextView textViewMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageSender == null) {
        break missingId;
      }

      // Checked last, so a missing toolbar is reported only when all ten earlier children exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, because several
      // parameters share a type and a swap would still compile.
      return new ActivityAlertDetailBinding((LinearLayout) rootView, baseContainerViewAlertDetail,
          cardviewAlertDetail, frameLayoutAlertDetailBannerAdHolder, imageViewMemberProfileThumb,
          relativeLayoutAlertDetailContent, relativeLayoutAlertDetailHeader, textViewMessageBody,
          textViewMessageDate, textViewMessageRecipients, textViewMessageSender, toolbar);
    }
    // Uses the id left by the failed step to produce the resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
