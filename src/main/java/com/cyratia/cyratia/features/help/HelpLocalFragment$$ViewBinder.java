/*
 * Binds the help fragment's container and text views from the inflated layout and forwards the
 * sync button's clicks to the fragment's onClick; unbind clears the view fields.
 */
package com.cyratia.cyratia.features.help;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

public class HelpLocalFragment$$ViewBinder<T extends HelpLocalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.baseContainerView_calendar_sync, "field 'mBaseContainer'");
    target.mBaseContainer = finder.castView(view, R.id.baseContainerView_calendar_sync, "field 'mBaseContainer'");
    view = finder.findRequiredView(source, R.id.fontTextView_calendar_sync_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.fontTextView_calendar_sync_text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.button_calendar_sync, "method 'onClick'");
    // The debouncing listener ignores rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.mBaseContainer = null;
    target.mText = null;
  }
}
