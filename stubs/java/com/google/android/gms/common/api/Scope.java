// Stand-in (stubs): com.google.android.gms.common.api.Scope of play-services-basement (no Play services AAR is built).
package com.google.android.gms.common.api;

import android.os.Parcelable;

/**
 * An OAuth scope a Google API asks for; parcels are read by the tree's creator.
 */
public final class Scope {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR = new Illlllllllllllllll();

    final int version;
    private final String scopeUri;

    /**
     * Package-private here, whereas Play services has a public Scope(String) constructor.
     */
    Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }
}
