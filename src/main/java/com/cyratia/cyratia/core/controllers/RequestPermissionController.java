package com.cyratia.cyratia.core.controllers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyratia.cyratia.R;

@Deprecated
public abstract class RequestPermissionController extends EventBusController {

    private static final String TAG = "RequestPermissionController";

    /**
     * The request code that onRequestPermissionsResult matches. Another request sent to this
     * controller with the same code would be treated as the contacts result.
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 101;


    protected RequestPermissionController(Bundle args) {
        super(args);
    }

    protected RequestPermissionController() {
        super();
    }

    /**
     * Needs an attached activity. When permission is already held, onPermissionGranted() runs
     * synchronously. Otherwise the result arrives later through onRequestPermissionsResult.
     */
    protected void checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
            Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_CONTACTS)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.import_contacts_permission_explanation);
                builder.setTitle(R.string.import_contacts_permission_title);
                // Label is uppercased. getString gives an empty label when there is no application
                // context.
                builder.setPositiveButton(getString(R.string.global_ok).toUpperCase(),
                    (dialogInterface, i) -> {
                        // The request is made only if the user taps OK. Dismissing the dialog
                        // leads to neither callback.
                        requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS},
                            PERMISSIONS_REQUEST_READ_CONTACTS);
                    });
                builder.show();
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

            } else {

                // No explanation needed, we can request the permission.

                requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        } else {
            //already granted
            onPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        // Results for any other request code are dropped, and no callback runs.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted();
                } else {
                    onPermissionDenied();
                }

            }
            // other 'case' lines to check for other
            // permissions this app might request.
        }
    }

    protected void onPermissionGranted() {
    }

    protected void onPermissionDenied() {
    }
}
