/*
 * Operations the search result screen asks of its presenter: a fresh search, re-sorting, price
 * filtering, paging, and reading the current price bounds.
 */
package com.dalnovel.point.ui.home.search.result;

import com.dalnovel.point.BasePresenterApi;

public interface SearchResultContract extends BasePresenterApi {
    void loadNextPage(final String keyword);

    Double getStartPrice();

    Double getEndPrice();

    void sortBy(String keyword, int sort, int orderBy);

    void filterByPrice(String keyword, double startPrice, double endPrice);

    void search(String keyword);
}
