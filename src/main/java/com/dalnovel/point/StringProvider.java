/*
 * Id-keyed template strings; containsId tells whether getString has an entry for the id.
 */
package com.dalnovel.point;

/**
 * Looks up template strings by id; {@link StringLoader} answers from its built-in table first.
 */
public interface StringProvider {
    boolean containsId(int id);

    String getString(int id);
}
