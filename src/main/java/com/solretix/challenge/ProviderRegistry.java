/*
 * Holds three Provider slots, all null after construction. The public constructor delegates to a
 * private one that passes null for both parent arguments.
 */
package com.solretix.challenge;

import java.security.Provider;

public final class ProviderRegistry extends CryptoParams {
    public Provider provider2 = null;

    public Provider secondaryProvider;
    public Provider tertiaryProvider;

    public ProviderRegistry() {
        this((byte) 0);
        this.secondaryProvider = null;
        this.tertiaryProvider = null;
    }

    private ProviderRegistry(byte marker) {
        super(null, null);
    }
}
