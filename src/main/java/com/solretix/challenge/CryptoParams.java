/*
 * Holds a security Provider and a SecureRandom as public fields, each starting as null.
 */
package com.solretix.challenge;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoParams {
	public Provider provider = null;
	public SecureRandom random = null;

	public CryptoParams(Provider provider, SecureRandom random) {
	}
}
