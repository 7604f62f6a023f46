/*
 * Base for wizard steps hosted in a WizardActivity. Each attach configures the shared footer from
 * the step's hasFooter, allowExit and allowSkip answers, shows progress and displays any one-time
 * message left in the wizard's values bundle. Subclasses supply exit handling, progress, back-out
 * dialog texts and endWizard. nextController pushes the following step with horizontal
 * transitions, and buildSendPasswordLink composes a sign-in link URL.
 */
package com.cyratia.cyratia.base;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.cyratia.core.activities.WizardActivity;
import com.cyratia.core.controllers.RequestPermissionController;
import com.cyratia.core.utils.DecoderUtilsKt;
import com.cyratia.core.utils.KeyUtils;
import com.cyratia.core.views.ui.WizardStep;
import com.cyratia.cyratia.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class WizardBaseController extends RequestPermissionController implements WizardStep {
    private static final String TAG = "WizardBaseController";

    /**
     * Key under which a step can leave a message in the shared values bundle, for the next step
     * that attaches to show once.
     */
    public static String WIZARD_MESSAGE = "wizard_message";

    protected WizardBaseController() {
    }

    public abstract boolean allowExit();
    public abstract boolean allowSkip();
    protected abstract void showExitDialog();
    protected abstract int getProgress();
    protected abstract void endWizard();
    public abstract int backOutTitle();
    public abstract int backOutMessage();
    public abstract int backOutPositiveButton();
    public abstract int backOutNegativeButton();
    public abstract boolean hasFooter();

    @Override
    protected void getData() { }

    public void showProgress() {
        showProgress( getProgress() );
    }

    public void showProgress( int progress ) {
        getWizardActivity().getFooterButton().showProgress( progress );
    }

    protected void showMessage( String message ) {
        getWizardActivity().showMessage( message );
    }

    public void showSaving() {getWizardActivity().getFooterButton().showSaving();}

    @Override
    public boolean handleBack() {
        // Back is always consumed: steps that allow exit show their exit dialog, and the others go
        // to the previous step.
        if ( allowExit() ) {
            showExitDialog();
            return true;
        } else {
            onPrevious();
            return true;
        }
    }

    @Override
    protected boolean hasData() {
        return false;
    }

    @Override
    protected void refreshData() { }

    protected WizardActivity getWizardActivity() {
        // The cast assumes the controller is hosted in a WizardActivity; any other host would
        // throw ClassCastException.
        return (WizardActivity) getActivity();
    }

    public Bundle getValues() {
        // Values come from the activity rather than this controller, so steps share data through
        // it.
        return getWizardActivity().getValues();
    }

    protected void nextController( Controller nextController, String nextControllerTag ) {
        // The tag lets the router find this step by name later, and the same kind of horizontal
        // handler animates both push and pop.
        getRouter()
                .pushController(
                        RouterTransaction.with( nextController )
                        .pushChangeHandler( new HorizontalChangeHandler() )
                        .popChangeHandler( new HorizontalChangeHandler() )
                        .tag( nextControllerTag )
        );
    }

    protected void setFooterActionLabelCustom( String label ) {
        getWizardActivity().getFooterButton().setRightActionLabel( label );
    }

    private void setBackButton() {
        // A step that allows exit hides the back button, leaving exit to the back-press dialog.
        if ( allowExit() ) {
            getWizardActivity().getFooterButton().hideBack();
        } else {
            getWizardActivity().getFooterButton().showBack();
        }
    }

    private void setNextSkipButton() {
        if ( allowSkip() ) {
            getWizardActivity().getFooterButton().setRightActionLabel( getString( R.string.wizard_skip ) );
        } else {
            getWizardActivity().getFooterButton().setRightActionLabel( getString( R.string.wizard_next ) );
        }
    }

    @Override
    protected void onAttach( View view ) {
        super.onAttach( view );

        // Each view is null-checked on its own, so a missing footer or coordinator is skipped
        // rather than crashing.
        if ( hasFooter() ) {
            if ( getWizardActivity().getFooterButton() != null ) {
                getWizardActivity().getFooterButton().setVisibility( View.VISIBLE );
            }
            if ( getWizardActivity().getCoordinator() != null ) {
                getWizardActivity().getCoordinator().setVisibility( View.VISIBLE );
            }

            showProgress();
            setBackButton();
            setNextSkipButton();
        } else {
            if ( getWizardActivity().getFooterButton() != null ) {
                getWizardActivity().getFooterButton().setVisibility( View.GONE );
            }
            if ( getWizardActivity().getCoordinator() != null ) {
                getWizardActivity().getCoordinator().setVisibility( View.GONE );
            }
        }

        // Check for messages in wizard and display if necessary
        if ( getValues().containsKey( WIZARD_MESSAGE ) ) {
            showMessage( getValues().getString( WIZARD_MESSAGE ) );
            // Removing the key after showing means the message appears once, not again when this
            // or another step reattaches.
            getValues().remove( WIZARD_MESSAGE );
        }
    }

    protected String buildSendPasswordLink( String emailAddress, String linkPath ) {
        try {
            String decodedTsApiKey = DecoderUtilsKt.toDecodedString( KeyUtils.INSTANCE.getTsApiKey() );
            String encodedEmail = URLEncoder.encode( emailAddress, "UTF-8" );

            String link = linkPath + "?client_id=" + decodedTsApiKey + "&email=" + encodedEmail;

            String redirectUri = new Uri.Builder()
                    .scheme( getString( R.string.deep_link_app_scheme ) )
                    .authority( getString( R.string.startup_host ) )
                    .path( getString( R.string.skip_password_path ) )
                    .build().toString();

            // The redirect URI is assembled from scheme, host and path string resources.
            link += "&redirect_uri=" + redirectUri;

            // URLEncoder turns the space into a plus, so the scope parameter reads read+write.
            String scope = URLEncoder.encode( "read write", "UTF-8" );
            link += "&scope=" + scope;
            return link;
        } catch ( UnsupportedEncodingException e ) {
            Log.e( TAG, "Cannot encode email address" );
            showMessage( getString( R.string.wizard_send_link_not_available ) );
        } catch ( Exception e ) {
            Log.e( TAG, "Cannot find client id key. Make sure key is set in AndroidManifest" );
            showMessage( getString( R.string.wizard_send_link_not_available ) );
        }
        // Only the failure paths reach here: the footer progress is restored and an empty string
        // is returned, so callers must check for empty before using the link.
        showProgress();
        return "";
    }
}
