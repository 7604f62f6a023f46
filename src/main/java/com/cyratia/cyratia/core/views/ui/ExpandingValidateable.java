package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for instances where the user can add any number of {@link ValidationTextInputLayout}s
 * and is dependent on the previous input layout to create a new one
 */
public abstract class ExpandingValidateable<T extends Identifiable> extends LinearLayout implements IValidateable {
  /**
   * A value of -1 means no limit.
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

  public ExpandingValidateable(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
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

  public void setItems(List<T> items) {
    for (int i = 0; i < items.size(); i++) {
      createItemView(items.get(i));
    }

    // Adds one trailing blank item so there is always an empty field to type into. With max 3, a
    // blank is added only while fewer than 3 views exist.
    if (getChildCount() < mMaxNumber || mMaxNumber == -1) {
      createItemView(createItem());
    }
  }

  private void createItemView(final T item) {
    final ValidationTextInputLayout itemView = getItemView(item);
    itemView.setTag(item);
    itemView.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
      @Override public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
        // The first character typed into an empty field: append a new blank field below it, within
        // the maximum.
        if (s.length() == 0 && after > 0) {
          updateItemView(itemView);

          if (getChildCount() < mMaxNumber || mMaxNumber == -1) {
            addItem(createItem());
          }
        }
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override public void onAfterTextChanged(Editable s) {
        updateItemView(itemView);

        if (s.length() == 0) {
          clearEmptyItemViews();
        }
      }
    });

    addView(itemView);
  }

  public void removeAllItemViews() {
    removeAllViews();
  }

  //Called when an item is clicked
  protected abstract void onItemClicked(T item);

  //Defines how you create the item
  protected abstract T createItem();

  //Defines the changes made to the UI based on the input
  protected abstract void updateItemView(ValidationTextInputLayout item);

  //Creates the input view for the given item
  protected abstract ValidationTextInputLayout getItemView(T item);

  //Returns the list of items that have been changed
  public abstract List<T> getChangedItems();

  protected void removeItemView(T item) {
    ValidationTextInputLayout itemViewToRemove = (ValidationTextInputLayout) findViewWithTag(item);

    // Only items with an identifier are recorded as deleted; new items with an empty identifier
    // are dropped without a trace.
    if (!item.getIdentifier().isEmpty()) {
      mDeletedItems.add(item);
      mItemDeleted = true;
    }

    if (itemViewToRemove != null) {
      // The last remaining view is cleared and given a new item instead of being removed, so one
      // input always stays.
      if ((getChildCount() - 1) <= 0) {
        itemViewToRemove.setText("");
        itemViewToRemove.setTag(createItem());
      } else {
        removeView(itemViewToRemove);
      }
    }

    updateRequired();
  }

  private void updateRequired() {
    // Makes sure only as many items required as required
    if (mMinNumber > 0) {
      for (int i = 0; i < this.getChildCount(); i++) {
        try {
          ValidationTextInputLayout layout = (ValidationTextInputLayout) this.getChildAt(i);
          // Views at index 0 up to mMinNumber exclusive are marked required; with mMinNumber 2
          // that is indices 0 and 1.
          if (i < mMinNumber) {
            layout.isRequired(true, mRequiredError);
          } else {
            layout.isRequired(false);
          }
        } catch (Exception e) {

        }
      }
    }
  }

  // Clears away the extra empty item views User may have clicked on/left blank
  private void clearEmptyItemViews() {
    ValidationTextInputLayout firstEmptyItemView = null;
    for (int i = 0; i < this.getChildCount(); i++) {
      if (this.getChildAt(i) instanceof ValidationTextInputLayout) {
        ValidationTextInputLayout itemView = (ValidationTextInputLayout) this.getChildAt(i);
        T item = (T) itemView.getTag();
        // itemView.toString() is taken as the field's text. The first empty new item is kept;
        // other empty new items are removed. Items with an identifier are never removed here.
        if (firstEmptyItemView == null && itemView.toString().isEmpty() && item.getIdentifier().isEmpty()) {
          firstEmptyItemView = itemView;
        }
        if (itemView.toString().isEmpty() && itemView != firstEmptyItemView && item.getIdentifier().isEmpty()) {
          removeItemView(item);
        }
      }
    }
  }

  @Override public boolean hasChanged() {

    // Any deletion counts as a change, even if an equal item was added again.
    if (mItemDeleted) {
      return true;
    }

    for (int i = 0; i < getChildCount(); i++) {
      ValidationTextInputLayout childLayout = (ValidationTextInputLayout) this.getChildAt(i);
      if (childLayout != null && childLayout.hasChanged()) {
        return true;
      }
    }

    return false;
  }

  @Override public boolean isValid() {
    boolean valid = true;

    for (int i = 0; i < getChildCount(); i++) {
      ValidationTextInputLayout childLayout = (ValidationTextInputLayout) this.getChildAt(i);
      if (childLayout != null && !childLayout.isValid()) {
        valid = false;
        break;
      }
    }

    return valid;
  }

  public void setRequiredError(String error) {
    mRequiredError = error;
  }

  public List<T> getDeletedItems() {
    // Returns the internal list itself, so changes made by the caller affect this view.
    return mDeletedItems;
  }
}
