/*
 * Lets a fragment report whether its form has changed, or is valid, by asking every IValidateable
 * view in its layout. Both checks walk the view tree breadth first from the root returned by
 * getView, using a list as a queue. They then test the collected views in that order and stop at
 * the first match. isValid records the first invalid view for getInvalidView and uses a flag to
 * refuse nested calls.
 */
package com.cyratia.core.fragments;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cyratia.core.views.ui.IValidateable;

import java.util.ArrayList;
import java.util.List;

public abstract class ValidatableFragment extends EventBusFragment implements IValidateable {

    private View mInvalidView;
    /**
     * Set while isValid walks the tree. A nested isValid call made during that walk returns false
     * at once instead of walking again.
     */
    private boolean mIsValidating = false;

    @Override
    public boolean hasChanged() {

        try {
            // If the view is gone, getView returns null, the first getChildCount throws
            // NullPointerException, and the outer catch makes hasChanged return false.
            final ViewGroup within = (ViewGroup) getView();
            final List<View> allViews = new ArrayList<>();
            final List<View> unchecked = new ArrayList<>();

            View currentView;
            ViewGroup currentVG;
            int i, count;

            unchecked.add(within);

            while (!unchecked.isEmpty()) {
                // Removing from the front makes this breadth first: the root, then its children,
                // then their children, so shallower views are checked first.
                currentView = unchecked.remove(0);
                allViews.add(currentView);
                // Views that are not ViewGroups have no children to queue, but they were already
                // added to allViews above.
                try {
                    currentVG = (ViewGroup) currentView;
                } catch (final ClassCastException ignore) {
                    continue;
                }
                count = currentVG.getChildCount();

                for (i = 0; i < count; i++) {
                    unchecked.add(currentVG.getChildAt(i));
                }
            }

            IValidateable v;
            for (final View view : allViews) {
                try {
                    v = (IValidateable) view;

                    if (v.hasChanged()) {
                        Log.d("ValidatableFragment", "ValidatableFragment: " + view.toString() + " has changed");
                        return true;

                    } else {
                        Log.d("ValidatableFragment", "ValidatableFragment: " + view.toString() + " has not changed");
                    }
                } catch (final ClassCastException ignore) {
                    // not a validatable item
                }
            }
        } catch (final ClassCastException | NullPointerException ignore) {
            // Just in case a validation occurs after view has been destroyed
        }

        return false;
    }

    @Override
    public boolean isValid() {

        if (mIsValidating) {
            return false;
        }

        mIsValidating = true;

        try {
            // With no view, the walk throws and the outer catch skips to the end, so isValid
            // returns true.
            final ViewGroup within = (ViewGroup) getView();
            final List<View> allViews = new ArrayList<>();
            final List<View> unchecked = new ArrayList<>();

            View currentView;
            ViewGroup currentVG;
            int i, count;

            unchecked.add(within);

            while (!unchecked.isEmpty()) {
                currentView = unchecked.remove(0);
                allViews.add(currentView);
                try {
                    currentVG = (ViewGroup) currentView;
                } catch (final ClassCastException ignore) {
                    continue;
                }
                count = currentVG.getChildCount();

                for (i = 0; i < count; i++) {
                    unchecked.add(currentVG.getChildAt(i));
                }
            }

            IValidateable v;
            for (final View view : allViews) {
                try {
                    v = (IValidateable) view;

                    if (!v.isValid()) {
                        Log.d("ValidatableFragment", "ValidatableFragment: " + view.toString() + " is not valid!");
                        // The first invalid view in breadth-first order receives focus and is kept
                        // for getInvalidView. A later successful call leaves it unchanged.
                        view.requestFocus(View.FOCUS_UP);
                        mInvalidView = view;
                        // The flag is cleared on each return path, including after a caught
                        // exception, so later calls are not blocked.
                        mIsValidating = false;
                        return false;
                    }
                } catch (final ClassCastException ignore) {
                    // not a validatable item
                }
            }
        } catch (final ClassCastException | NullPointerException ignore) {
            // Just in case a validation occurs after view has been destroyed
        }

        mIsValidating = false;
        return true;
    }

    protected View getInvalidView() {
        return mInvalidView;
    }
}
