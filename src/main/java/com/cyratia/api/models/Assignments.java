/*
 * Wraps a list of Assignment items, created empty on first read, with lookup by position or by id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Assignment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Assignments extends Collection implements HasItems {
	private List<Assignment> items;


    @Override
	public List<Assignment> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
		return items;
	}

    @Override
    public Assignment get(int position) {
        return items.get(position);
    }

    /**
     * Scans in list order and returns the first assignment whose id equals assignmentId under
     * Objects.equals, so a null id matches a null id; returns null if none match.
     */
    public Assignment findAssignmentWithId(String assignmentId) {
        if (this.get() == null) {
            return null;
        }
        for (Assignment assignment : this.get()) {
            if (Objects.equals(assignment.getId(),assignmentId)) {
                return assignment;
            }
        }
        return null;
    }

}
