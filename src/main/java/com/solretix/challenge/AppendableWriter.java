package com.solretix.challenge;

import java.io.IOException;

public interface AppendableWriter extends JsonWritable {
	/**
	 * Writes this value as JSON into the appendable as the options direct; the appendable's
	 * IOException propagates to the caller.
	 */
	void writeTo(Appendable appendable, JsonWriteOptions jsonWriteOptions) throws IOException;
}
