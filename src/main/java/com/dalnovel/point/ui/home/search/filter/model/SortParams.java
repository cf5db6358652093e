/*
 * Holds a nullable order-by value and a nullable sort value through plain getters and setters,
 * with no other logic.
 */
package com.dalnovel.point.ui.home.search.filter.model;

public class SortParams {
    private Integer orderBy;
    private Integer sort;

    public Integer getOrderBy() {
        return orderBy;
    }

    public Integer getSort() {
        return sort;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
