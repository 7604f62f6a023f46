/*
 * Contract for the recipient picker: on top of loading, container and toolbar behavior, it
 * receives the list items, the checked ids, the connected members, a map from string keys to
 * integers and the team logo.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SelectRecipientsView extends IView, IToolbarView, IBaseContainerView {
    void configureList(List<CollectionListItem> itemList, ArrayList<String> myCheckedValues, List<Member> connectedMembers, Map<String, Integer> contactList, String teamLogo);
}
