// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.service;

/**
 * A page of a query: bound from the request parameters currentPage and pageSize; the query fills
 * totalCount.
 */
public class Page {

    private int currentPage = 1;

    private int pageSize = 10;

    private long totalCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
