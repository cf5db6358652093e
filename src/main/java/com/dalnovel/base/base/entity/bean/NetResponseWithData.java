/*
 * Adds the typed payload to the envelope; Gson fills data from the type argument the service
 * method declares.
 */
package com.dalnovel.base.base.entity.bean;

/**
 * The server's reply envelope with its payload: code, message and data.
 */
public class NetResponseWithData<T> extends NetResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
