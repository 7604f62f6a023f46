/*
 * Binds the opponent detail screen's toolbar, container and five text cards to fields of the
 * activity, and unbinds them later. The constructors and unbind work as in the create/edit
 * screen's binding. Here, though, the name, contact, email, phone and notes views must each be a
 * CardTextView.
 */
package com.cyratia.cyratia.features.opponents.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.CardTextView;

public class OpponentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, nulled by unbind; unbind checks this field to refuse a repeat call.
   */
  private OpponentDetailActivity target;

  public OpponentDetailActivity_ViewBinding(OpponentDetailActivity target) {
    // Uses the whole window as the search root, which includes the toolbar as well as the screen's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OpponentDetailActivity_ViewBinding(OpponentDetailActivity target, View source) {
    this.target = target;

    // The shared toolbar id must be present in the same layout as the screen's own views, or the
    // lookup throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBaseContainerView = Utils.findRequiredViewAsType(source, R.id.baseContainerView_opponent_detail, "field 'mBaseContainerView'", BaseContainerView.class);
    target.mOpponentName = Utils.findRequiredViewAsType(source, R.id.textView_opponent_name, "field 'mOpponentName'", CardTextView.class);
    target.mOpponentContactName = Utils.findRequiredViewAsType(source, R.id.textView_opponent_contact_name, "field 'mOpponentContactName'", CardTextView.class);
    target.mOpponentEmail = Utils.findRequiredViewAsType(source, R.id.textView_opponent_email, "field 'mOpponentEmail'", CardTextView.class);
    target.mOpponentPhone = Utils.findRequiredViewAsType(source, R.id.textView_opponent_phone, "field 'mOpponentPhone'", CardTextView.class);
    target.mOpponentNotes = Utils.findRequiredViewAsType(source, R.id.textView_opponent_notes, "field 'mOpponentNotes'", CardTextView.class);
  }

  @Override
  public void unbind() {
    OpponentDetailActivity target = this.target;
    // Throws instead of silently succeeding, so a duplicate unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so none keeps a view alive after unbinding.
    target.mToolbar = null;
    target.mBaseContainerView = null;
    target.mOpponentName = null;
    target.mOpponentContactName = null;
    target.mOpponentEmail = null;
    target.mOpponentPhone = null;
    target.mOpponentNotes = null;
  }
}
