// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * Cardinal's init receiver: told when session set-up completes (with the session id) or fails.
 */
public interface ValidationListener {

    void onSetupCompleted(String sessionId);

    void onValidated(ValidationResult result, String serverJwt);
}
