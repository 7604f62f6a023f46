/*
 * Argument key for the forum topic id, equal to the query parameter name the deep link resolver
 * reads.
 */
package com.cyratia.cyratia.features.forum

const val ARG_TOPIC = "topic_id"
