/*
 * RequestParams subclass adding one int that is fixed at construction and has no setter. The base
 * constructor runs first, then articleType is stored.
 */
package com.dalnovel.point.data.account.params;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Article list request: the type of article wanted (privacy, return, terms... as the policy screen asks).
 */
public class GetArticleListParams extends RequestParams {
    private int articleType;

    public GetArticleListParams(int articleType) {
        super();
        this.articleType = articleType;
    }

    public int getArticleType() {
        return articleType;
    }
}
