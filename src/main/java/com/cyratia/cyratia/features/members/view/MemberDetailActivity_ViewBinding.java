/*
 * Binds a MemberDetailActivity to a large detail layout: a collapsing app bar with a photo and
 * overlay, a refreshable content area, several sections and a floating button. The constructor
 * finds each view by id under a single root and assigns it to the matching activity field. unbind
 * reverses this by nulling the same fields. Several sections are bound twice, as an outer
 * container and an inner layout, so code in the activity can address either level.
 */
package com.cyratia.cyratia.features.members.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  /**
   * Uses the window's decor view as root, so the layout must be set on the activity before this is
   * called.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds all 21 ids. The activity is only written to here
   * and is never searched.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom. If one throws, the fields assigned by earlier lines keep their
    // views.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'mSubtitle'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.imageView_member_photo, "field 'mPhoto'", ImageView.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_member_overlay, "field 'mOverlay'", RelativeLayout.class);
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_member_detail, "field 'mBaseContainer'", BaseContainerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_detail_empty, "field 'mEmpty'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_detail_content, "field 'mContent'", LinearLayout.class);
    // Typed as BaseSwipeRefreshLayout, so the view at this id must be that class or a subclass. A
    // plain SwipeRefreshLayout would fail the cast.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_member_detail, "field 'mSwipeRefreshLayout'", BaseSwipeRefreshLayout.class);
    // The outer container and the inner layout each need their own id in the layout. findViewById
    // ignores visibility, so hidden sections are still found, and only a missing id makes the
    // lookup throw.
    target.mContactInformationContainer = Utils.findRequiredViewAsType(source, R.id.member_detail_contact_information_container, "field 'mContactInformationContainer'", LinearLayout.class);
    target.mContactInformation = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_detail_contact_information, "field 'mContactInformation'", LinearLayout.class);
    target.mDetailsContainer = Utils.findRequiredViewAsType(source, R.id.member_detail_extra_container, "field 'mDetailsContainer'", LinearLayout.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_detail_extra, "field 'mDetails'", LinearLayout.class);
    target.mAddContactButton = Utils.findRequiredViewAsType(source, R.id.button_member_detail_add_contact, "field 'mAddContactButton'", Button.class);
    target.mFileLinksContainer = Utils.findRequiredViewAsType(source, R.id.member_detail_files_links_container, "field 'mFileLinksContainer'", LinearLayout.class);
    target.mFiles = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_detail_files, "field 'mFiles'", LinearLayout.class);
    target.mLinks = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_detail_links, "field 'mLinks'", LinearLayout.class);
    // The button type comes from the com.github.clans fab library, not the Material one, so the
    // view at R.id.fab must be that library's class.
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    target.mMemberStatisticsContainer = Utils.findRequiredViewAsType(source, R.id.member_statistics_container, "field 'mMemberStatisticsContainer'", LinearLayout.class);
    target.mMemberStatistics = Utils.findRequiredViewAsType(source, R.id.linearLayout_member_statistics, "field 'mMemberStatistics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    // Throws if unbind was already called. Otherwise it forgets the activity before clearing its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 21 fields releases the activity's references into the view tree. Code in the
    // activity must not use these fields after this point.
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mSubtitle = null;
    target.mPhoto = null;
    target.mOverlay = null;
    target.mBaseContainer = null;
    target.mEmpty = null;
    target.mContent = null;
    target.mSwipeRefreshLayout = null;
    target.mContactInformationContainer = null;
    target.mContactInformation = null;
    target.mDetailsContainer = null;
    target.mDetails = null;
    target.mAddContactButton = null;
    target.mFileLinksContainer = null;
    target.mFiles = null;
    target.mLinks = null;
    target.mFab = null;
    target.mMemberStatisticsContainer = null;
    target.mMemberStatistics = null;
  }
}
