/*
 * Paging counts read from JSON through their snake_case names.
 */
package com.cyratia.api.models.internal;

import com.google.gson.annotations.SerializedName;

public class PageInfo {
    @SerializedName("total_items")
    private int mTotalItems;

    @SerializedName("page_size")
    private int mPageSize;

    @SerializedName("page_number")
    private int mPageNumber;

    public int getTotalItems() {
        return mTotalItems;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    /**
     * Uses integer division: 45 items in pages of 20 gives 2, so page 1 reports more and page 2
     * does not. pageSize must be non-zero.
     */
    public boolean hasMore() {
        return this.getPageNumber() < this.getTotalItems() / this.getPageSize();
    }
}
