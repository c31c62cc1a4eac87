/*
 * Callback pair, Visitor and EndTag, called on nodes during traversal; each returns an int status,
 * and the constants below name those statuses.
 */
package com.ralsadex.saxparse.Interface;

public interface IVisitor {
	public int VISITOR_OK = 0;
	public int VISITOR_CONTINUE = 1;
	/**
	 * 继续观察兄弟节点
	 */
	public int VISITOR_BROTHER = 2;

	/**
	 * 继续观察父节点
	 */
	public int VISITOR_FATHER = 3;
	public int VISITOR_NOT_CMP = 4;
	/**
	 * Evaluates to -16777215, a negative value well apart from VISITOR_FAILURE's -1.
	 */
	public int VISITOR_ERR_PARAM = -(1 << 24) + 1;
	public int VISITOR_FAILURE = -1;

	public int Visitor(INode aNode, Object aParam);
	
	public int EndTag(INode aNode, Object aParam);
}
