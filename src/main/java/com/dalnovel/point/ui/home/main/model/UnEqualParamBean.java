/*
 * Immutable request body of two int ids, fixed at construction and read through getters, extending
 * RequestParams.
 */
package com.dalnovel.point.ui.home.main.model;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Request of the goods of one item of the unequal (mixed-size) home module: its edition and collection.
 */
public class UnEqualParamBean extends RequestParams {
    /**
     * Both ids are final, so every request builds a new object.
     */
    private final int edtionId;
    private final int collectionId;

    public UnEqualParamBean(int edtionId, int collectionId) {
        this.edtionId = edtionId;
        this.collectionId = collectionId;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public int getCollectionId() {
        return collectionId;
    }
}
