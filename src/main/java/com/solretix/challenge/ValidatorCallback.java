package com.solretix.challenge;

import com.dalnovel.point.ValidateResponse;

public interface ValidatorCallback extends JsonCallback {
    /**
     * Receives the outcome of validation along with a caller-supplied string.
     */
    void onValidated(ValidateResponse result, String userData);
}
