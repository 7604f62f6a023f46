/*
 * Contract for views whose title a presenter can set.
 */
package com.cyratia.cyratia.core.mvp;

public interface IToolbarView {
    void setTitle(String title);
}
