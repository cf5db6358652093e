// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a message check: whether it is valid and the names of the fields that failed.
 */
public class ChallengeResponse {

    public boolean valid = true;
    private final List<String> fields = new ArrayList<>();

    public void addField(String name) {
        fields.add(name);
    }

    public boolean isComplete() {
        return valid;
    }

    /** The failed field names, comma separated, as the error detail names them. */
    @Override
    public String toString() {
        return String.join(",", fields);
    }
}
