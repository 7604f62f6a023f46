/*
 * Contract for tab views, each giving a screen name through getFriendlyScreenName.
 */
package com.cyratia.cyratia.core.mvp;

public interface ITabView {

    String getFriendlyScreenName();
}
