/*
 * Declares a lookup that turns a role id into an asynchronous stream of Role.
 */
package com.cyratia.core.managers.role;

import com.cyratia.core.models.Role;

import rx.Observable;

@Deprecated
public interface IRoleManager {
    Observable<Role> getRole(String roleId);
}
