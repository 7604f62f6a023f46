/*
 * Named, ordered group of statistics for a team, built from an existing item whose data, links and
 * commands it shares. Its position has no fallback.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class StatisticGroup extends Item {

    public StatisticGroup(Item item) {
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    private static final String TEAM_ID = "team_id";

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    private static final String NAME = "name";

    public String getName() {
        return data.get(NAME);
    }

    private static final String POSITION = "position";

    public int getPosition() {
        // A missing or non-numeric position throws NumberFormatException rather than returning a
        // sentinel.
        return Integer.valueOf(data.get(POSITION));
    }

}
