// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * Cardinal's action code of a validation result.
 */
public enum ValidationStatus {
    /**
     * Only ERROR and TIMEOUT exist here; Cardinal's action codes also include SUCCESS, NOACTION,
     * FAILURE and CANCEL.
     */
    ERROR, TIMEOUT
}
