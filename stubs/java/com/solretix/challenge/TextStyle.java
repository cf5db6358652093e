// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * Text customization of the challenge screen's selection controls (radio buttons, check boxes).
 */
public class TextStyle extends Mm {
}
