/*
 * Keeps one process-wide Observable of roles, created lazily by getInstance. setRoles replaces it,
 * and clear drops it, so getRoles returns null until roles are set again.
 */
package com.cyratia.core.services.cache;

import com.cyratia.core.models.Roles;

import rx.Observable;

@Deprecated
public class RolesCache {
    private static RolesCache sInstance = null;

    public static RolesCache getInstance() {
        if (sInstance == null) {
            sInstance = new RolesCache();
        }

        return sInstance;
    }

    private Observable<Roles> mRoles;

    public Observable<Roles> getRoles() {
        return mRoles;
    }

    public void setRoles(Observable<Roles> roles) {
        mRoles = roles;
    }

    public void clear() {
        mRoles = null;
    }
}
