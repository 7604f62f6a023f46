/*
 * Shows a dialog with two number pickers, one for the home score and one for the away score, both
 * limited to the same min-to-max range and starting at the current values given to newInstance.
 * Those values are read from the arguments only in onCreateDialog. Pressing Set hands the home and
 * away values to the listener and dismisses the dialog; Cancel or back closes it without any
 * callback. The listener is held only in a field, so setScorePickerDialogFragmentListener must be
 * called before the user can press Set.
 */
package com.cyratia.cyratia.features.live.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyratia.cyratia.R;

/**
 * A ScoreNumberPickerDialogFragment is a number picker dialog where a user can select two
 * numbers and use the results in some way.
 *
 */
public class ScoreNumberPickerDialogFragment extends DialogFragment {
    protected static final String TAG = "ScoreNumberPickerDialogFragment";

    /**
     * Argument keys written by newInstance and read back in onCreateDialog.
     */
    public static final String EXTRA_TITLE_RES_ID = "title";
    public static final String EXTRA_HOME_CURRENT = "currentHome";
    public static final String EXTRA_AWAY_CURRENT = "currentAway";
    public static final String EXTRA_MIN = "min";
    public static final String EXTRA_MAX = "max";

    private static final String EXTRA_TEAM = "team";
    private static final String EXTRA_EVENT = "event";

    /**
     * Callback that receives the selected score.
     *
     */
    public interface ScorePickerDialogFragmentListener {
        /**
         * If the user presses the set button in the picker dialog then this will be called
         *
         * @param homeNumber the value inside the home selector
         * @param awayNumber the value inside the away selector
         */
        void onScoreSelected(int homeNumber, int awayNumber);
    }

    /**
     * Must be non-null when Set is pressed, since onClick calls it directly.
     */
    private ScorePickerDialogFragmentListener mListener;
    protected int mTitleResId;
    protected int mHomeCurrent;
    protected int mAwayCurrent;
    protected int mMin;
    protected int mMax;

    private AlertDialog mAlertDialog;


    /**
     * titleResId is a string resource used as the dialog title. Both bounds must be non-negative,
     * because NumberPicker rejects negative bounds.
     */
    public static ScoreNumberPickerDialogFragment newInstance(int titleResId, int currentHome, int currentAway, int min, int max) {
        ScoreNumberPickerDialogFragment fragment = new ScoreNumberPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TITLE_RES_ID, titleResId);
        args.putInt(EXTRA_HOME_CURRENT, currentHome);
        args.putInt(EXTRA_AWAY_CURRENT, currentAway);
        args.putInt(EXTRA_MIN, min);
        args.putInt(EXTRA_MAX, max);
        fragment.setArguments(args);
        return fragment;
    }

    public ScoreNumberPickerDialogFragment() {

    }

    public void setScorePickerDialogFragmentListener(ScorePickerDialogFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate; getArguments must be non-null, which
        // newInstance guarantees.
        mTitleResId = getArguments().getInt(EXTRA_TITLE_RES_ID);
        mHomeCurrent = getArguments().getInt(EXTRA_HOME_CURRENT);
        mAwayCurrent = getArguments().getInt(EXTRA_AWAY_CURRENT);
        mMax = getArguments().getInt(EXTRA_MAX);
        mMin = getArguments().getInt(EXTRA_MIN);

        final Activity parentActivity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);

        LayoutInflater layoutInflater = LayoutInflater.from(parentActivity);
        View dialogView = layoutInflater.inflate(R.layout.frag_dialog_score_picker, null);
        // The home picker is bound to rightPicker. The range is set before the value so that the
        // starting value is applied within the configured range.
        final NumberPicker rightPicker = dialogView.findViewById(R.id.home_picker);
        rightPicker.setMinValue(mMin);
        rightPicker.setMaxValue(mMax);
        rightPicker.setValue(mHomeCurrent);


        // The away picker uses the same range and starts at the current away score.
        final NumberPicker leftPicker = (NumberPicker) dialogView.findViewById(R.id.away_picker);
        leftPicker.setMinValue(mMin);
        leftPicker.setMaxValue(mMax);
        leftPicker.setValue(mAwayCurrent);


        builder.setTitle(mTitleResId);
        builder.setView(dialogView);
        // Lets the user cancel, for example with the back button, without any score being sent.
        builder.setCancelable(true);

        TextView homeName = (TextView) dialogView.findViewById(R.id.home_team_name);
        TextView awayName = (TextView) dialogView.findViewById(R.id.away_team_name);

        // Sends home first, then away, matching the interface's parameter order: home 3 and away 1
        // give onScoreSelected(3, 1).
        builder.setPositiveButton(R.string.global_set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                mListener.onScoreSelected(rightPicker.getValue(), leftPicker.getValue());
                dialog.dismiss();
            }
        });

        // With a null listener, Cancel still closes the dialog, and no score is sent.
        builder.setNegativeButton(R.string.global_cancel, null);

        // The dialog is kept in mAlertDialog as well as being returned to the framework.
        mAlertDialog = builder.create();
        return mAlertDialog;
    }
}
