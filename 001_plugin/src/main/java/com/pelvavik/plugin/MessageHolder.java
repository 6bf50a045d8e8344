/*
 * Keeps only the error message; the code argument is discarded.
 */
package com.pelvavik.plugin;

public class MessageHolder {
	public final String message;

	public MessageHolder(int errorCodeFromOfs, String errorMessage) {
		this.message = errorMessage;
	}
}
