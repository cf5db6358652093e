/*
 * Exposes one shared UTF-8 Charset, looked up by name once at class load.
 */
package com.solretix.challenge;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
