/*
 * Base controller that asks for the contacts read permission and reports the outcome through two
 * overridable hooks. checkContactsPermission calls onPermissionGranted at once when access is
 * already held. Otherwise it requests it, first showing an explanation dialog when the system says
 * a rationale is due, and onRequestPermissionsResult maps the answer for this request code to
 * onPermissionGranted or onPermissionDenied. Both hooks do nothing unless a subclass overrides
 * them.
 */
package com.cyratia.core.controllers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyratia.core.R;

@Deprecated
public abstract class RequestPermissionController extends EventBusController {
    /**
     * Request code linking requestPermissions to the matching branch in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 101;
    private static final String TAG = "RequestPermissionController";

    protected RequestPermissionController() {
        super();
    }

    protected RequestPermissionController(Bundle bundle) {
        super(bundle);
    }

    /**
     * Needs an attached activity, since every check and dialog uses getActivity.
     */
    protected void checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.import_contacts_permission_explanation);
                builder.setTitle(R.string.import_contacts_permission_title);
                // The request is sent only when the user taps OK; leaving the dialog any other way
                // sends nothing and calls neither hook.
                builder.setPositiveButton(getString(R.string.global_ok).toUpperCase(), (dialog, which) ->
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS));
                builder.show();
            }else{
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }else{
            onPermissionGranted();
        }
    }

    protected void onPermissionGranted() {
    }

    protected void onPermissionDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.

        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS:
                // Only the first entry is read because a single permission is requested; an empty
                // result array goes to onPermissionDenied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted();
                } else {
                    onPermissionDenied();
                }
                break;
        }

    }
}
