/*
 * Adds form checks to an MVP activity. It walks every view under the content root breadth first
 * and asks each IValidateable view whether it is valid or has changed. Back presses use the change
 * check to ask before discarding edits. The activity is itself an IValidateable, so callers can
 * check the whole screen with one call.
 */
package com.cyratia.core.activities;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.cyratia.core.R;
import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.views.ui.IValidateable;

import java.util.ArrayList;
import java.util.List;

public abstract class ValidateableActivity<P extends BasePresenter> extends BaseMVPActivity<P> implements IValidateable {

    /**
     * Set while isValid runs, so a nested call, such as one from a view's own isValid, returns
     * false instead of recursing.
     */
    private boolean mIsValidating;


    /**
     * Validates all IValidateable views in this activity
     */
    @Override
    public boolean isValid() {
        // Takes the first child of the content frame, which is the root of the layout the subclass
        // set.
        ViewGroup mainGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        return isValid(mainGroup);
    }

    public boolean isValid(ViewGroup mainGroup) {

        // A re-entrant call reports invalid.
        if (mIsValidating) return false;

        boolean handled = true;
        mIsValidating = true;

        try {
            List<View> viewsList = new ArrayList<>();

            // Traverse the hierarchy of the view and
            // add all views to a list, starting at the top
            List<View> viewsQueue = new ArrayList<>();
            viewsQueue.add(mainGroup);
            while (!viewsQueue.isEmpty()) {
                // Removing from the front makes the list a first-in-first-out queue, so views are
                // visited level by level. For example, a group with children A and B, where A has
                // child A1, is visited in the order group, A, B, A1.
                View view = viewsQueue.remove(0);
                viewsList.add(view);

                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    int childCount = group.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        viewsQueue.add(group.getChildAt(i));
                    }
                }
            }

            // Every invalid view is reported and asked to take focus
            for (View view : viewsList) {
                try {
                    // Views that are not IValidateable are skipped. The loop does not stop at the
                    // first failure, so the result stays false once any view fails.
                    if (view instanceof IValidateable && !((IValidateable) view).isValid()) {
                        Log.d(ValidateableActivity.class.getSimpleName(), "ValidateableActivity: " + view.toString() + " is not valid!");
                        view.requestFocus(View.FOCUS_UP);
                        handled = false;
                    }
                } catch (ClassCastException ignored) {
                } catch (NullPointerException e) {
                    // A null pointer inside a view's check counts as invalid, while a class cast
                    // is ignored and leaves the result unchanged.
                    handled = false;
                }
            }
        } catch (ClassCastException | NullPointerException ignored) {
        }

        // Cleared after the traversal even when a class cast or null pointer was swallowed, so
        // later calls can validate again.
        mIsValidating = false;

        return handled;
    }

    /**
     * Determines if any content in this activity has changed
     */
    @Override
    public boolean hasChanged() {
        ViewGroup mainGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        return hasChanged(mainGroup);
    }

    /**
     * Stops at the first changed view. A null pointer in a view's check counts as changed, so the
     * user is asked before leaving.
     */
    public boolean hasChanged(ViewGroup mainGroup) {
        try {
            List<View> viewsList = new ArrayList<>();

            // Traverse the hierarchy of the view and
            // add all views to a list, starting at the top
            List<View> viewsQueue = new ArrayList<>();
            viewsQueue.add(mainGroup);
            while (!viewsQueue.isEmpty()) {
                View view = viewsQueue.remove(0);
                viewsList.add(view);

                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    int childCount = group.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        viewsQueue.add(group.getChildAt(i));
                    }
                }
            }

            for (final View view : viewsList) {
                try {
                    if (view instanceof IValidateable) {
                        if (((IValidateable) view).hasChanged()) {
                            Log.d(ValidateableActivity.class.getSimpleName(), "BaseMVPActivity: " + view.toString() + " has changed");
                            return true;
                        } else {
                            Log.d(ValidateableActivity.class.getSimpleName(), "BaseMVPActivity: " + view.toString() + " has not changed");
                        }
                    }
                } catch (ClassCastException ignored) {
                } catch (NullPointerException e) {
                    return true;
                }
            }
        } catch (ClassCastException | NullPointerException ignored) {
        }

        return false;
    }

    /**
     * Discard dismisses the dialog and finishes the activity, while keep editing only dismisses
     * it.
     */
    public void confirmDiscardDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.global_discard_prompt)
                .setPositiveButton(R.string.global_discard, (dialog12, which) -> {
                    dialog12.dismiss();
                    finish();
                })
                .setNegativeButton(R.string.global_keep_editing, (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Unchanged screens go back normally; changed ones must pass through the discard prompt
        // first.
        if (hasChanged()) {
            confirmDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }
}
