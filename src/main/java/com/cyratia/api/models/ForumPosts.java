/*
 * Forum post collection whose list accessor lazily creates an empty list and returns that same
 * mutable instance on every later call.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.ForumPost;

import java.util.ArrayList;
import java.util.List;

public class ForumPosts extends Collection implements HasItems {

    List<ForumPost> items;

    @Override
    public List<ForumPost> get() {
        if (items == null) items = new ArrayList<>();
        return items;
    }

    @Override
    public ForumPost get(int index) {
        return null;
    }
}
