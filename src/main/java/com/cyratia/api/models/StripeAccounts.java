/*
 * Holds StripeAccount items with the shared collection fields; get() creates an empty list on
 * first call when none was set.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.StripeAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent Collection object aggregating all StripeAccount Models
 */
public class StripeAccounts extends Collection implements HasItems
{
	@Override
	public List<StripeAccount> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public StripeAccount get(final int position)
	{
		// Indexes the field directly, so it relies on items already being set.
		return items.get(position);
	}

	public List<StripeAccount> items;
}
