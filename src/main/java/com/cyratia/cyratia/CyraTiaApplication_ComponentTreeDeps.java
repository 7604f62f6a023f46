/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.cyratia.cyratia;

public final class CyraTiaApplication_ComponentTreeDeps {
}
