/*
 * Header text view that shows a team name with a trailing icon, swapping that icon for a badge on
 * request. It keeps its text across state save and restore by wrapping the parent's saved state in
 * a Bundle next to the text.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public class SelectedTeamTextView extends FontTextView {

    public SelectedTeamTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SelectedTeamTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectedTeamTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Also resets the trailing drawable to the menu arrow, so setting a name removes a shown
     * badge.
     */
    public void setTeamName(String teamName) {
        this.setText(teamName);
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_down_white_24dp, 0);
    }

    public void showBadge() {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.headerbadge, 0);
    }

    public void hideBadge() {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_down_white_24dp, 0);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        this.setTextColor(getResources().getColor(android.R.color.white));
        this.setTextSize(20f);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saveInstanceState", super.onSaveInstanceState());
        // Stores the displayed text under this key; restore feeds it back through setTeamName.
        bundle.putString("team_id", this.getText().toString());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) { // implicit null check
            Bundle bundle = (Bundle) state;
            if (bundle.containsKey("team_id")) {
                setTeamName(bundle.getString("team_id"));
            }
            // Unwraps the parent's own state so super receives what it saved; states that are not
            // Bundles pass through unchanged.
            state = bundle.getParcelable("saveInstanceState");
        }
        super.onRestoreInstanceState(state);
    }
}
