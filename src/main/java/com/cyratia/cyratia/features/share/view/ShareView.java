/*
 * Declares what a share screen's view must do: show a signed-out state, offer a role selector for
 * a list of roles, fill a list from items with sport and team preferences, and set and toggle a
 * text or image preview.
 */
package com.cyratia.cyratia.features.share.view;

import com.cyratia.api.models.Sports;
import com.cyratia.api.models.TeamsPreferences;
import com.cyratia.api.models.internal.Item;
import com.cyratia.core.models.Role;
import com.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.core.mvp.IToolbarView;
import com.cyratia.core.mvp.IView;

import java.util.List;

public interface ShareView extends IView, IBaseContainerView, IToolbarView {

    void showNotLoggedInView();

    void displayRoleSelectorDialog(List<Role> roles);

    void configureList(List<Item> items, Sports sports, TeamsPreferences teamsPreferences);

    /**
     * Setting preview content and showing it are separate calls, so a caller sets the text or
     * image and then controls visibility with the show and hide pair.
     */
    void setPreviewText(String previewText);

    void setPreviewImage(String imageUrl);

    void showPreviewText();

    void hidePreviewText();

    void showPreviewImage();

    void hidePreviewImage();

}
