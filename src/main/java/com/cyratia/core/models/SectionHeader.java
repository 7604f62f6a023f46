/*
 * Empty marker interface that declares no methods for implementors to provide.
 */
package com.cyratia.core.models;

public interface SectionHeader {}
