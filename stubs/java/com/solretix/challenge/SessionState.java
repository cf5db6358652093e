// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * How far a Cardinal session has got.
 */
public enum SessionState {
    New, InitStarted, InitCompleted, Validated
}
