/*
 * Builds a list of Data that leaves out entries whose value is null.
 */
package com.cyratia.cyratia.api.models.snapi

fun listOfNotNullData(vararg elements: Data): List<Data> {
	val list = ArrayList<Data>()
	elements.forEach {
		// Only value is checked, and kept entries stay in argument order.
		if (it.value != null)
			list.add(it)
	}
	return list
}
