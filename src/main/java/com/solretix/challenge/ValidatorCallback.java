/*
 * Callback contract, extending JsonCallback, that receives a ValidationResult plus a user-data
 * string.
 */
package com.solretix.challenge;

import com.dalnovel.point.ValidationResult;

public interface ValidatorCallback extends JsonCallback {
    void onValidated(ValidationResult result, String userData);
}
