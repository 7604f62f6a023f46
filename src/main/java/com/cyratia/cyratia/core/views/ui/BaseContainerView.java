package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import com.cyratia.cyratia.R;

/**
 * This class is a wrapper class to standardize displaying loading messages, error messages,
 * or a shown view
 */
@Deprecated
public class BaseContainerView extends ViewFlipper {

  /**
   * Starts at -1, which also equals the cached index of an empty or error view that was never
   * declared.
   */
  private int mCurrentIndex = -1;
  private int mEmptyIndex;
  private int mLoadingIndex;
  private int mContentIndex;
  private int mErrorIndex;

  private View mEmpty;
  private LoadingView mLoading;
  private View mContent;
  private View mError;

  private int mEmptyID;
  private int mContentID;
  private int mErrorID;

  public BaseContainerView(Context context) {
    super(context);
    init(null);
  }

  public BaseContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {

      // Indexes 0, 1, 2 and 4 are positions within R.styleable.BaseContainerView, so they depend
      // on the attribute order declared there.
      TypedArray typedArray =
          this.getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.BaseContainerView);
      mContentID = typedArray.getResourceId(0, -1);
      mEmptyID = typedArray.getResourceId(1, -1);
      mErrorID = typedArray.getResourceId(2, -1);

      boolean isLoading = typedArray.getBoolean(4, false);
      typedArray.recycle();

      if (isLoading) {
        String[] messages = getResources().getStringArray(R.array.thoughts);
        // Math.random() is below 1, so the index is 0 to length-1; with 5 messages, 0 to 4. The
        // thoughts array must not be empty.
        final String message = messages[(int) (messages.length * Math.random())];
        // The loading view is only added in onFinishInflate, so the flip waits until then.
        post(new Runnable() {
          @Override public void run() {
            mLoading.setMessage(message);
            setDisplayedChild(mLoadingIndex);
          }
        });
      }

      setAnimateFirstView(false);
    }

    setMeasureAllChildren(false);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Loading and content views are the most important views that need to be present.
    // Loading Screen will not be displayed unless the container knows to show it. No customization
    // in Loading Screen allowed

    mLoading = new LoadingView(getContext());
    addView(mLoading);

    // Should not be accessed if no ID's were provided
    if (mEmptyID != -1) {
      mEmpty = findViewById(mEmptyID);
      if (mEmpty == null) {
        throw new AssertionError("Empty ID set to null view.");
      }
    }

    // The referenced views must be direct children, or indexOfChild returns -1 for them.
    if (mContentID == -1) {
      throw new AssertionError("Content ID not set for view.");
    } else {
      mContent = findViewById(mContentID);

      if (mContent == null) {
        throw new AssertionError("Content ID set to null view.");
      }
    }

    if (mErrorID != -1) {
      mError = findViewById(mErrorID);

      if (mError == null) {
        throw new AssertionError("Error ID set to null view.");
      }
    }

    // Cache indexes
    cacheIndexes();
  }

  /**
   * @return True for when the content view is currently displayed.</br>
   *         False for any other view.
   */
  public boolean isShowingContent() {
    return mCurrentIndex == mContentIndex;
  }

  /**
   * @return True for when the empty view is currently displayed.</br>
   *         False for any other view.
   */
  public boolean isShowingEmpty() {
    return mCurrentIndex == mEmptyIndex;
  }

  /**
   * @return True for when the loading view is currently displayed.</br>
   *         False for any other view.
   */
  public boolean isShowingLoading() {
    return mCurrentIndex == mLoadingIndex;
  }

  /**
   * @return True for when the error view is currently displayed.</br>
   *         False for any other view.
   */
  public boolean isShowingError() {
    return mCurrentIndex == mErrorIndex;
  }

  /**
   * If the view is not currently being shown, it will show it.
   */
  public void showEmpty() {
    // The index is recorded at once but the flip is posted, so isShowing* reports the requested
    // view before it appears.
    if (!isShowingEmpty()) {
      mCurrentIndex = mEmptyIndex;

      post(new Runnable() {
        @Override public void run() {
          setDisplayedChild(mEmptyIndex);
        }
      });
    }
  }

  /**
   * If the view is not currently being shown, it will show it with a random message.
   */
  public void showLoading() {
    if (!isShowingLoading()) {
      mCurrentIndex = mLoadingIndex;

      post(new Runnable() {
        @Override public void run() {
          String[] messages = getResources().getStringArray(R.array.thoughts);
          String message = messages[(int) (messages.length * Math.random())];
          mLoading.setMessage(message);
          setDisplayedChild(mLoadingIndex);
        }
      });
    }
  }

  /**
   * Shows the loading view with the given message.
   */
  public void showLoading(final String message) {
    // No guard here, so calling again while loading still replaces the message.
    mCurrentIndex = mLoadingIndex;

    post(new Runnable() {
      @Override public void run() {
        mLoading.setMessage(message);
        setDisplayedChild(mLoadingIndex);
      }
    });
  }

  /**
   * Shows the loading view with a saving message.
   */
  public void showSaving() {
    mCurrentIndex = mLoadingIndex;

    post(new Runnable() {
      @Override public void run() {
        mLoading.setMessage(getContext().getString(R.string.global_saving));
        setDisplayedChild(mLoadingIndex);
      }
    });
  }

  /**
   * If the view is not currently being shown, it will show it.
   */
  public void showContent() {
    if (!isShowingContent()) {
      mCurrentIndex = mContentIndex;

      post(new Runnable() {
        @Override public void run() {
          setDisplayedChild(mContentIndex);
        }
      });
    }
  }

  /**
   * If the view is not currently being shown, it will show it.
   */
  public void showError() {
    if (!isShowingError()) {
      mCurrentIndex = mErrorIndex;

      post(new Runnable() {
        @Override public void run() {
          setDisplayedChild(mErrorIndex);
        }
      });
    }
  }

  /**
   * Must run again whenever children are added or removed, since removal shifts the indexes of
   * later children.
   */
  private void cacheIndexes() {
    mEmptyIndex = indexOfChild(mEmpty);
    mLoadingIndex = indexOfChild(mLoading);
    mContentIndex = indexOfChild(mContent);
    mErrorIndex = indexOfChild(mError);
  }

  /**
   * Replaces the content view with the given layout
   */
  public void setContentView(int layoutResId) {
    // A layoutResId of 0 only removes the current content view.
    if (mContent != null) {
      removeView(mContent);
      cacheIndexes();
    }

    if (layoutResId != 0) {
      // Inflated without attaching, then added last, so it ends up after the loading view.
      mContent = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
      addView(mContent);
      cacheIndexes();
    }
  }
}
