/*
 * Binds the about layout, rooted at a LinearLayout, to typed references for twenty-four children:
 * a toolbar, a Button, ten FontTextViews, and four groups each made of two RelativeLayouts and a
 * CircleImageView. Both inflate overloads create the hierarchy and hand its root to bind, which
 * can also wrap an already inflated view. bind finds the children in a fixed order and calls the
 * private constructor only when every one exists, so all public fields are non-null and, being
 * final, stay fixed for the binding's lifetime. The first absent child stops binding with a
 * NullPointerException naming its resource.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the child field named aboutRoot is a different view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutAttributions;

  @NonNull
  public final CircleImageView aboutAttributionsIcon;

  @NonNull
  public final RelativeLayout aboutAttributionsLeftWrapper;

  @NonNull
  public final FontTextView aboutBranch;

  @NonNull
  public final FontTextView aboutBranchLabel;

  @NonNull
  public final FontTextView aboutBuildDate;

  @NonNull
  public final FontTextView aboutBuildDateLabel;

  @NonNull
  public final FontTextView aboutBuildInfoLabel;

  @NonNull
  public final Button aboutDebugSection;

  @NonNull
  public final FontTextView aboutLegalStuffLabel;

  @NonNull
  public final FontTextView aboutPodLabel;

  @NonNull
  public final RelativeLayout aboutPrivacyPolicy;

  @NonNull
  public final CircleImageView aboutPrivacyPolicyIcon;

  @NonNull
  public final RelativeLayout aboutPrivacyPolicyLeftWrapper;

  /**
   * A FontTextView child found by ID, distinct from the binding's root view that getRoot returns.
   */
  @NonNull
  public final FontTextView aboutRoot;

  @NonNull
  public final RelativeLayout aboutTermsOfService;

  @NonNull
  public final CircleImageView aboutTermsOfServiceIcon;

  @NonNull
  public final RelativeLayout aboutTermsOfServiceLeftWrapper;

  @NonNull
  public final FontTextView aboutVersion;

  @NonNull
  public final FontTextView aboutVersionLabel;

  @NonNull
  public final RelativeLayout aboutWhatsNew;

  @NonNull
  public final CircleImageView aboutWhatsNewIcon;

  @NonNull
  public final RelativeLayout aboutWhatsNewLeftWrapper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional and many share a type. Swapping two FontTextView or RelativeLayout
   * arguments, here or in the call from bind, would still compile yet wire fields to the wrong
   * views, so both lists must stay in the same order.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutAttributions, @NonNull CircleImageView aboutAttributionsIcon,
      @NonNull RelativeLayout aboutAttributionsLeftWrapper, @NonNull FontTextView aboutBranch,
      @NonNull FontTextView aboutBranchLabel, @NonNull FontTextView aboutBuildDate,
      @NonNull FontTextView aboutBuildDateLabel, @NonNull FontTextView aboutBuildInfoLabel,
      @NonNull Button aboutDebugSection, @NonNull FontTextView aboutLegalStuffLabel,
      @NonNull FontTextView aboutPodLabel, @NonNull RelativeLayout aboutPrivacyPolicy,
      @NonNull CircleImageView aboutPrivacyPolicyIcon,
      @NonNull RelativeLayout aboutPrivacyPolicyLeftWrapper, @NonNull FontTextView aboutRoot,
      @NonNull RelativeLayout aboutTermsOfService,
      @NonNull CircleImageView aboutTermsOfServiceIcon,
      @NonNull RelativeLayout aboutTermsOfServiceLeftWrapper, @NonNull FontTextView aboutVersion,
      @NonNull FontTextView aboutVersionLabel, @NonNull RelativeLayout aboutWhatsNew,
      @NonNull CircleImageView aboutWhatsNewIcon,
      @NonNull RelativeLayout aboutWhatsNewLeftWrapper, @NonNull Toolbar toolbar) {
    // Every field is final, so the bound views cannot be replaced after construction.
    this.rootView = rootView;
    this.aboutAttributions = aboutAttributions;
    this.aboutAttributionsIcon = aboutAttributionsIcon;
    this.aboutAttributionsLeftWrapper = aboutAttributionsLeftWrapper;
    this.aboutBranch = aboutBranch;
    this.aboutBranchLabel = aboutBranchLabel;
    this.aboutBuildDate = aboutBuildDate;
    this.aboutBuildDateLabel = aboutBuildDateLabel;
    this.aboutBuildInfoLabel = aboutBuildInfoLabel;
    this.aboutDebugSection = aboutDebugSection;
    this.aboutLegalStuffLabel = aboutLegalStuffLabel;
    this.aboutPodLabel = aboutPodLabel;
    this.aboutPrivacyPolicy = aboutPrivacyPolicy;
    this.aboutPrivacyPolicyIcon = aboutPrivacyPolicyIcon;
    this.aboutPrivacyPolicyLeftWrapper = aboutPrivacyPolicyLeftWrapper;
    this.aboutRoot = aboutRoot;
    this.aboutTermsOfService = aboutTermsOfService;
    this.aboutTermsOfServiceIcon = aboutTermsOfServiceIcon;
    this.aboutTermsOfServiceLeftWrapper = aboutTermsOfServiceLeftWrapper;
    this.aboutVersion = aboutVersion;
    this.aboutVersionLabel = aboutVersionLabel;
    this.aboutWhatsNew = aboutWhatsNew;
    this.aboutWhatsNewIcon = aboutWhatsNewIcon;
    this.aboutWhatsNewLeftWrapper = aboutWhatsNewLeftWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below, so the throw is
    // written once for all twenty-four children.
    missingId: {
      id = R.id.about_attributions;
      // findViewById checks rootView and its descendants and returns null for an absent ID. A view
      // of a different class under the ID instead fails the assignment with ClassCastException.
      RelativeLayout aboutAttributions = rootView.findViewById(id);
      if (aboutAttributions == null) {
        break missingId;
      }

      id = R.id.about_attributions_icon;
      CircleImageView aboutAttributionsIcon = rootView.findViewById(id);
      if (aboutAttributionsIcon == null) {
        break missingId;
      }

      id = R.id.about_attributions_left_wrapper;
      RelativeLayout aboutAttributionsLeftWrapper = rootView.findViewById(id);
      if (aboutAttributionsLeftWrapper == null) {
        break missingId;
      }

      id = R.id.about_branch;
      FontTextView aboutBranch = rootView.findViewById(id);
      if (aboutBranch == null) {
        break missingId;
      }

      id = R.id.about_branch_label;
      FontTextView aboutBranchLabel = rootView.findViewById(id);
      if (aboutBranchLabel == null) {
        break missingId;
      }

      id = R.id.about_build_date;
      FontTextView aboutBuildDate = rootView.findViewById(id);
      if (aboutBuildDate == null) {
        break missingId;
      }

      id = R.id.about_build_date_label;
      FontTextView aboutBuildDateLabel = rootView.findViewById(id);
      if (aboutBuildDateLabel == null) {
        break missingId;
      }

      id = R.id.about_build_info_label;
      FontTextView aboutBuildInfoLabel = rootView.findViewById(id);
      if (aboutBuildInfoLabel == null) {
        break missingId;
      }

      id = R.id.about_debug_section;
      // The only Button among the children; a view of another class under this ID is rejected by
      // the assignment's cast, not by the null check.
      Button aboutDebugSection = rootView.findViewById(id);
      if (aboutDebugSection == null) {
        break missingId;
      }

      id = R.id.about_legal_stuff_label;
      FontTextView aboutLegalStuffLabel = rootView.findViewById(id);
      if (aboutLegalStuffLabel == null) {
        break missingId;
      }

      id = R.id.about_pod_label;
      FontTextView aboutPodLabel = rootView.findViewById(id);
      if (aboutPodLabel == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy;
      RelativeLayout aboutPrivacyPolicy = rootView.findViewById(id);
      if (aboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy_icon;
      CircleImageView aboutPrivacyPolicyIcon = rootView.findViewById(id);
      if (aboutPrivacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy_left_wrapper;
      RelativeLayout aboutPrivacyPolicyLeftWrapper = rootView.findViewById(id);
      if (aboutPrivacyPolicyLeftWrapper == null) {
        break missingId;
      }

      id = R.id.about_root;
      // Looked up like any other child, so a layout lacking this text view fails binding even
      // though rootView itself is present.
      FontTextView aboutRoot = rootView.findViewById(id);
      if (aboutRoot == null) {
        break missingId;
      }

      id = R.id.about_terms_of_service;
      RelativeLayout aboutTermsOfService = rootView.findViewById(id);
      if (aboutTermsOfService == null) {
        break missingId;
      }

      id = R.id.about_terms_of_service_icon;
      CircleImageView aboutTermsOfServiceIcon = rootView.findViewById(id);
      if (aboutTermsOfServiceIcon == null) {
        break missingId;
      }

      id = R.id.about_terms_of_service_left_wrapper;
      RelativeLayout aboutTermsOfServiceLeftWrapper = rootView.findViewById(id);
      if (aboutTermsOfServiceLeftWrapper == null) {
        break missingId;
      }

      id = R.id.about_version;
      FontTextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.about_version_label;
      FontTextView aboutVersionLabel = rootView.findViewById(id);
      if (aboutVersionLabel == null) {
        break missingId;
      }

      id = R.id.about_whats_new;
      RelativeLayout aboutWhatsNew = rootView.findViewById(id);
      if (aboutWhatsNew == null) {
        break missingId;
      }

      id = R.id.about_whats_new_icon;
      CircleImageView aboutWhatsNewIcon = rootView.findViewById(id);
      if (aboutWhatsNewIcon == null) {
        break missingId;
      }

      id = R.id.about_whats_new_left_wrapper;
      RelativeLayout aboutWhatsNewLeftWrapper = rootView.findViewById(id);
      if (aboutWhatsNewLeftWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked last, so a layout missing only its toolbar still performs twenty-three successful
      // searches before failing.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // child was found.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutAttributions,
          aboutAttributionsIcon, aboutAttributionsLeftWrapper, aboutBranch, aboutBranchLabel,
          aboutBuildDate, aboutBuildDateLabel, aboutBuildInfoLabel, aboutDebugSection,
          aboutLegalStuffLabel, aboutPodLabel, aboutPrivacyPolicy, aboutPrivacyPolicyIcon,
          aboutPrivacyPolicyLeftWrapper, aboutRoot, aboutTermsOfService, aboutTermsOfServiceIcon,
          aboutTermsOfServiceLeftWrapper, aboutVersion, aboutVersionLabel, aboutWhatsNew,
          aboutWhatsNewIcon, aboutWhatsNewLeftWrapper, toolbar);
    }
    // Reached only through a break, and id identifies the first absent child in lookup order. If
    // both the version and what's-new views are missing, the message ends with the about_version
    // resource name and nothing after it is searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the same form as in the other bindings: a fixed prefix followed by the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
