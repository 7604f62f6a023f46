package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.BatchInvoicesAggregate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BatchInvoicesAggregates extends Collection implements HasItems {
    private List<BatchInvoicesAggregate> items;

    /**
     * Creates the list lazily so callers and the lookup below never see null.
     */
    @Override
    public List<BatchInvoicesAggregate> get() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    /**
     * Reads the field directly, so get() or deserialization must have set the list first.
     */
    @Override
    public BatchInvoicesAggregate get(int position) {
        return items.get(position);
    }

    /**
     * Finds a team with matching id in the list of Batch invoices
     *
     * @param id id of team in the invoice
     * @return {@link BatchInvoicesAggregate} Invoice of the team with the matching id
     */
    public BatchInvoicesAggregate findTeamWithId(String id) {
        // Matches by team id, not the aggregate's own id. Returns the first hit, or null when
        // nothing matches or the list is empty.
        for (BatchInvoicesAggregate batchInvoicesAggregate : this.get()) {
            if (Objects.equals(batchInvoicesAggregate.getTeamId(), id)) {
                return batchInvoicesAggregate;
            }
        }
        return null;
    }
}
