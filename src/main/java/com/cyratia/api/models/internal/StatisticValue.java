/*
 * Declares read access to one statistic: its float value and whether it has one, its identifiers,
 * and text forms chosen by a positional index.
 */
package com.cyratia.api.models.internal;

public interface StatisticValue {
    String getFormattedValue(int positionalIndex);
    String getStatisticId();
    String getPrimaryIndex();
    String getSecondaryIndex();
    float getValue();
    boolean hasValue();
    boolean isWholeNumber();
    String getAsPercentage(int positionalIndex);
}
