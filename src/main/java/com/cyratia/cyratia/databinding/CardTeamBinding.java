/*
 * Binds the card_team layout to typed fields, exposing its 24 required child views plus the root
 * CardView as final public references. inflate builds the tree from R.layout.card_team, optionally
 * adds it to a parent, and hands the root to bind. bind can also wrap a tree that was inflated
 * elsewhere. bind first casts the root to CardView, then looks up each child by ID in the order
 * the fields are declared, throwing at the first one that is absent or of an unexpected class.
 * Only a fully resolved tree produces an instance, so a caller that receives one never sees a null
 * field.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

/**
 * Every field is fixed at construction, so one instance stays tied to one view tree; a different
 * tree needs its own bind call.
 */
public final class CardTeamBinding implements ViewBinding {

    /* Root View */
    private final androidx.cardview.widget.CardView rootView;

    /* Views */
    public final androidx.cardview.widget.CardView cardViewTeam;

    /**
     * Typed as FontTextView, so the view carrying fontTextView_team_card_new_member must be that
     * class or a subclass. A view of an unrelated class under this ID makes bind throw
     * ClassCastException.
     */
    public final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardNewMember;

    public final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardNewSchedule;

    public final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardTeamChat;

    /**
     * Any ImageView or subclass satisfies this field; bind checks only that the ID resolves to
     * one.
     */
    public final android.widget.ImageView imageViewTeamCardTeamLogo;

    public final android.widget.ImageView imageViewTeamCardTeamPhoto;

    /**
     * The three LinearLayout fields must each be declared in the layout as a LinearLayout or a
     * subclass. Moving one of these IDs to a different container class requires changing the field
     * type too, or bind fails.
     */
    public final android.widget.LinearLayout linearLayoutTeamCardTeamMemberCountSection;

    public final android.widget.LinearLayout linearLayoutTeamCardTeamRecordSection;

    public final android.widget.LinearLayout linearLayoutTeamCardUserWrapper;

    /**
     * The six RelativeLayout fields below follow the same rule: the layout must put each ID on a
     * RelativeLayout or a subclass.
     */
    public final android.widget.RelativeLayout relativeLayoutTeamCardChatSection;

    public final android.widget.RelativeLayout relativeLayoutTeamCardEmptyMessageSection;

    public final android.widget.RelativeLayout relativeLayoutTeamCardNoScheduleSection;

    public final android.widget.RelativeLayout relativeLayoutTeamCardPhotoSection;

    public final android.widget.RelativeLayout relativeLayoutTeamCardTeamMessageSection;

    public final android.widget.RelativeLayout relativeLayoutTeamCardTeamSection;

    /**
     * The eight FontTextView fields from here to textViewTeamCardTeamUsername must each resolve to
     * a FontTextView. A change of class for any of these IDs in the layout has to be matched here.
     */
    public final com.cyratia.core.views.font.FontTextView textViewTeamCardEmptyMessage;

    public final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamDate;

    public final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamMemberCount;

    public final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamMessage;

    public final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamName;

    public final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamRecord;

    /**
     * The record and record-label views are checked separately, so removing only the label from
     * the layout still makes bind throw.
     */
    public final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamRecordLabel;

    public final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamUsername;

    /**
     * Both separators are typed as plain View, so their lookups fail only when the ID is absent,
     * never because of the view's class.
     */
    public final android.view.View viewLineSeparatorCardTeam;

    public final android.view.View viewLineSeparatorCardTeamLine;

    /**
     * Receives the root and the card field as separate parameters, though bind passes the same
     * CardView for both. Many neighbouring parameters share a type, so the argument order in bind
     * must match this list exactly; a swapped pair would still compile and bind the wrong views.
     */
    private CardTeamBinding(
        final androidx.cardview.widget.CardView rootView,
        final androidx.cardview.widget.CardView cardViewTeam,
        final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardNewMember,
        final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardNewSchedule,
        final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardTeamChat,
        final android.widget.ImageView imageViewTeamCardTeamLogo,
        final android.widget.ImageView imageViewTeamCardTeamPhoto,
        final android.widget.LinearLayout linearLayoutTeamCardTeamMemberCountSection,
        final android.widget.LinearLayout linearLayoutTeamCardTeamRecordSection,
        final android.widget.LinearLayout linearLayoutTeamCardUserWrapper,
        final android.widget.RelativeLayout relativeLayoutTeamCardChatSection,
        final android.widget.RelativeLayout relativeLayoutTeamCardEmptyMessageSection,
        final android.widget.RelativeLayout relativeLayoutTeamCardNoScheduleSection,
        final android.widget.RelativeLayout relativeLayoutTeamCardPhotoSection,
        final android.widget.RelativeLayout relativeLayoutTeamCardTeamMessageSection,
        final android.widget.RelativeLayout relativeLayoutTeamCardTeamSection,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardEmptyMessage,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamDate,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamMemberCount,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamMessage,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamName,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamRecord,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamRecordLabel,
        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamUsername,
        final android.view.View viewLineSeparatorCardTeam,
        final android.view.View viewLineSeparatorCardTeamLine
    ) {
        // Stores references only, so changes made through any field show directly in the inflated
        // tree.
        this.rootView = rootView;
        this.cardViewTeam = cardViewTeam;
        this.fontTextViewTeamCardNewMember = fontTextViewTeamCardNewMember;
        this.fontTextViewTeamCardNewSchedule = fontTextViewTeamCardNewSchedule;
        this.fontTextViewTeamCardTeamChat = fontTextViewTeamCardTeamChat;
        this.imageViewTeamCardTeamLogo = imageViewTeamCardTeamLogo;
        this.imageViewTeamCardTeamPhoto = imageViewTeamCardTeamPhoto;
        this.linearLayoutTeamCardTeamMemberCountSection = linearLayoutTeamCardTeamMemberCountSection;
        this.linearLayoutTeamCardTeamRecordSection = linearLayoutTeamCardTeamRecordSection;
        this.linearLayoutTeamCardUserWrapper = linearLayoutTeamCardUserWrapper;
        this.relativeLayoutTeamCardChatSection = relativeLayoutTeamCardChatSection;
        this.relativeLayoutTeamCardEmptyMessageSection = relativeLayoutTeamCardEmptyMessageSection;
        this.relativeLayoutTeamCardNoScheduleSection = relativeLayoutTeamCardNoScheduleSection;
        this.relativeLayoutTeamCardPhotoSection = relativeLayoutTeamCardPhotoSection;
        this.relativeLayoutTeamCardTeamMessageSection = relativeLayoutTeamCardTeamMessageSection;
        this.relativeLayoutTeamCardTeamSection = relativeLayoutTeamCardTeamSection;
        this.textViewTeamCardEmptyMessage = textViewTeamCardEmptyMessage;
        this.textViewTeamCardTeamDate = textViewTeamCardTeamDate;
        this.textViewTeamCardTeamMemberCount = textViewTeamCardTeamMemberCount;
        this.textViewTeamCardTeamMessage = textViewTeamCardTeamMessage;
        this.textViewTeamCardTeamName = textViewTeamCardTeamName;
        this.textViewTeamCardTeamRecord = textViewTeamCardTeamRecord;
        this.textViewTeamCardTeamRecordLabel = textViewTeamCardTeamRecordLabel;
        this.textViewTeamCardTeamUsername = textViewTeamCardTeamUsername;
        this.viewLineSeparatorCardTeam = viewLineSeparatorCardTeam;
        // Last assignment. There are no setters, so none of these references can later be pointed
        // at another tree.
        this.viewLineSeparatorCardTeamLine = viewLineSeparatorCardTeamLine;
    }

    @Override
    public androidx.cardview.widget.CardView getRoot() {
        // Same instance as cardViewTeam. Returning CardView lets callers use card-specific methods
        // without casting.
        return rootView;
    }

    public static CardTeamBinding inflate(final LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams until
        // the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }
    
    public static CardTeamBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so this call returns the card itself. Passing true would return
        // parent instead, and bind would then cast and search the parent.
        final android.view.View root = inflater.inflate(R.layout.card_team, parent, false);
        if (attachToParent) {
          // Throws NullPointerException when attachToParent is true and parent is null, because
          // addView is called on parent directly.
          parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Accepts a root inflated by any means, as long as it is a CardView and its tree contains
     * every required ID. A non-CardView root fails at the cast before any lookup. A null rootView
     * passes the cast and fails on the first findViewById.
     */
    public static CardTeamBinding bind(final View rootView) {

        // Views
        final androidx.cardview.widget.CardView cardViewTeam = (androidx.cardview.widget.CardView) rootView;

        // findViewById checks the root and then its descendants depth-first; if two views share an
        // ID, only the first one found is bound.
        final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardNewMember = rootView.findViewById(R.id.fontTextView_team_card_new_member);
        if (fontTextViewTeamCardNewMember == null) {
            // getResourceName turns the numeric ID into a readable name for the message, giving
            // for example "<package>:id/fontTextView_team_card_new_member" when this view is
            // absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fontTextView_team_card_new_member)));
        }

        final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardNewSchedule = rootView.findViewById(R.id.fontTextView_team_card_new_schedule);
        if (fontTextViewTeamCardNewSchedule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fontTextView_team_card_new_schedule)));
        }

        final com.cyratia.core.views.font.FontTextView fontTextViewTeamCardTeamChat = rootView.findViewById(R.id.fontTextView_team_card_team_chat);
        if (fontTextViewTeamCardTeamChat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fontTextView_team_card_team_chat)));
        }

        final android.widget.ImageView imageViewTeamCardTeamLogo = rootView.findViewById(R.id.imageView_team_card_team_logo);
        if (imageViewTeamCardTeamLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView_team_card_team_logo)));
        }

        final android.widget.ImageView imageViewTeamCardTeamPhoto = rootView.findViewById(R.id.imageView_team_card_team_photo);
        if (imageViewTeamCardTeamPhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView_team_card_team_photo)));
        }

        // The lookup order follows the field order and has no other effect than deciding which
        // missing ID is reported first.
        final android.widget.LinearLayout linearLayoutTeamCardTeamMemberCountSection = rootView.findViewById(R.id.linearLayout_team_card_team_member_count_section);
        if (linearLayoutTeamCardTeamMemberCountSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linearLayout_team_card_team_member_count_section)));
        }

        final android.widget.LinearLayout linearLayoutTeamCardTeamRecordSection = rootView.findViewById(R.id.linearLayout_team_card_team_record_section);
        if (linearLayoutTeamCardTeamRecordSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linearLayout_team_card_team_record_section)));
        }

        final android.widget.LinearLayout linearLayoutTeamCardUserWrapper = rootView.findViewById(R.id.linearLayout_team_card_user_wrapper);
        if (linearLayoutTeamCardUserWrapper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linearLayout_team_card_user_wrapper)));
        }

        final android.widget.RelativeLayout relativeLayoutTeamCardChatSection = rootView.findViewById(R.id.relativeLayout_team_card_chat_section);
        if (relativeLayoutTeamCardChatSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relativeLayout_team_card_chat_section)));
        }

        final android.widget.RelativeLayout relativeLayoutTeamCardEmptyMessageSection = rootView.findViewById(R.id.relativeLayout_team_card_empty_message_section);
        if (relativeLayoutTeamCardEmptyMessageSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relativeLayout_team_card_empty_message_section)));
        }

        final android.widget.RelativeLayout relativeLayoutTeamCardNoScheduleSection = rootView.findViewById(R.id.relativeLayout_team_card_no_schedule_section);
        if (relativeLayoutTeamCardNoScheduleSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relativeLayout_team_card_no_schedule_section)));
        }

        final android.widget.RelativeLayout relativeLayoutTeamCardPhotoSection = rootView.findViewById(R.id.relativeLayout_team_card_photo_section);
        if (relativeLayoutTeamCardPhotoSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relativeLayout_team_card_photo_section)));
        }

        final android.widget.RelativeLayout relativeLayoutTeamCardTeamMessageSection = rootView.findViewById(R.id.relativeLayout_team_card_team_message_section);
        if (relativeLayoutTeamCardTeamMessageSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relativeLayout_team_card_team_message_section)));
        }

        // Example: if both relativeLayout_team_card_team_section and textView_team_card_team_name
        // are absent, the exception names the team section, because its check runs first and the
        // method stops there.
        final android.widget.RelativeLayout relativeLayoutTeamCardTeamSection = rootView.findViewById(R.id.relativeLayout_team_card_team_section);
        if (relativeLayoutTeamCardTeamSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relativeLayout_team_card_team_section)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardEmptyMessage = rootView.findViewById(R.id.textView_team_card_empty_message);
        if (textViewTeamCardEmptyMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_empty_message)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamDate = rootView.findViewById(R.id.textView_team_card_team_date);
        if (textViewTeamCardTeamDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_team_date)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamMemberCount = rootView.findViewById(R.id.textView_team_card_team_member_count);
        if (textViewTeamCardTeamMemberCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_team_member_count)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamMessage = rootView.findViewById(R.id.textView_team_card_team_message);
        if (textViewTeamCardTeamMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_team_message)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamName = rootView.findViewById(R.id.textView_team_card_team_name);
        if (textViewTeamCardTeamName == null) {
            // Like every check here, this throws before any binding object exists, so a failure
            // never leaves a half-filled instance behind.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_team_name)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamRecord = rootView.findViewById(R.id.textView_team_card_team_record);
        if (textViewTeamCardTeamRecord == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_team_record)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamRecordLabel = rootView.findViewById(R.id.textView_team_card_team_record_label);
        if (textViewTeamCardTeamRecordLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_team_record_label)));
        }

        final com.cyratia.core.views.font.FontTextView textViewTeamCardTeamUsername = rootView.findViewById(R.id.textView_team_card_team_username);
        if (textViewTeamCardTeamUsername == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_team_card_team_username)));
        }

        final android.view.View viewLineSeparatorCardTeam = rootView.findViewById(R.id.view_line_separator_card_team);
        if (viewLineSeparatorCardTeam == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_line_separator_card_team)));
        }

        // Last of the 24 lookups; reaching the constructor below means every child resolved with
        // the expected class.
        final android.view.View viewLineSeparatorCardTeamLine = rootView.findViewById(R.id.view_line_separator_card_team_line);
        if (viewLineSeparatorCardTeamLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_line_separator_card_team_line)));
        }

        // cardViewTeam is passed twice, once as the private root and once as the public field.
        return new CardTeamBinding(cardViewTeam,
            cardViewTeam,
            fontTextViewTeamCardNewMember,
            fontTextViewTeamCardNewSchedule,
            fontTextViewTeamCardTeamChat,
            imageViewTeamCardTeamLogo,
            imageViewTeamCardTeamPhoto,
            linearLayoutTeamCardTeamMemberCountSection,
            linearLayoutTeamCardTeamRecordSection,
            linearLayoutTeamCardUserWrapper,
            relativeLayoutTeamCardChatSection,
            relativeLayoutTeamCardEmptyMessageSection,
            relativeLayoutTeamCardNoScheduleSection,
            relativeLayoutTeamCardPhotoSection,
            relativeLayoutTeamCardTeamMessageSection,
            relativeLayoutTeamCardTeamSection,
            textViewTeamCardEmptyMessage,
            textViewTeamCardTeamDate,
            textViewTeamCardTeamMemberCount,
            textViewTeamCardTeamMessage,
            textViewTeamCardTeamName,
            textViewTeamCardTeamRecord,
            textViewTeamCardTeamRecordLabel,
            textViewTeamCardTeamUsername,
            viewLineSeparatorCardTeam,
            viewLineSeparatorCardTeamLine
        );
    }  
}
