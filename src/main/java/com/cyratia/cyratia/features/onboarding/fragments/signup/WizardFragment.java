package com.cyratia.cyratia.features.onboarding.fragments.signup;

import android.app.Activity;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

/**
 * Base for the onboarding wizard screens. A screen states whether it wants dark status bar icons
 * (set it in the constructor, e.g. false over an image header); the choice is applied to the host
 * window each time the screen resumes.
 */
public abstract class WizardFragment extends Fragment {

    private boolean statusBarIconsDark = true;

    public boolean getStatusBarIconsDark() {
        return statusBarIconsDark;
    }

    public void setStatusBarIconsDark(boolean statusBarIconsDark) {
        this.statusBarIconsDark = statusBarIconsDark;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // Dark icons are the "light appearance" of the status bar.
            WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(statusBarIconsDark);
        }
    }
}
