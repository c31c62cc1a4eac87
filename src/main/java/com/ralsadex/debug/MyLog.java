/*
 * Static debug and error logging that passes each tag and message straight to android.util.Log.
 */
package com.ralsadex.debug;

import android.util.Log;

/**
 * Debug log of the project: passes each tag and message on to android.util.Log.
 */
public class MyLog {

	public static void d(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
	}
}
