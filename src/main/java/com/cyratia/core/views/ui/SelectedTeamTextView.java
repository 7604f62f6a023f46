/*
 * Text view that shows the selected team's name in white 20sp Roboto Medium, with a right-hand
 * drawable that switches between a dropdown arrow and a badge. setTeamName and hideBadge put the
 * arrow in place, and showBadge puts the badge there. Saved state wraps the parent's state in a
 * Bundle together with the displayed text. Restoring passes that text back through setTeamName, so
 * a restored view always shows the arrow, even if a badge was showing before.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.cyratia.api.models.Teams;
import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public class SelectedTeamTextView extends FontTextView {

    private String mTeamId = null;
    private Teams mTeams;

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

    public void setTeamName (String teamName) {
        setText(teamName);
        // Setting a name always resets the right drawable to the arrow, so any badge shown earlier
        // is cleared and must be shown again after this call.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_down_white_24dp, 0);
    }

    public void showBadge() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.headerbadge, 0);
    }

    public void hideBadge() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_down_white_24dp, 0);
    }

    @Override
    public void init(Context context, AttributeSet attr) {
        super.init(context, attr);

        setTextColor(getResources().getColor(android.R.color.white));
        setTextSize(20.0f);
        // The typeface is loaded from assets in init, which each constructor calls, so every new
        // instance performs its own asset lookup.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf"));

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saveInstanceState", super.onSaveInstanceState());

        // The value stored is whatever text is currently displayed; restore hands it straight back
        // to setTeamName.
        bundle.putString("team_id", getText().toString());

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            if (bundle.containsKey("team_id")) {
                setTeamName(bundle.getString("team_id"));
            }

            // Unwraps the parent's own saved state so super receives what it produced; a state
            // that is not a Bundle is passed through unchanged.
            state = bundle.getParcelable("saveInstanceState");
        }

        super.onRestoreInstanceState(state);
    }

}
