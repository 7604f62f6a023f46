/*
 * Deprecated singleton that, on each call, builds a new role.RoleManager for the WATERFALL or
 * FORCE_API data service and returns its getRole Observable for the given id; the Me argument is
 * not used. clear drops the shared instance, so the next getInstance logs and creates a fresh one.
 */
package com.cyratia.core.managers;

import android.util.Log;

import com.cyratia.api.models.Me;
import com.cyratia.core.models.Role;
import com.cyratia.core.services.data.DataServiceType;

import rx.Observable;

@Deprecated
public class RoleManager {

    private static RoleManager sInstance;

    public static RoleManager getInstance() {
        if (sInstance == null) {
            Log.d(RoleManager.class.getSimpleName(), "Roles instance is null");

            sInstance = new RoleManager();
        }

        return sInstance;
    }

    public void clear() {
        sInstance = null;
    }

    public Observable<Role> getRole(Me me, String roleId) {
        com.cyratia.core.managers.role.RoleManager manager = new com.cyratia.core.managers.role.RoleManager(DataServiceType.WATERFALL);
        return manager.getRole(roleId);
    }

    public Observable<Role> getAPIRole(Me me, String roleId) {
        com.cyratia.core.managers.role.RoleManager manager = new com.cyratia.core.managers.role.RoleManager(DataServiceType.FORCE_API);
        return manager.getRole(roleId);
    }
}
