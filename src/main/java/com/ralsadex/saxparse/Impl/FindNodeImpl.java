/*
 * Default finder. It parses the target into a FindParam and walks a new DefaultVisitor from the
 * given node. It returns the matched node, or null when nothing matched. The param argument is not
 * used.
 */
package com.ralsadex.saxparse.Impl;

import com.ralsadex.debug.MyLog;
import com.ralsadex.saxparse.Interface.IFindNode;
import com.ralsadex.saxparse.Interface.INode;

public class FindNodeImpl implements IFindNode{

	@Override
	public INode GetNodeByPath(INode node, String target, Object param) {
		MyLog.d(TAG, "This is default implementation of GetNodeByPath");
		FindParam fp = new FindParam(target);
		DefaultVisitor vs = new DefaultVisitor();
		int nRet = vs.Visitor(node, fp);
		MyLog.d(TAG, "ret = " + Integer.toHexString(nRet));
		return vs.GetLastMatchNode();
	}
	private final static String TAG = "FindNodeImpl";
}
