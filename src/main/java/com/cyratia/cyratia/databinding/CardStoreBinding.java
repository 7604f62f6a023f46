/*
 * Binds the card_store layout to typed fields so callers can reach its child views without
 * repeated lookups. Either inflate overload builds the tree from R.layout.card_store and passes
 * its root to bind, which can also wrap a tree inflated elsewhere. bind casts the root to
 * CardView, then finds each of the seven required children by ID in a fixed order, stopping at the
 * first one that is absent or of the wrong class. An instance exists only after every lookup has
 * succeeded, so every field it holds is non-null and points into that one tree.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

/**
 * Holds only final view references. The root is stored twice, privately for getRoot and publicly
 * as cardViewStore, and both hold the same CardView instance.
 */
public final class CardStoreBinding implements ViewBinding {

    /* Root View */
    private final androidx.cardview.widget.CardView rootView;

    /* Views */
    public final androidx.cardview.widget.CardView cardViewStore;

    public final com.cyratia.core.views.font.FontTextView fontTextViewStoreCardAction;

    public final android.widget.ImageView imageViewStoreCardStorePhoto;

    public final android.widget.ImageView imageViewStoreCardTeamLogo;

    public final com.cyratia.core.views.font.FontTextView textViewStoreCardBody;

    public final com.cyratia.core.views.font.FontTextView textViewStoreCardClose;

    public final com.cyratia.core.views.font.FontTextView textViewStoreCardHeadline;

    public final android.view.View viewLineSeparatorStoreCard;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor itself checks nothing.
     */
    private CardStoreBinding(
        final androidx.cardview.widget.CardView rootView,
        final androidx.cardview.widget.CardView cardViewStore,
        final com.cyratia.core.views.font.FontTextView fontTextViewStoreCardAction,
        final android.widget.ImageView imageViewStoreCardStorePhoto,
        final android.widget.ImageView imageViewStoreCardTeamLogo,
        final com.cyratia.core.views.font.FontTextView textViewStoreCardBody,
        final com.cyratia.core.views.font.FontTextView textViewStoreCardClose,
        final com.cyratia.core.views.font.FontTextView textViewStoreCardHeadline,
        final android.view.View viewLineSeparatorStoreCard
    ) {
        this.rootView = rootView;
        this.cardViewStore = cardViewStore;
        this.fontTextViewStoreCardAction = fontTextViewStoreCardAction;
        this.imageViewStoreCardStorePhoto = imageViewStoreCardStorePhoto;
        this.imageViewStoreCardTeamLogo = imageViewStoreCardTeamLogo;
        this.textViewStoreCardBody = textViewStoreCardBody;
        this.textViewStoreCardClose = textViewStoreCardClose;
        this.textViewStoreCardHeadline = textViewStoreCardHeadline;
        this.viewLineSeparatorStoreCard = viewLineSeparatorStoreCard;
    }

    @Override
    public androidx.cardview.widget.CardView getRoot() {
        // Returns CardView instead of View, so callers can use card methods without a cast.
        return rootView;
    }

    public static CardStoreBinding inflate(final LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes are not turned into LayoutParams,
        // and the caller must add the view to a container itself.
        return inflate(inflater, null, false);
    }
    
    public static CardStoreBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent rather than the card. A given parent still supplies LayoutParams for the new
        // root.
        final android.view.View root = inflater.inflate(R.layout.card_store, parent, false);
        if (attachToParent) {
          // parent must be non-null whenever attachToParent is true. The one-argument inflate
          // never takes this branch.
          parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * A rootView that is not a CardView throws ClassCastException at the cast, before any lookup
     * runs. A null rootView passes the cast and then fails on the first findViewById call.
     */
    public static CardStoreBinding bind(final View rootView) {

        // Views
        final androidx.cardview.widget.CardView cardViewStore = (androidx.cardview.widget.CardView) rootView;

        // findViewById searches rootView and its descendants. Assigning the result to FontTextView
        // adds a cast, so a view with this ID of another class throws ClassCastException here
        // instead of giving null.
        final com.cyratia.core.views.font.FontTextView fontTextViewStoreCardAction = rootView.findViewById(R.id.fontTextView_store_card_action);
        if (fontTextViewStoreCardAction == null) {
            // Checks run in declaration order and stop at the first gap. If both this view and the
            // body text are absent, the message names only the action view, for example "Missing
            // required view with ID: <package>:id/fontTextView_store_card_action".
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fontTextView_store_card_action)));
        }

        final android.widget.ImageView imageViewStoreCardStorePhoto = rootView.findViewById(R.id.imageView_store_card_store_photo);
        if (imageViewStoreCardStorePhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView_store_card_store_photo)));
        }

        final android.widget.ImageView imageViewStoreCardTeamLogo = rootView.findViewById(R.id.imageView_store_card_team_logo);
        if (imageViewStoreCardTeamLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView_store_card_team_logo)));
        }

        final com.cyratia.core.views.font.FontTextView textViewStoreCardBody = rootView.findViewById(R.id.textView_store_card_body);
        if (textViewStoreCardBody == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_store_card_body)));
        }

        final com.cyratia.core.views.font.FontTextView textViewStoreCardClose = rootView.findViewById(R.id.textView_store_card_close);
        if (textViewStoreCardClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_store_card_close)));
        }

        final com.cyratia.core.views.font.FontTextView textViewStoreCardHeadline = rootView.findViewById(R.id.textView_store_card_headline);
        if (textViewStoreCardHeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView_store_card_headline)));
        }

        final android.view.View viewLineSeparatorStoreCard = rootView.findViewById(R.id.view_line_separator_store_card);
        if (viewLineSeparatorStoreCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_line_separator_store_card)));
        }

        return new CardStoreBinding(cardViewStore,
            cardViewStore,
            fontTextViewStoreCardAction,
            imageViewStoreCardStorePhoto,
            imageViewStoreCardTeamLogo,
            textViewStoreCardBody,
            textViewStoreCardClose,
            textViewStoreCardHeadline,
            viewLineSeparatorStoreCard
        );
    }  
}
