/*
 * Defines a JSON-streamable type that writes itself to any Appendable, formatted by a JSONStyle.
 */
package com.solretix.challenge;

import java.io.IOException;

import net.minidev.json.JSONStreamAware;
import net.minidev.json.JSONStyle;

public interface AppendableWriter extends JSONStreamAware {
	void writeTo(Appendable appendable, JSONStyle jsonWriteOptions) throws IOException;
}
