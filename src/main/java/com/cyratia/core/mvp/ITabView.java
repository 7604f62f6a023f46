/*
 * Contract for a tab view that supplies a readable screen name.
 */
package com.cyratia.core.mvp;

public interface ITabView {
    String getFriendlyScreenName();
}
