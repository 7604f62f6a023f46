/*
 * Wraps a list of ForumTopic items, created empty on first read, with lookup by position or by id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.ForumTopic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ForumTopics extends Collection implements HasItems {

    List<ForumTopic> items;

    @Override
    public List<ForumTopic> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public ForumTopic get(int position) {
        return items.get(position);
    }

    /**
     * Returns the first topic in list order whose id equals id under Objects.equals, or null if
     * none does.
     */
    public ForumTopic findTopicWithId(String id) {
        for (ForumTopic topic : this.get()) {
            if (Objects.equals(topic.getId(), id)) {
                return topic;
            }
        }
        return null;
    }
}
