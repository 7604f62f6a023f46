/*
 * Shows an error screen whose text comes from the intent extra set by newIntent, with one action
 * that sends the user to the team list and closes this screen. onResume reports the screen name to
 * analytics each time it becomes visible.
 */
package com.cyratia.cyratia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyratia.core.CoreApplication;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public class ErrorActivity extends AppCompatActivity {
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_error );

        Toolbar toolbar = findViewById( R.id.toolbar );
        toolbar.setTitle("Awww Snap");
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon( null );

        String errorMessage = getIntent().getStringExtra( EXTRA_ERROR_MESSAGE );

        SlateView slateView = findViewById( R.id.slateView_error );
        slateView.setText( errorMessage );
        slateView.setEmailLinks();
        slateView.setOnActionButtonClickListener( view -> {
            Intent intent = CoreApplication.Companion.getInstance().getIntentForTeamList( this );
            startActivity( intent );
            // finish() after starting the team list keeps this error screen off the back stack, so
            // Back from the team list does not return here.
            finish();
        });

    }

    /**
     * Callers should build the launch intent here so the message lands under EXTRA_ERROR_MESSAGE,
     * the same key onCreate reads back.
     */
    public static Intent newIntent( Context context, String errorMessage ) {
        Intent intent = new Intent( context, ErrorActivity.class );
        intent.putExtra( EXTRA_ERROR_MESSAGE, errorMessage );
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.INSTANCE.setScreenName( "Error View" );
    }
}
