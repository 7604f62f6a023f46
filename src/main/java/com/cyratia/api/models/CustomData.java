package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.CustomDatum;

import java.util.ArrayList;
import java.util.List;

public class CustomData extends Collection implements HasItems {
	private List<CustomDatum> items;

	@Override
	public List<CustomDatum> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
		return items;
	}

    @Override
    public CustomDatum get(int position) {
        return items.get(position);
    }

	/**
	 * Finds corresponding data value with matching field id
	 *
	 * @param id id of field in the data value object
	 * @return {@link CustomDatum} data value with the matching id
	 */
	public CustomDatum getDataByFieldId(String id) {
		// Checks the field instead of calling get(), so an unloaded collection answers null
		// without creating a list.
		if(items == null) {
			return null;
		}
		for (CustomDatum datum : items) {
			// Calls equals on the datum's field id, so every datum needs a non-null custom field
			// id.
			if (datum.getCustomFieldId().equals(id)) {
				return datum;
			}
		}
		return null;

	}
}
