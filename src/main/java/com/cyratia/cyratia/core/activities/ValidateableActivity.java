/*
 * Checks whether the form built in this activity's layout is valid or has changed by walking every
 * view under the content root breadth-first and asking each view that implements IValidateable.
 * isValid and hasChanged share the same traversal, but they stop differently: validation checks
 * all views, while change detection stops at the first changed one. onBackPressed uses hasChanged
 * to decide between a normal back press and a confirmation dialog that can discard the edits.
 */
package com.cyratia.cyratia.core.activities;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.views.ui.IValidateable;

import java.util.ArrayList;
import java.util.List;

public abstract class ValidateableActivity<P extends BasePresenter> extends BaseMVPActivity<P> implements IValidateable {

    /**
     * Set while a validation pass is running, so a nested call to isValid(ViewGroup) returns false
     * at once instead of walking the tree again.
     */
    private boolean mIsValidating;

    @Override
    public boolean isValid() {
        // The first child of android.R.id.content is the root of the layout set by setContentView,
        // so the walk covers only the activity's own views.
        ViewGroup contentView = (ViewGroup)findViewById(android.R.id.content);
        ViewGroup rootView = (ViewGroup)contentView.getChildAt(0);
        return isValid(rootView);
    }

    public boolean isValid(ViewGroup viewGroup) {
        // A call made while a pass is running reports invalid rather than waiting for or sharing
        // the outer result.
        if(mIsValidating){
            return false;
        }

        mIsValidating = true;

        boolean isValid = true;

        try{
            List<View> views = new ArrayList<>();
            // Breadth-first traversal
            List<View> queue = new ArrayList<>();
            queue.add(viewGroup);
            while (!queue.isEmpty()) {
                // Taking from the front of the list makes it a FIFO queue, so views are collected
                // level by level starting with viewGroup itself.
                View element = queue.remove(0);
                views.add(element);
                if (element instanceof ViewGroup) {
                    ViewGroup v = (ViewGroup) element;
                    for (int i=0; i < v.getChildCount(); i++) {
                        queue.add(v.getChildAt(i));
                    }
                }
            }

            // There is no early exit here, so every invalid view is logged and asked for focus.
            // The last invalid view in breadth-first order ends up holding focus.
            for(View view : views){
                try{
                    if(view instanceof IValidateable && !((IValidateable)view).isValid()){
                        Log.d("ValidateableActivity", "ValidateableActivity: " + view.toString() + " is not valid!");
                        view.requestFocus(View.FOCUS_UP);
                        isValid = false;
                    }
                }catch (ClassCastException e){
                }catch (NullPointerException e){
                    // A NullPointerException while checking one view marks the whole form invalid.
                    // A ClassCastException is ignored and leaves the result unchanged.
                    isValid = false;
                }
            }
        }catch (ClassCastException e){
        }catch (NullPointerException e){
        }

        // Both outer exception types are caught above, so this reset is reached after every pass
        // and later calls are not locked out.
        mIsValidating = false;

        return isValid;
    }

    @Override
    public boolean hasChanged() {
        ViewGroup contentView = (ViewGroup)findViewById(android.R.id.content);
        ViewGroup rootView = (ViewGroup)contentView.getChildAt(0);
        return hasChanged(rootView);
    }

    public boolean hasChanged(ViewGroup viewGroup) {
        try{
            List<View> views = new ArrayList<>();
            // Breadth-first traversal
            List<View> queue = new ArrayList<>();
            queue.add(viewGroup);
            while (!queue.isEmpty()) {
                View element = queue.remove(0);
                views.add(element);
                if (element instanceof ViewGroup) {
                    ViewGroup v = (ViewGroup) element;
                    for (int i=0; i < v.getChildCount(); i++) {
                        queue.add(v.getChildAt(i));
                    }
                }
            }

            for(View view : views){
                try{
                    if (view instanceof IValidateable) {
                        if (((IValidateable)view).hasChanged()) {
                            Log.d(ValidateableActivity.class.getSimpleName(), "BaseMVPActivity: " + view.toString() + " has changed");
                            // Returns on the first changed view found in breadth-first order.
                            // Views after it are not checked or logged.
                            return true;
                        } else {
                            Log.d(ValidateableActivity.class.getSimpleName(), "BaseMVPActivity: " + view.toString() + " has not changed");
                        }
                    }
                }catch (ClassCastException e){
                }catch (NullPointerException e){
                    // A NullPointerException while checking a view is treated as a change, so back
                    // navigation asks before leaving.
                    return true;
                }
            }
        }catch (ClassCastException e){
        }catch (NullPointerException e){
        }

        return false;
    }

    /**
     * "Discard" dismisses the dialog and finishes the activity. "Keep editing" only dismisses it,
     * leaving the form as it was.
     */
    public void confirmDiscardDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.global_discard_prompt)
                .setPositiveButton(R.string.global_discard, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    finish();
                })
                .setNegativeButton(R.string.global_keep_editing, (dialogInterface, i) -> dialogInterface.dismiss())
                .create();

        dialog.show();
    }

    /**
     * Without changes this behaves like a normal back press; with changes the activity stays open
     * until the user picks "Discard".
     */
    @Override
    public void onBackPressed() {
        if(hasChanged()){
            confirmDiscardDialog();
        }else{
            super.onBackPressed();
        }
    }
}
