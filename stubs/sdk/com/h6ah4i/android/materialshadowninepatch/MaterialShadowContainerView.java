// Stand-in for h6ah4i's MaterialShadowContainerView (not served here): a frame around its child, drawn with the
// view's own elevation instead of nine-patch shadows.
package com.h6ah4i.android.materialshadowninepatch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class MaterialShadowContainerView extends FrameLayout {
    public MaterialShadowContainerView(Context context) { super(context); }

    public MaterialShadowContainerView(Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public MaterialShadowContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setShadowTranslationZ(float translationZ) { setTranslationZ(translationZ); }

    public void setShadowElevation(float elevation) { setElevation(elevation); }
}
