/*
 * Decides whether every encoding named in an EncodingInfo is accepted: the built-in "b64"
 * identifier always passes, and any other must be in allowedEncodings.
 */
package com.solretix.challenge;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class EncodingChecker {
	public Set<String> allowedEncodings = Collections.emptySet();

	private static final Set<String> BASE_IDS = Collections.singleton("b64");

	public final boolean acceptsEncodings(EncodingInfo encodingInfo) {
		// A null list has nothing to check and is accepted, and an empty list also falls through
		// to true.
		if (encodingInfo.encodings == null) {
			return true;
		}
		Iterator<String> iterEncodings = encodingInfo.encodings.iterator();
		while (iterEncodings.hasNext()) {
			String encoding = iterEncodings.next();
			boolean baseEncoding = BASE_IDS.contains(encoding);
			if (!baseEncoding && !Collections.unmodifiableSet(allowedEncodings).contains(encoding)) {
				return false;
			}
		}
		return true;
	}
}
