/*
 * A plain holder for an int id and a name under the edtion field names, with getters and setters.
 * Unlike its neighbours, it is not Parcelable.
 */
package com.dalnovel.point.data.cart.entity;

public class MakeUpCategoryBean {

    private int edtionId;
    private String edtionName;

    public int getEdtionId() {
        return this.edtionId;
    }

    public String getEdtionName() {
        return this.edtionName;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public void setEdtionName(String edtionName) {
        this.edtionName = edtionName;
    }
}
