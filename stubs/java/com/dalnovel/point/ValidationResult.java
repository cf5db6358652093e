// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * Cardinal's validate response: the action code and the error behind it.
 */
public class ValidationResult {

    private final ValidationStatus actionCode;
    private final CardinalError error;

    public ValidationResult(ValidationStatus actionCode, CardinalError error) {
        this.actionCode = actionCode;
        this.error = error;
    }

    public ValidationStatus getActionCode() {
        return actionCode;
    }

    public CardinalError getError() {
        return error;
    }
}
