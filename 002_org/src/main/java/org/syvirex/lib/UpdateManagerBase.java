package org.syvirex.lib;

public class UpdateManagerBase
{
	// data transfer from the old data dir to external storage: 1 = to do
	public static String transferSrcDir = null;
	public static String transferDstDir = null;
	public static int transferState = 0;
}
