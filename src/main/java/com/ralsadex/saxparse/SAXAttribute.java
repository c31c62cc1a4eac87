/*
 * Attribute map of one element, keyed by attribute local name. Debug logs each pair in HashMap key
 * order, which is unspecified.
 */
package com.ralsadex.saxparse;

import com.ralsadex.debug.MyLog;

import java.util.HashMap;
import java.util.Set;

public class SAXAttribute extends HashMap<String,String> {
	
	private static final long serialVersionUID = -7060210544600464482L;
	private static final String TAG = "SAXAttribute";

	public void Debug()
	{
		Set<String> szKeyset = keySet();
		for( String item : szKeyset )
		{
			MyLog.d(TAG, "[" + item + "] = [" + get(item) + "]");
		}
	}
}
