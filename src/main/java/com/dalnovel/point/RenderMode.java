/*
 * Three rendering choices: native only, HTML only, or both.
 */
package com.dalnovel.point;

public enum RenderMode {
    NATIVE, HTML, BOTH;
}
