/*
 * Exposes fifteen child views of the email detail screen, among them header layouts, two cards, a
 * scroll container, a round sender thumbnail, several text views and a line separator, as typed
 * final fields over a ConstraintLayout root. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up each child by id in declaration order and returns a
 * binding only when all fifteen are found. On the first absent id it stops and throws a
 * NullPointerException carrying that id's resource name, so the remaining lookups are skipped.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEmailDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewEmailDetail;

  @NonNull
  public final CardView cardViewBodyDetail;

  @NonNull
  public final CardView cardViewEmailDetail;

  @NonNull
  public final ConstraintLayout emailDetailContent;

  /**
   * Typed as the library's CircleImageView, so the layout must declare that view class under this
   * id or the lookup's cast fails.
   */
  @NonNull
  public final CircleImageView imageViewMessageDetailCardSenderThumb;

  /**
   * The scroll container is a separate child found by id, not the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewEmailDetail;

  @NonNull
  public final RelativeLayout relativeLayoutEmailDetailHeader;

  @NonNull
  public final RelativeLayout relativeLayoutMessageDetailCardHeader;

  @NonNull
  public final FontTextView textViewEmailDetailRecipients;

  @NonNull
  public final FontTextView textViewEmailDetailSubject;

  @NonNull
  public final FontTextView textViewMessageDetailCardBody;

  @NonNull
  public final FontTextView textViewMessageDetailCardDate;

  @NonNull
  public final FontTextView textViewMessageDetailCardSender;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewMessageDetailCardLineSeparator;

  /**
   * Private, so the only way to get an instance is bind, which supplies a found, non-null view for
   * each of the sixteen parameters.
   */
  private ActivityEmailDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseContainerView baseContainerViewEmailDetail,
      @NonNull CardView cardViewBodyDetail, @NonNull CardView cardViewEmailDetail,
      @NonNull ConstraintLayout emailDetailContent,
      @NonNull CircleImageView imageViewMessageDetailCardSenderThumb,
      @NonNull NestedScrollView nestedScrollViewEmailDetail,
      @NonNull RelativeLayout relativeLayoutEmailDetailHeader,
      @NonNull RelativeLayout relativeLayoutMessageDetailCardHeader,
      @NonNull FontTextView textViewEmailDetailRecipients,
      @NonNull FontTextView textViewEmailDetailSubject,
      @NonNull FontTextView textViewMessageDetailCardBody,
      @NonNull FontTextView textViewMessageDetailCardDate,
      @NonNull FontTextView textViewMessageDetailCardSender, @NonNull Toolbar toolbar,
      @NonNull View viewMessageDetailCardLineSeparator) {
    this.rootView = rootView;
    this.baseContainerViewEmailDetail = baseContainerViewEmailDetail;
    this.cardViewBodyDetail = cardViewBodyDetail;
    this.cardViewEmailDetail = cardViewEmailDetail;
    this.emailDetailContent = emailDetailContent;
    this.imageViewMessageDetailCardSenderThumb = imageViewMessageDetailCardSenderThumb;
    this.nestedScrollViewEmailDetail = nestedScrollViewEmailDetail;
    this.relativeLayoutEmailDetailHeader = relativeLayoutEmailDetailHeader;
    this.relativeLayoutMessageDetailCardHeader = relativeLayoutMessageDetailCardHeader;
    this.textViewEmailDetailRecipients = textViewEmailDetailRecipients;
    this.textViewEmailDetailSubject = textViewEmailDetailSubject;
    this.textViewMessageDetailCardBody = textViewMessageDetailCardBody;
    this.textViewMessageDetailCardDate = textViewMessageDetailCardDate;
    this.textViewMessageDetailCardSender = textViewMessageDetailCardSender;
    this.toolbar = toolbar;
    this.viewMessageDetailCardLineSeparator = viewMessageDetailCardLineSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the new view, not the parent; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_email_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so when the block is left early, id holds the id that failed.
    missingId: {
      // The container is checked first; if it and any later view are both missing, only the
      // container is named.
      id = R.id.baseContainerView_email_detail;
      BaseContainerView baseContainerViewEmailDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewEmailDetail == null) {
        break missingId;
      }

      id = R.id.cardView_body_detail;
      CardView cardViewBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBodyDetail == null) {
        break missingId;
      }

      id = R.id.cardView_email_detail;
      CardView cardViewEmailDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEmailDetail == null) {
        break missingId;
      }

      id = R.id.email_detail_content;
      ConstraintLayout emailDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (emailDetailContent == null) {
        break missingId;
      }

      id = R.id.imageView_message_detail_card_sender_thumb;
      // Typed assignment casts the found view, so a view of another class under this id throws a
      // ClassCastException rather than being reported as missing.
      CircleImageView imageViewMessageDetailCardSenderThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageDetailCardSenderThumb == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_email_detail;
      NestedScrollView nestedScrollViewEmailDetail = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewEmailDetail == null) {
        break missingId;
      }

      id = R.id.relativeLayout_email_detail_header;
      RelativeLayout relativeLayoutEmailDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEmailDetailHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayout_message_detail_card_header;
      RelativeLayout relativeLayoutMessageDetailCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMessageDetailCardHeader == null) {
        break missingId;
      }

      id = R.id.textView_email_detail_recipients;
      FontTextView textViewEmailDetailRecipients = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailDetailRecipients == null) {
        break missingId;
      }

      id = R.id.textView_email_detail_subject;
      FontTextView textViewEmailDetailSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailDetailSubject == null) {
        break missingId;
      }

      id = R.id.textView_message_detail_card_body;
      FontTextView textViewMessageDetailCardBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDetailCardBody == null) {
        break missingId;
      }

      id = R.id.textView_message_detail_card_date;
      FontTextView textViewMessageDetailCardDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDetailCardDate == null) {
        break missingId;
      }

      id = R.id.textView_message_detail_card_sender;
      FontTextView textViewMessageDetailCardSender = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDetailCardSender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same toolbar id is looked up in other screens' layouts; within this tree it must
      // appear under rootView.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_message_detail_card_line_separator;
      // Checked last, so it is reported only when all fourteen earlier children were found.
      View viewMessageDetailCardLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageDetailCardLineSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found; another root type
      // throws a ClassCastException here.
      return new ActivityEmailDetailBinding((ConstraintLayout) rootView,
          baseContainerViewEmailDetail, cardViewBodyDetail, cardViewEmailDetail,
          emailDetailContent, imageViewMessageDetailCardSenderThumb, nestedScrollViewEmailDetail,
          relativeLayoutEmailDetailHeader, relativeLayoutMessageDetailCardHeader,
          textViewEmailDetailRecipients, textViewEmailDetailSubject,
          textViewMessageDetailCardBody, textViewMessageDetailCardDate,
          textViewMessageDetailCardSender, toolbar, viewMessageDetailCardLineSeparator);
    }
    // getResourceName gives the package:id/entry form, for example one ending in id/toolbar, which
    // is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
