// Stand-in (stubs): the optional API settings of play-services-base (obfuscated in the tree's gms copy); the tree's
// ClientSettings adds their scopes to the client's scopes.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * The scopes one optional API of a client needs.
 */
public final class Illllll {
    public final Set<Scope> Illllllllllllllllllllllllllll;

    public Illllll(Set<Scope> scopes) {
        this.Illllllllllllllllllllllllllll = scopes;
    }
}
