/*
 * Turns the fragment_post_game_report layout into an object whose final fields hold its
 * ConstraintLayout root and 23 typed child views, so callers skip their own ID lookups and casts.
 * Control runs one way: either inflate overload ends in the three-argument inflate, which builds
 * the view tree and hands its root to bind. bind then looks up every child in a fixed order before
 * calling the private constructor, and a tree built elsewhere can go straight to bind. Nothing is
 * mutated after construction, and a missing child makes bind throw instead of returning a partial
 * object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.LoadingView;
import com.cyratia.cyratia.features.schedule.postgamereport.view.PgrImagePreviewView;
import com.cyratia.cyratia.features.schedule.postgamereport.view.PostGameReportResultView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the resources of the layout file {@code fragment_post_game_report.xml}.
 * Note that to create an instance of this class, {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} could be used:
 * <pre>{@code
 * FragmentPostGameReportBinding binding = FragmentPostGameReportBinding.inflate(layoutInflater);
 * }</pre>
 * An instance of this class for an existing view may be found using the {@code bind} method:
 * <pre>{@code
 * FragmentPostGameReportBinding binding = FragmentPostGameReportBinding.bind(viewRoot);
 * }</pre>
 */
public final class FragmentPostGameReportBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot(); its ConstraintLayout type comes from the
   * cast in bind, so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public field below are assigned once in the constructor and are never null,
   * because bind reaches the constructor only after each of the 23 lookups returned a view;
   * ctaView alone is typed as a plain View, so callers needing a subtype must cast it.
   */
  @NonNull
  public final View ctaView;

  @NonNull
  public final ImageView customMute;

  @NonNull
  public final ConstraintLayout featuredTop;

  @NonNull
  public final ImageView featuredTopFallbackImage;

  @NonNull
  public final ImageView pgrCloseIcon;

  @NonNull
  public final ExtendedFloatingActionButton pgrFab;

  @NonNull
  public final LinearLayout pgrFinalResultsWrapper;

  @NonNull
  public final RecyclerView pgrGameRosterRv;

  @NonNull
  public final LoadingView pgrLoading;

  @NonNull
  public final PostGameReportResultView pgrResultView;

  @NonNull
  public final ConstraintLayout pgrTslChatRow;

  @NonNull
  public final CircleImageView pgrTslImage;

  @NonNull
  public final ConstraintLayout pgrTslImageRow;

  @NonNull
  public final PgrImagePreviewView pgrTslImageRow1;

  @NonNull
  public final PgrImagePreviewView pgrTslImageRow2;

  @NonNull
  public final PgrImagePreviewView pgrTslImageRow3;

  @NonNull
  public final FontTextView pgrTslRowSubtitle;

  @NonNull
  public final FontTextView pgrTslRowTitle;

  @NonNull
  public final FrameLayout postGameReportOfferAdContainer;

  @NonNull
  public final ImageView postGameReportOfferArrow;

  @NonNull
  public final LinearLayout postGameReportOfferSectionLayout;

  @NonNull
  public final NativeAdView unifiedNativeAd;

  @NonNull
  public final MediaView unifiedNativeAdMediaView;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate; it
   * copies its arguments into the fields without checking them and relies on bind having already
   * rejected nulls.
   */
  private FragmentPostGameReportBinding(@NonNull ConstraintLayout rootView, @NonNull View ctaView,
      @NonNull ImageView customMute, @NonNull ConstraintLayout featuredTop,
      @NonNull ImageView featuredTopFallbackImage, @NonNull ImageView pgrCloseIcon,
      @NonNull ExtendedFloatingActionButton pgrFab,
      @NonNull LinearLayout pgrFinalResultsWrapper, @NonNull RecyclerView pgrGameRosterRv,
      @NonNull LoadingView pgrLoading, @NonNull PostGameReportResultView pgrResultView,
      @NonNull ConstraintLayout pgrTslChatRow, @NonNull CircleImageView pgrTslImage,
      @NonNull ConstraintLayout pgrTslImageRow, @NonNull PgrImagePreviewView pgrTslImageRow1,
      @NonNull PgrImagePreviewView pgrTslImageRow2, @NonNull PgrImagePreviewView pgrTslImageRow3,
      @NonNull FontTextView pgrTslRowSubtitle, @NonNull FontTextView pgrTslRowTitle,
      @NonNull FrameLayout postGameReportOfferAdContainer,
      @NonNull ImageView postGameReportOfferArrow,
      @NonNull LinearLayout postGameReportOfferSectionLayout,
      @NonNull NativeAdView unifiedNativeAd, @NonNull MediaView unifiedNativeAdMediaView) {
    this.rootView = rootView;
    this.ctaView = ctaView;
    this.customMute = customMute;
    this.featuredTop = featuredTop;
    this.featuredTopFallbackImage = featuredTopFallbackImage;
    this.pgrCloseIcon = pgrCloseIcon;
    this.pgrFab = pgrFab;
    this.pgrFinalResultsWrapper = pgrFinalResultsWrapper;
    this.pgrGameRosterRv = pgrGameRosterRv;
    this.pgrLoading = pgrLoading;
    this.pgrResultView = pgrResultView;
    this.pgrTslChatRow = pgrTslChatRow;
    this.pgrTslImage = pgrTslImage;
    this.pgrTslImageRow = pgrTslImageRow;
    this.pgrTslImageRow1 = pgrTslImageRow1;
    this.pgrTslImageRow2 = pgrTslImageRow2;
    this.pgrTslImageRow3 = pgrTslImageRow3;
    this.pgrTslRowSubtitle = pgrTslRowSubtitle;
    this.pgrTslRowTitle = pgrTslRowTitle;
    this.postGameReportOfferAdContainer = postGameReportOfferAdContainer;
    this.postGameReportOfferArrow = postGameReportOfferArrow;
    this.postGameReportOfferSectionLayout = postGameReportOfferSectionLayout;
    this.unifiedNativeAd = unifiedNativeAd;
    this.unifiedNativeAdMediaView = unifiedNativeAdMediaView;
  }

  /**
   * Returns the same root view that was passed to bind or produced by inflate, narrowed to
   * ConstraintLayout as a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostGameReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: with a null parent and no attach, the result has no
    // parent, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostGameReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because LayoutInflater.inflate returns the
    // parent instead of the layout's own root when it attaches; keeping false makes root the
    // ConstraintLayout that bind expects, while a non-null parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_post_game_report, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the view is attached before bind runs, so if bind throws, the inflated tree stays
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding all 23 IDs below; for example, a tree
   * lacking only R.id.pgr_fab passes the first five lookups, breaks at the sixth, and throws
   * naming pgr_fab.
   */
  @NonNull
  public static FragmentPostGameReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block has two exits: the return at its end, or a break from a failed check that
    // leaves id holding the ID that failed, after which control always reaches the throw below.
    missingId: {
      id = R.id.cta_view;
      // Lookups run in the order of the fields, so when several IDs are absent the error names the
      // earliest one in this sequence, not every missing ID.
      View ctaView = ViewBindings.findChildViewById(rootView, id);
      if (ctaView == null) {
        break missingId;
      }

      id = R.id.custom_mute;
      ImageView customMute = ViewBindings.findChildViewById(rootView, id);
      if (customMute == null) {
        break missingId;
      }

      id = R.id.featured_top;
      ConstraintLayout featuredTop = ViewBindings.findChildViewById(rootView, id);
      if (featuredTop == null) {
        break missingId;
      }

      id = R.id.featured_top_fallback_image;
      ImageView featuredTopFallbackImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredTopFallbackImage == null) {
        break missingId;
      }

      id = R.id.pgr_close_icon;
      ImageView pgrCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgrCloseIcon == null) {
        break missingId;
      }

      id = R.id.pgr_fab;
      ExtendedFloatingActionButton pgrFab = ViewBindings.findChildViewById(rootView, id);
      if (pgrFab == null) {
        break missingId;
      }

      id = R.id.pgr_final_results_wrapper;
      LinearLayout pgrFinalResultsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pgrFinalResultsWrapper == null) {
        break missingId;
      }

      id = R.id.pgr_game_roster_rv;
      RecyclerView pgrGameRosterRv = ViewBindings.findChildViewById(rootView, id);
      if (pgrGameRosterRv == null) {
        break missingId;
      }

      id = R.id.pgr_loading;
      LoadingView pgrLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgrLoading == null) {
        break missingId;
      }

      id = R.id.pgr_result_view;
      PostGameReportResultView pgrResultView = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultView == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_chat_row;
      ConstraintLayout pgrTslChatRow = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslChatRow == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_image;
      CircleImageView pgrTslImage = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslImage == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_image_row;
      ConstraintLayout pgrTslImageRow = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslImageRow == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_image_row_1;
      PgrImagePreviewView pgrTslImageRow1 = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslImageRow1 == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_image_row_2;
      PgrImagePreviewView pgrTslImageRow2 = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslImageRow2 == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_image_row_3;
      PgrImagePreviewView pgrTslImageRow3 = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslImageRow3 == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_row_subtitle;
      FontTextView pgrTslRowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslRowSubtitle == null) {
        break missingId;
      }

      id = R.id.pgr_tsl_row_title;
      FontTextView pgrTslRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (pgrTslRowTitle == null) {
        break missingId;
      }

      id = R.id.post_game_report_offer_ad_container;
      FrameLayout postGameReportOfferAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (postGameReportOfferAdContainer == null) {
        break missingId;
      }

      id = R.id.post_game_report_offer_arrow;
      ImageView postGameReportOfferArrow = ViewBindings.findChildViewById(rootView, id);
      if (postGameReportOfferArrow == null) {
        break missingId;
      }

      id = R.id.post_game_report_offer_section_layout;
      LinearLayout postGameReportOfferSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (postGameReportOfferSectionLayout == null) {
        break missingId;
      }

      id = R.id.unified_native_ad;
      // The ad view and its media view are looked up as two independent children of rootView; bind
      // does not check that one sits inside the other.
      NativeAdView unifiedNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (unifiedNativeAd == null) {
        break missingId;
      }

      id = R.id.unified_native_ad_media_view;
      MediaView unifiedNativeAdMediaView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedNativeAdMediaView == null) {
        break missingId;
      }

      // The root's type is not checked before this point: a root of another type passes every
      // lookup and then fails here with ClassCastException rather than the missing-view error.
      return new FragmentPostGameReportBinding((ConstraintLayout) rootView, ctaView, customMute,
          featuredTop, featuredTopFallbackImage, pgrCloseIcon, pgrFab, pgrFinalResultsWrapper,
          pgrGameRosterRv, pgrLoading, pgrResultView, pgrTslChatRow, pgrTslImage, pgrTslImageRow,
          pgrTslImageRow1, pgrTslImageRow2, pgrTslImageRow3, pgrTslRowSubtitle, pgrTslRowTitle,
          postGameReportOfferAdContainer, postGameReportOfferArrow,
          postGameReportOfferSectionLayout, unifiedNativeAd, unifiedNativeAdMediaView);
    }
    // The name has the form package:type/entry, for example "com.cyratia.cyratia:id/cta_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
