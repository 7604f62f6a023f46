/*
 * Holds the class-name string used as the lazy map key for the KeyModule flag binding.
 */
package com.cyratia.cyratia.base.roles;

public final class RoleResolverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.base.roles.RoleResolverViewModel";

  static RoleResolverViewModel keepFieldType;
}
