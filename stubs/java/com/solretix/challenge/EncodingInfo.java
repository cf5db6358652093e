// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import java.util.Set;

/**
 * The encodings a JOSE header declares critical (null when it declares none).
 */
public final class EncodingInfo {

    public final Set<String> encodings;

    public EncodingInfo(Set<String> encodings) {
        this.encodings = encodings;
    }
}
