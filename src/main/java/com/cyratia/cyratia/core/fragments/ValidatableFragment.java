/*
 * Gives a fragment the IValidateable checks by asking every IValidateable view in its layout.
 * hasChanged and isValid each collect the view tree breadth-first from getView(), root included,
 * and stop at the first view that reports changed or invalid. isValid also stores that view for
 * getInvalidView and moves focus to it. It uses mIsValidating to refuse nested calls.
 */
package com.cyratia.cyratia.core.fragments;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cyratia.cyratia.core.views.ui.IValidateable;

import java.util.ArrayList;
import java.util.List;

public abstract class ValidatableFragment extends EventBusFragment implements IValidateable {

    /**
     * Last view that failed isValid; a later passing run does not clear it.
     */
    private View mInvalidView;
    /**
     * True while isValid walks the tree; a nested call during that time returns false at once.
     */
    private boolean mIsValidating = false;

    @Override
    public boolean hasChanged() {
        try {
            // A null view adds a null entry that matches neither instanceof test, so hasChanged
            // returns false. A root that is not a ViewGroup throws ClassCastException, caught
            // below, with the same result.
            ViewGroup parent = (ViewGroup) getView();
            List<View> allViews = new ArrayList<>();
            List<View> remainingViews = new ArrayList<>();
            remainingViews.add(parent);
            // remove(0) makes the walk breadth-first: every view at one depth is listed before its
            // children, so "first" means shallowest, then in child order.
            while (remainingViews.isEmpty() == false) {
                View next = remainingViews.remove(0);
                allViews.add(next);
                if (next instanceof ViewGroup) {
                    ViewGroup nextParent = (ViewGroup) next;
                    int childCount = nextParent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        remainingViews.add(nextParent.getChildAt(i));
                    }
                }
            }

            for (View view : allViews) {

                try {
                    if (!(view instanceof IValidateable)) {
                        continue;
                    }
                    boolean hasChanged = ((IValidateable) view).hasChanged();

                    if(hasChanged) {
                        Log.d("ValidatableFragment", "ValidatableFragment: " + view.toString() + " has changed");
                        return true;
                    } else {
                        Log.d("ValidatableFragment", "ValidatableFragment: " + view.toString() + " has not changed");
                    }
                } catch(ClassCastException e) {
                    // do nothing
                }
            }
        } catch(ClassCastException e) {
            // do nothing
        } catch(NullPointerException e) {
            // do nothing
        }
        // Also reached when a caught ClassCastException or NullPointerException, including one
        // thrown by a view's own hasChanged, cut the walk short.
        return false;
    }

    @Override
    public boolean isValid() {
        if(mIsValidating) {
            return false;
        }
        mIsValidating = true;
        try {
            // Same traversal as hasChanged; a null view or a non-ViewGroup root leaves nothing to
            // check and ends in true.
            ViewGroup parent = (ViewGroup) getView();
            List<View> allViews = new ArrayList<>();
            List<View> remainingViews = new ArrayList<>();
            remainingViews.add(parent);
            while (remainingViews.isEmpty() == false) {
                View next = remainingViews.remove(0);
                allViews.add(next);
                if (next instanceof ViewGroup) {
                    ViewGroup nextParent = (ViewGroup) next;
                    int childCount = nextParent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        remainingViews.add(nextParent.getChildAt(i));
                    }
                }
            }

            for (View view : allViews) {
                try {
                    //call isValid on each validateable view in the fragment and stop at the first invalid one
                    if ((view instanceof IValidateable) && !((IValidateable) view).isValid()) {
                        Log.d("ValidatableFragment", "ValidatableFragment: " + view.toString() + " is not valid!");
                        // FOCUS_UP is the direction hint passed to requestFocus.
                        view.requestFocus(View.FOCUS_UP);
                        mInvalidView = view;
                        // Reset before the early return; otherwise every later isValid would
                        // return false.
                        mIsValidating = false;
                        return false;
                    }
                } catch (ClassCastException e) {
                    // do nothing
                }
            }
        } catch(ClassCastException e) {
            // do nothing
        } catch(NullPointerException e) {
            // do nothing
        }
        // Also reached after a swallowed ClassCastException or NullPointerException, so such a
        // failure counts as valid.
        mIsValidating = false;
        return true;
    }

    /**
     * Meaningful only after isValid has returned false at least once.
     */
    protected View getInvalidView() {
        return mInvalidView;
    }
}
