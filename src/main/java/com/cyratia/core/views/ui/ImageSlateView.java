/*
 * A slate view with an icon: init inflates its own layout, binds the child views into the fields
 * it inherits, reads the slate attributes and hands the results to the inherited title, text and
 * action-button setters.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public class ImageSlateView extends SlateView {

	private ImageView mIcon;

	public ImageSlateView(Context context) {
		super(context);
	}

	public ImageSlateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageSlateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init(Context context, AttributeSet attrs, int defStyle) {
		// With this as root the layout is attached and this view is returned, so v is this view.
		View v = inflate(context, R.layout.include_image_slate_view, this);

		mIcon = (ImageView) v.findViewById(R.id.slate_view_icon);
		mTitle = (FontTextView) v.findViewById(R.id.slate_view_title);
		mText = (FontTextView) v.findViewById(R.id.slate_view_text);
		mActionButton = (Button) v.findViewById(R.id.slate_view_button);
		mAdditionalContentWrapper = (RelativeLayout) v.findViewById(R.id.slate_view_addition_content_wrapper);
		mAdditionalContent = (FrameLayout) v.findViewById(R.id.slate_view_addition_content);

		// Defaults used without attributes; the three setters below run either way, with null or
		// false.
		String titleResourceName = null;
		String textResourceName = null;
		boolean hasActionButton = false;
		String actionButtonResourceName = null;

		if (attrs != null) {
			TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.SlateView);
			int iconResourceId = a.getResourceId(R.styleable.SlateView_slateIcon, 0);
			// 0 means no icon attribute, leaving the layout's image unchanged.
			if (iconResourceId != 0) {
				setIcon(iconResourceId);
			}
			titleResourceName = a.getString(R.styleable.SlateView_slateTitle);
			textResourceName = a.getString(R.styleable.SlateView_slateText);
			hasActionButton = a.getBoolean(R.styleable.SlateView_slateHasActionButton, false);
			if (hasActionButton) {
				// Button text is read only when the button is requested; otherwise null is passed
				// on.
				actionButtonResourceName = a.getString(R.styleable.SlateView_slateActionButtonText);
			}
			a.recycle();
		}

		setTitle(titleResourceName);
		setText(textResourceName);
		setActionButton(hasActionButton, actionButtonResourceName);
	}

	/**
	 * mIcon is bound in init, so this needs init to have run.
	 */
	public void setIcon(final int resourceId) {
		mIcon.setImageResource(resourceId);
	}
}
