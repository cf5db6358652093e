package com.dalnovel.point;

/**
 * Presenter side of the keyword suggestions both search screens share.
 */
public interface BasePresenterApi extends BasePresenter.PresenterContract {

    void searchKeyword(String keyword);

    void reportRecommendKeyword(String keyword, String chosenKeyword);
}
