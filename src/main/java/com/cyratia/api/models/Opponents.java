/*
 * Holds the Opponent items of a collection and finds one by id. It is marked deprecated.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Opponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Deprecated
public class Opponents extends Collection implements HasItems {
    private List<Opponent> items;

    @Override
    public List<Opponent> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Opponent get(int index) {
        return items.get(index);
    }

    /**
     * Goes through get(), so an unset list is treated as empty. Returns the first opponent with a
     * matching id (Objects.equals), or null.
     */
    public Opponent findOpponentWithId(String opponentId) {
        for (Opponent opponent : get()) {
            if (Objects.equals(opponent.getId(), opponentId)) {
                return opponent;
            }
        }
        return null;
    }

    public void setItems(List<Opponent> items) {
        this.items = items;
    }
}
