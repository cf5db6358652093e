/*
 * Holds the fields of one protocol message, with fixed defaults for category, type and error code;
 * constructors set only the payload.
 */
package com.solretix.challenge;

public final class ProtocolMessage {
	public String messageCategory = "C";
	public String messageType = "CRes";
	public String errorCode = "Erro";
	public String errorType = "";
	public String errorDescription = "";
	public String errorComponent = "";
	public String payload;
	public String sdkTransId;
	public String threeDsServerTransId;
	public String version;

	public ProtocolMessage(char[] payload) {
		// The char array's contents become a new String before delegating.
		this(new String(payload));
	}

	public ProtocolMessage(String payload) {
		this.payload = payload;
	}
}
