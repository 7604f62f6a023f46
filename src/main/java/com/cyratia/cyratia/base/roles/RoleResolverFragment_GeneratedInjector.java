/*
 * Declares the single entry point for filling RoleResolverFragment's injected fields.
 */
package com.cyratia.cyratia.base.roles;

public interface RoleResolverFragment_GeneratedInjector {
  void injectRoleResolverFragment(RoleResolverFragment roleResolverFragment);
}
