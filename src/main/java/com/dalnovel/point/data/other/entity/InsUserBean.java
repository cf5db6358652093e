/*
 * Holds the id and username strings of one user; it has getters only.
 */
package com.dalnovel.point.data.other.entity;

/**
 * The signed-in Instagram user as the Instagram API returns it.
 */
public class InsUserBean {
    private String id;
    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
