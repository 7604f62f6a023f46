/*
 * Contract for a view whose toolbar title is set from a string.
 */
package com.cyratia.core.mvp;

public interface IToolbarView {

    void setTitle(String title);
}
