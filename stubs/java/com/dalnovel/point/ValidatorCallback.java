// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

import android.content.Context;

/**
 * Cardinal's validate receiver: gets the result of a step-up (continue) with the server JWT.
 */
public interface ValidatorCallback {

    void onValidated(Context context, ValidationResult result, String serverJwt);
}
