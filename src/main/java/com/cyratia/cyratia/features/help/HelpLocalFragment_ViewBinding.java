package com.cyratia.cyratia.features.help;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for HelpLocalFragment, written by hand from its ButterKnife 7 HelpLocalFragment$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class HelpLocalFragment_ViewBinding implements Unbinder {
  private HelpLocalFragment target;

  private View clickView1;

  @UiThread
  public HelpLocalFragment_ViewBinding(final HelpLocalFragment target, View source) {
    this.target = target;

    View view;
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_calendar_sync, "field 'mBaseContainer'", BaseContainerView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.fontTextView_calendar_sync_text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_calendar_sync, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpLocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mText = null;

    clickView1.setOnClickListener(null);
    clickView1 = null;
  }
}
