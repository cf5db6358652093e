// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * Cardinal's challenge page (render) types a merchant accepts.
 */
public enum PageType {
    OTP, SINGLE_SELECT, MULTI_SELECT, OOB, HTML
}
