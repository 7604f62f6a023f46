/*
 * Hosts a Conductor router inside an activity and tracks which controller is current. onCreate
 * inflates the layout from getContentViewResId, binds ButterKnife views, attaches the router to
 * the container from getContainerResId, and installs a change listener that records the instance
 * id of the controller each change lands on. That id is written to the saved-state bundle and read
 * back, and getCurrentController resolves it to a controller through the router. Subclasses supply
 * the first screen through getRootController, which is used only when the router has no root yet.
 */
package com.cyratia.cyratia.core.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cyratia.cyratia.R;

@Deprecated
public abstract class BaseConductorActivity extends AppCompatActivity {
    protected static final String TAG = "BaseConductorActivity";
    /**
     * Bundle key under which the current controller's instance id is saved and restored.
     */
    private static final String ARG_CURRENT_CONTROLLER_INSTANCE_ID = "current_controller_instance_id";
    protected Router mRouter;
    private ViewGroup mContainer;
    /**
     * Instance id of the controller last shown. It stays null until the first change completes or
     * a saved value is read back.
     */
    private String mCurrentControllerInstanceId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());

        ButterKnife.bind(this);

        mContainer = findViewById(getContainerResId());

        // Reads the id written by onSaveInstanceState. On a fresh start there is no bundle, so the
        // field stays null.
        if(savedInstanceState != null && savedInstanceState.containsKey(ARG_CURRENT_CONTROLLER_INSTANCE_ID)) {
            mCurrentControllerInstanceId = savedInstanceState.getString(ARG_CURRENT_CONTROLLER_INSTANCE_ID);
        }

        mRouter = Conductor.attachRouter(this, mContainer, savedInstanceState);
        mRouter.addChangeListener(new ControllerChangeHandler.ControllerChangeListener() {
            @Override
            public void onChangeStarted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {
            }

            @Override
            public void onChangeCompleted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {

                // A push always records its destination. On a pop the id is replaced only when
                // there is a controller to land on, so popping to nothing keeps the previous id.
                if(isPush) {
                    mCurrentControllerInstanceId = to.getInstanceId();
                } else {
                    if(to != null) {
                        mCurrentControllerInstanceId = to.getInstanceId();
                    }
                }
            }
        });

        // After recreation the router restores its own back stack from savedInstanceState, so the
        // root is set only when nothing was restored.
        if(!mRouter.hasRootController()) {
            changeRootController(getRootController());
        }
    }

    /**
     * Resolves the tracked id through the router instead of holding a controller reference, so the
     * result follows the router's current stack.
     */
    public Controller getCurrentController() {
        return mRouter.getControllerWithInstanceId(mCurrentControllerInstanceId);
    }

    protected abstract Controller getRootController();

    @Override
    public void onBackPressed() {
        // handleBack returns false when the router has nothing to handle. Only then does the
        // activity's default back behavior run.
        if(!mRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    protected void changeRootController(Controller controller) {
        // The controller's fully qualified class name becomes the transaction tag, so two roots of
        // the same class carry the same tag.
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

        // Runs after onCreate and overwrites the id read there with the same saved value.
        mCurrentControllerInstanceId = savedInstanceState.getString(ARG_CURRENT_CONTROLLER_INSTANCE_ID);
    }

    protected int getContainerResId() {
        return R.id.conductor_container;
    }

    protected int getContentViewResId() {
        return R.layout.activity_conductor_container;
    }

}
