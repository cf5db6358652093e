/*
 * Empty generic base type, parameterised by a client type and a listener type.
 */
package com.google.android.gms.common.api.internal;

public abstract class ListenerRegistration<A extends com.google.android.gms.common.api.Api.AnyClient, L> {
}
