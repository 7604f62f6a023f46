/*
 * Argument key under which the fragment reads its ImportDataSource.
 */
package com.cyratia.cyratia.features.roster.imports

const val ARG_DATA_SOURCE = "arg_data_source"
