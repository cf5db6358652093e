/*
 * Joins the success, failure and cancel listener types so that one object can take all three
 * callbacks.
 */
package com.google.android.gms.tasks;

interface Illllllllllllllll<T> extends OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
}
