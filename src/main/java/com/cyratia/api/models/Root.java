/*
 * Resolves a link by its rel name, returning the value stored under rel in the inherited links.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasLinks;

public class Root extends Collection implements HasLinks
{
	@Override
	public String getLink(final String rel)
	{
		return links.get(rel);
	}
}
