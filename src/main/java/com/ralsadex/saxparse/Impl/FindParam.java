/*
 * Parses a target of the form a/b/c@name:value into path segments and an optional attribute name
 * and value. It also holds a cursor into the segments, which DefaultVisitor moves forward on a
 * name match and back when a subtree fails. IsFinish reports that every segment has been matched.
 */
package com.ralsadex.saxparse.Impl;

import com.ralsadex.debug.MyLog;

public class FindParam {
	
	public FindParam(String url)
	{
		Init(url);
	}
	
	public String GetAttrName()
	{
		return m_szAttrName;
	}
	
	public String GetAttrValue()
	{
		return m_szAttrValue;
	}
	
	public String GetCurrentPath()
	{
		// Gives null when the cursor is past the last segment or when no segments were parsed, so
		// no node name can match.
		return GetUrlByIndex(GetCurrent());
	}
	
	public boolean IsFinish()
	{
		MyLog.d(TAG, "cur=" + GetCurrent());
		MyLog.d(TAG, "len=" + m_szUrl.length);
		if( GetCurrent() == m_szUrl.length )
		{
			return true;
		}
		return false;
	}
	
	public int IncCurrent()
	{
		// The cursor only changes here and in DecCurrent, and DefaultVisitor pairs each increment
		// with a decrement when the search fails below that node.
		return ++ m_nCurrent;
	}
	
	public int DecCurrent()
	{
		return -- m_nCurrent;
	}
	
	public void Debug()
	{
		for( String str : m_szUrl )
		{
			MyLog.d(TAG, "str=" + str);
		}
		MyLog.d(TAG, "m_szAttrName=" + m_szAttrName);
		MyLog.d(TAG, "m_szAttrValue=" + m_szAttrValue);
	}
	
	private void Print(String[] str)
	{
		if( str != null )
		{
			for( int i = 0; i < str.length; i ++ )
			{
				MyLog.d(TAG, i + "=" + str[i] + "[[[");
			}
		}
		else
		{
			return;
		}
	}
	
	/*
	 * 路径格式: a/b/c@属性名:属性值
	 */
	private void Init(String target)
	{
		String[] szTemp = null;
		String[] szValue = null;
		
		if( target == null )
		{
			return ;
		}
		
		szTemp = target.split(SPLIT_ATTR_FLAG);
		// A target with two or more @ signs keeps m_szUrl null, so nothing is found.
		if( szTemp.length > 2 )
		{
			return ;
		}
		// Example: a/b@id:1 gives segments [a, b], name id and value 1. A leading slash would add
		// an empty first segment, which is why SAXNode strips it first.
		m_szUrl = szTemp[0].split(SPLIT_PATH_FLAG);
		Print(m_szUrl);
		
		if( szTemp.length == 2 )
		{
			// If the attribute part lacks exactly one colon, both attribute fields stay null and
			// only the path decides the match.
			szValue = szTemp[1].split(SPLIT_VALUE_FLAG);
			if( szValue.length == 2 )
			{
				m_szAttrName = szValue[0];
				m_szAttrValue = szValue[1];
			}
			else 
			{
				return;
			}
		}
	}
	
	private String GetUrlByIndex(int index)
	{
		if( m_szUrl != null && index >= 0 && index < m_szUrl.length )
		{
			return m_szUrl[index];
		}
		else
		{
			return null;
		}
	}
	
	private int GetCurrent()
	{
		return m_nCurrent;
	}
	
	private int m_nCurrent = 0;
	private String[] m_szUrl = null;
	private String m_szAttrName = null;
	private String m_szAttrValue = null;
	private final static String SPLIT_PATH_FLAG = "/";
	private final static String SPLIT_ATTR_FLAG = "@";
	private final static String SPLIT_VALUE_FLAG = ":";
	private static final String TAG = "FindParam";
}
