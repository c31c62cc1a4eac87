/*
 * Pluggable lookup that resolves a path, starting from a node, to another node.
 */
package com.ralsadex.saxparse.Interface;

public interface IFindNode {
	/**
	 * 根据路径查找子节点
	 */
	public INode GetNodeByPath(INode aNode, String aPath, Object aParam);
}
