package org.syvirex.lib;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileUtils
{
	// deletes a file or a directory with all it holds
	public static boolean delete(File file)
	{
		File[] children = file.listFiles();
		if( children != null )
		{
			for( File child : children )
			{
				delete(child);
			}
		}
		return file.delete();
	}

	// bytes held by a file or a directory tree
	public static long getSize(File file)
	{
		File[] children = file.listFiles();
		if( children == null )
		{
			return file.length();
		}
		long size = 0;
		for( File child : children )
		{
			size += getSize(child);
		}
		return size;
	}

	// bytes free for the app on external storage; StatFs throws IllegalArgumentException on a bad path
	public static long getExternalStorageFreeSpace()
	{
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes();
	}

	public static boolean exist(String path)
	{
		return path != null && new File(path).exists();
	}
}
