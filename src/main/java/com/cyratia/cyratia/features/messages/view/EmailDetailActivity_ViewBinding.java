/*
 * Connects EmailDetailActivity to the views that show one email: a header with subject and
 * recipients, a card with the sender's thumbnail, name, date and body, plus the container and
 * toolbar. Each view is found by id under a root and written into the activity. unbind clears them
 * and works once per instance.
 */
package com.cyratia.cyratia.features.messages.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmailDetailActivity_ViewBinding implements Unbinder {
  private EmailDetailActivity target;

  /**
   * Uses the decor view as root, so the activity's content view must be set before binding.
   */
  public EmailDetailActivity_ViewBinding(EmailDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailDetailActivity_ViewBinding(EmailDetailActivity target, View source) {
    this.target = target;

    // The header views and the card views are looked up independently from the same root. The
    // header is bound as a RelativeLayout, so the view at that id must be one.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.relativeLayout_email_detail_header, "field 'mHeader'", RelativeLayout.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.textView_email_detail_subject, "field 'mSubject'", TextView.class);
    target.mRecipients = Utils.findRequiredViewAsType(source, R.id.textView_email_detail_recipients, "field 'mRecipients'", TextView.class);
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_email_detail, "field 'mBaseContainer'", BaseContainerView.class);
    // The sender thumbnail must be a CircleImageView. Any other image view at this id throws
    // IllegalStateException during binding.
    target.mDetailSenderThumb = Utils.findRequiredViewAsType(source, R.id.imageView_message_detail_card_sender_thumb, "field 'mDetailSenderThumb'", CircleImageView.class);
    target.mDetailSender = Utils.findRequiredViewAsType(source, R.id.textView_message_detail_card_sender, "field 'mDetailSender'", TextView.class);
    target.mDetailDate = Utils.findRequiredViewAsType(source, R.id.textView_message_detail_card_date, "field 'mDetailDate'", TextView.class);
    target.mDetailBody = Utils.findRequiredViewAsType(source, R.id.textView_message_detail_card_body, "field 'mDetailBody'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EmailDetailActivity target = this.target;
    // A second call throws. Otherwise the target is dropped first and then every bound field is
    // reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mSubject = null;
    target.mRecipients = null;
    target.mBaseContainer = null;
    target.mDetailSenderThumb = null;
    target.mDetailSender = null;
    target.mDetailDate = null;
    target.mDetailBody = null;
    target.mToolbar = null;
  }
}
