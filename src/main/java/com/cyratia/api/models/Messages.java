/*
 * Holds the Message items of a collection and finds a message by id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Messages extends Collection implements HasItems {
    public List<Message> items;

    @Override
    public List<Message> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Message get(int index) {
        return items.get(index);
    }

    /**
     * Returns the first message whose id equals the argument, compared with Objects.equals, or
     * null when none matches.
     */
    public Message findMessageWithId(String messageId) {
        for (Message message : get()) {
            if (Objects.equals(message.getId(), messageId)) {
                return message;
            }
        }
        return null;
    }
}
