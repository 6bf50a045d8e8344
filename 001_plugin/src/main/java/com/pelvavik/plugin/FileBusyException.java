/*
 * IOException with the fixed message "File busy". BUSY is one shared instance that can be thrown
 * repeatedly.
 */
package com.pelvavik.plugin;

import java.io.IOException;

public class FileBusyException extends IOException {
	public final static FileBusyException	BUSY	= new FileBusyException();
	
	public FileBusyException() {
		super("File busy");
	}

}
