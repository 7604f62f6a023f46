/*
 * A vertical list of ValidationTextInputLayout rows, one per item, that grows and shrinks as the
 * user types. When an empty row receives its first characters, a new blank row is appended unless
 * the maximum is reached. When a row is cleared, the extra blank rows are removed. Subclasses
 * supply new items, row views and the changed items through the abstract hooks. Removed items with
 * a non-empty identifier are kept in mDeletedItems and make hasChanged report true.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandingValidateable <T extends Identifiable> extends LinearLayout implements IValidateable {
    /**
     * -1 means no limit for both bounds.
     */
    protected int mMaxNumber = -1;
    protected int mMinNumber = -1;
    private boolean mItemDeleted = false;
    protected ArrayList<T> mDeletedItems = new ArrayList<>();
    private String mRequiredError = "";

    public ExpandingValidateable(Context context) {
        super(context);
        init(context, null, -1);
    }

    public ExpandingValidateable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public ExpandingValidateable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(VERTICAL);
    }

    public void setMaxNumber(int maxNumber) {
        mMaxNumber = maxNumber;
    }

    public void setMinNumber(int minNumber) {
        mMinNumber = minNumber;
        updateRequired();
    }

    public void addItem(T item) {
        createItemView(item);
    }

    /**
     * Rows are appended after any existing children, then one blank row is added if there is still
     * room. Example: with max 3 and two items, there are 2 children, 2 < 3, so a third blank row
     * is added. With three items, no blank row is added. Required flags are not applied here; only
     * setMinNumber and removeItemView apply them.
     */
    public void setItems(List<T> items) {
        for(int i=0; i < items.size(); i++) {
            createItemView(items.get(i));
        }

        if(getChildCount() < mMaxNumber || mMaxNumber == -1){
            createItemView(createItem());
        }
    }

    /**
     * The item is stored as the row's tag, which removeItemView and clearEmptyItemViews use to map
     * a row back to its item.
     */
    private void createItemView(T item) {
        final ValidationTextInputLayout itemView = getItemView(item);
        itemView.setTag(item);
        itemView.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
                // This fires only when an empty field is about to get text, for example the first
                // keystroke or a paste into a blank row, so typing more into a filled row adds no
                // new rows.
                if(s.length() == 0 && after > 0) {
                    updateItemView(itemView);
                    if(getChildCount() < mMaxNumber || mMaxNumber == -1){
                        addItem(createItem());
                    }
                }
            }

            @Override
            public void onAfterTextChanged(Editable s) {
                updateItemView(itemView);
                if(s.length() == 0) {
                    clearEmptyItemViews();
                }
            }
        });

        addView(itemView);
    }

    public void removeAllItemViews() {
        removeAllViews();
    }

    /**
     * Only items with a non-empty identifier are recorded as deleted. Blank rows made by
     * createItem are not.
     */
    protected void removeItemView(T item) {
        ValidationTextInputLayout itemView = (ValidationTextInputLayout) findViewWithTag(item);
        if(!item.getIdentifier().isEmpty()) {
            mDeletedItems.add(item);
            mItemDeleted = true;
        }

        if(itemView != null) {
            // The last remaining row is never removed. It is cleared and retagged with a fresh
            // item, so the list always keeps one input.
            if(getChildCount()-1 <= 0) {
                itemView.setText("");
                itemView.setTag(createItem());
            } else {
                removeView(itemView);
            }
        }
        updateRequired();
    }

    /**
     * Only the first mMinNumber children are marked required, with mRequiredError as the message.
     * Children that fail the cast are skipped by the empty catch.
     */
    private void updateRequired(){
        if (mMinNumber > 0){
            for (int i = 0; i < getChildCount(); i++){
                try{
                    ValidationTextInputLayout validationTextInputLayout = (ValidationTextInputLayout) getChildAt(i);
                    if (i < mMinNumber){
                        validationTextInputLayout.isRequired(true, mRequiredError);
                    }else{
                        validationTextInputLayout.isRequired(false);
                    }
                }catch (Exception e){
                    // fail silently
                }
            }
        }
    }

    protected abstract T createItem();

    protected abstract ValidationTextInputLayout getItemView(T item);

    protected abstract void updateItemView(ValidationTextInputLayout itemView);

    protected abstract void onItemClicked(T item);
    
    /**
     * The first row whose toString() and identifier are both empty is kept as the blank entry row.
     * Every later row that matches is removed through removeItemView.
     */
    private void clearEmptyItemViews() {
        ValidationTextInputLayout emptyInputView = null;
        for(int i=0; i < getChildCount(); i++) {
            if(getChildAt(i) instanceof ValidationTextInputLayout) {
                final ValidationTextInputLayout itemView = (ValidationTextInputLayout) getChildAt(i);
                T item = (T) itemView.getTag();
                if(emptyInputView == null && itemView.toString().isEmpty() && item.getIdentifier().isEmpty()) {
                    emptyInputView = itemView;
                }

                if(itemView.toString().isEmpty() && itemView != emptyInputView && item.getIdentifier().isEmpty()) {
                    removeItemView(item);
                }
            }
        }
    }

    /**
     * Once an item has been deleted, the list counts as changed even if the remaining rows are
     * unchanged. This class does not reset that flag.
     */
    @Override
    public boolean hasChanged() {
        if(mItemDeleted) {
            return true;
        }

        for (int i = 0; i < getChildCount(); i++) {
            ValidationTextInputLayout itemView = (ValidationTextInputLayout) getChildAt(i);
            if(itemView != null) {
                if(itemView.hasChanged()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false at the first invalid row. An empty list counts as valid.
     */
    @Override
    public boolean isValid() {
        for (int i = 0; i < getChildCount(); i++) {
            ValidationTextInputLayout itemView = (ValidationTextInputLayout) getChildAt(i);
            if(itemView != null) {
                if(!itemView.isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setRequiredError(String requiredError){
        mRequiredError = requiredError;
    }

    public abstract List<T> getChangedItems();

    /**
     * Returns the internal list itself, so changes made by the caller affect this view.
     */
    public List<T> getDeletedItems() { return mDeletedItems; }
}
