/*
 * Binds the toolbar of the signup role screen and wires its coach, player and parent rows to the
 * controller's click methods. The constructor finds each row by id, keeps it in its own field and
 * gives it a debouncing listener that passes the clicked view to the matching method. Unbind nulls
 * the toolbar field, removes the three listeners and forgets the rows. It may run only once, and
 * the row fields must stay set until then.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for SignupSelectRoleController, written by hand from its ButterKnife 7 SignupSelectRoleController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class SignupSelectRoleController_ViewBinding implements Unbinder {
  private SignupSelectRoleController target;

  /**
   * Kept only so unbind can detach the listener, because the controller has no field for this row.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  @UiThread
  public SignupSelectRoleController_ViewBinding(final SignupSelectRoleController target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_signup_select_role_coach, "method 'onClickCoach'");
    clickView1 = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread has
    // run, so a quick double tap reaches the controller only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoach(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_signup_select_role_player, "method 'onClickPlayer'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_signup_select_role_parent, "method 'onClickParent'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupSelectRoleController target = this.target;
    // Without this guard a second unbind would reach the already-nulled row fields and fail there
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener releases the anonymous class that holds target, so the row no longer
    // keeps the controller reachable.
    clickView1.setOnClickListener(null);
    clickView1 = null;

    clickView2.setOnClickListener(null);
    clickView2 = null;

    clickView3.setOnClickListener(null);
    clickView3 = null;
  }
}
