/*
 * Bundles the settings a client connects with: an optional account, the requested scopes, a map of
 * per-API options, a client id, an optional view, the client package and class names, and client
 * options. The constructor stores these and derives one read-only union of the requested scopes
 * and every API option's scopes. A session id is the only field that changes after construction;
 * it stays null until its setter runs. The nested builder gathers a subset of these values and
 * passes fixed defaults for the rest.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.dalnovel.point.ClientOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    /**
     * Session id; null until the setter below is called.
     */
    private Integer Illlllllllllllllllll;
    @javax.annotation.Nullable
    private final Account Illllllllllllllllllllllllllll;
    private final Set<Scope> Illlllllllllllllllllllllllll;
    private final Map<Api<?>, Illllll> Illlllllllllllllllllllllll;
    @javax.annotation.Nullable
    private final View Illlllllllllllllllllllll;
    private final int Illllllllllllllllllllllll;
    private final String Illllllllllllllllllllll;
    private final String Illlllllllllllllllllll;
    private final ClientOptions Illllllllllllllllllll;
    // Requested scopes together with the scopes of every optional API.
    private final Set<Scope> Illllllllllllllllllllllllll;

    public ClientSettings(@javax.annotation.Nullable
    Account account, Set<Scope> scopes, Map<Api<?>, Illllll> apiOptions, int clientId, @javax.annotation.Nullable
    View signInOptions, String clientPackageName, String clientClass, @Nullable
    ClientOptions options, boolean unusedFlag) {
        this.Illllllllllllllllllllllllllll = account;
        // A null scope set becomes an empty set, so callers of the scope getters never see null.
        this.Illlllllllllllllllllllllllll = scopes == null?Collections.emptySet():Collections.unmodifiableSet(scopes);
        // A null map is replaced with an empty one so the loop below can iterate without a null
        // check.
        if(apiOptions == null) {
            apiOptions = Collections.emptyMap();
        }

        this.Illlllllllllllllllllllllll = apiOptions;
        this.Illlllllllllllllllllllll = signInOptions;
        this.Illllllllllllllllllllllll = clientId;
        this.Illllllllllllllllllllll = clientPackageName;
        this.Illlllllllllllllllllll = clientClass;
        // Null options fall back to the default options.
        this.Illllllllllllllllllll = options == null?ClientOptions.DEFAULT:options;
        // The union starts from the requested scopes. For example, requested {a} and one API whose
        // options carry {b, a} give {a, b}.
        HashSet scopesList = new HashSet(this.Illlllllllllllllllllllllllll);
        Iterator iterator = apiOptions.values().iterator();

        while(iterator.hasNext()) {
            // Each map value adds the scopes held in its own field to the union; the HashSet drops
            // duplicates.
            Illllll optionsWrap = (Illllll)iterator.next();
            scopesList.addAll(optionsWrap.Illllllllllllllllllllllllllll);
        }

        this.Illllllllllllllllllllllllll = Collections.unmodifiableSet(scopesList);
    }

    // The given account, or a placeholder default account when none was given.
    public Account Illlllllllllllllllllllllllll() {
        // The placeholder account has the type "com.google", so callers always receive a non-null
        // account.
        return this.Illllllllllllllllllllllllllll != null?this.Illllllllllllllllllllllllllll:new Account("<<default account>>", "com.google");
    }

    /**
     * May be called at any time after construction; the last value written wins.
     */
    public final void Illllllllllllllllllll(Integer sessionId) {
        this.Illlllllllllllllllll = sessionId;
    }

    // Client class name.
    public final String Illlllllllllllllllllll() {
        return this.Illlllllllllllllllllll;
    }

    /**
     * Returns null if the session id was never set.
     */
    public final Integer Illllllllllllllllllllll() {
        return this.Illlllllllllllllllll;
    }

    public final ClientOptions Illlllllllllllllllllllll() {
        return this.Illllllllllllllllllll;
    }

    /**
     * Returns only the requested scopes, without the scopes from the per-API options.
     */
    public Set<Scope> getRequiredScopes() {
        return this.Illlllllllllllllllllllllllll;
    }

    // Client package name.
    public String Illlllllllllllllllllllllll() {
        return this.Illllllllllllllllllllll;
    }

    /**
     * Returns the union built in the constructor.
     */
    public Set<Scope> Illllllllllllllllllllllllll() {
        return this.Illllllllllllllllllllllllll;
    }

    // The given account, possibly null.
    public Account Illllllllllllllllllllllllllll() {
        return this.Illllllllllllllllllllllllllll;
    }

    /**
     * Holds the account, requested scopes, package and class names, and options until build is
     * called.
     */
    public static final class Builder {
        @javax.annotation.Nullable
        private Account Illllllllllllllllllllllllllll;
        private ArraySet<Scope> Illlllllllllllllllllllllllll;
        private String Illlllllllllllllllllllllll;
        private ClientOptions Illllllllllllllllllllllll;
        private String Illllllllllllllllllllllllll;

        public Builder() {
            // Options start at the default, so build never passes null options unless they are
            // replaced.
            this.Illllllllllllllllllllllll = ClientOptions.DEFAULT;
        }

        // Adds required scopes.
        public final Builder Illllllllllllllllllllllllll(Collection<Scope> collection) {
            // The set is created on the first call. If no scopes are ever added, build passes null
            // and the settings end up with an empty scope set.
            if(this.Illlllllllllllllllllllllllll == null) {
                this.Illlllllllllllllllllllllllll = new ArraySet<>();
            }

            // Repeated calls add to the same set, and scopes that are already present are not
            // added twice.
            this.Illlllllllllllllllllllllllll.addAll(collection);
            return this;
        }

        public ClientSettings build() {
            // Builder-made settings have no per-API options, a client id of 0 and no view, so
            // their union of scopes equals the requested scopes.
            return new ClientSettings(this.Illllllllllllllllllllllllllll, this.Illlllllllllllllllllllllllll, null, 0, null, this.Illllllllllllllllllllllllll, this.Illlllllllllllllllllllllll, this.Illllllllllllllllllllllll, false);
        }

        // Sets the client class name.
        public final Builder Illllllllllllllllllllllll(String className) {
            this.Illlllllllllllllllllllllll = className;
            return this;
        }

        public final Builder Illlllllllllllllllllllllll(@Nullable Account account) {
            this.Illllllllllllllllllllllllllll = account;
            return this;
        }

        // Sets the client package name.
        public Builder Illlllllllllllllllllllllllll(String paramString) {
            this.Illllllllllllllllllllllllll = paramString;
            return this;
        }
    }
}
