/*
 * Hosts a Conductor Router inside an activity layout and keeps track of which controller is on
 * top. onCreate attaches the router to the container, installs a change listener that records the
 * top controller's instance id, and sets the subclass's root controller only when the router has
 * none. That id is saved in onSaveInstanceState and read back in onCreate and
 * onRestoreInstanceState, so getCurrentController finds the same controller after recreation.
 */
package com.cyratia.core.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeHandler.ControllerChangeListener;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cyratia.core.R;

@Deprecated
public abstract class BaseConductorActivity extends AppCompatActivity {

    protected static final String TAG = BaseConductorActivity.class.getSimpleName();
    private static final String ARG_CURRENT_CONTROLLER_INSTANCE_ID = "current_controller_instance_id";
    protected Router mRouter;
    private ViewGroup mContainer;
    private String mCurrentControllerInstanceId;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());
        ButterKnife.bind(this);
        // The container must exist in the layout from getContentViewResId, since the router is
        // attached to it next.
        mContainer = findViewById(getContainerResId());
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(ARG_CURRENT_CONTROLLER_INSTANCE_ID)) {
                mCurrentControllerInstanceId = savedInstanceState.getString(ARG_CURRENT_CONTROLLER_INSTANCE_ID);
            }
        }
        mRouter = Conductor.attachRouter(this, mContainer, savedInstanceState);
        mRouter.addChangeListener(new ControllerChangeListener() {
            @Override
            public void onChangeStarted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {
            }

            @Override
            public void onChangeCompleted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {
                // Track the controller now on top
                if (isPush) {
                    // On a push the incoming controller becomes the top; on a pop the id changes
                    // only when a controller is left to show, so popping the last one keeps the
                    // old id.
                    mCurrentControllerInstanceId = to.getInstanceId();
                } else {
                    if (to != null) {
                        mCurrentControllerInstanceId = to.getInstanceId();
                    }
                }
            }
        });
        // After recreation the router restores its own root, so this check keeps a second root
        // from replacing the restored stack; getRootController is called here only on a fresh
        // start.
        if (!mRouter.hasRootController()) {
            changeRootController(getRootController());
        }
    }

    protected int getContentViewResId() {
        return R.layout.activity_conductor_container;
    }

    protected int getContainerResId() {
        return R.id.conductor_container;
    }

    public Controller getCurrentController() {
        // Looks the tracked id up in the router instead of holding a Controller reference, so it
        // still resolves after the router rebuilds its controllers.
        return mRouter.getControllerWithInstanceId(mCurrentControllerInstanceId);
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first; only when it has nothing to handle does the
        // activity's default back behavior run.
        if (!mRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    protected abstract Controller getRootController();

    protected void changeRootController(Controller controller) {
        mRouter.setRoot(RouterTransaction.with(controller).tag(controller.getClass().getName()));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_CURRENT_CONTROLLER_INSTANCE_ID, mCurrentControllerInstanceId);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentControllerInstanceId = savedInstanceState.getString(ARG_CURRENT_CONTROLLER_INSTANCE_ID);
    }
}
