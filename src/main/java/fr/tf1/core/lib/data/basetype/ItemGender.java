/*
 * Serializable tree node holding an id, a parent id, a name, a child count and a map of child
 * nodes keyed by Integer. Setters are protected, so only this package and subclasses can change a
 * node after construction. childsCount is stored as given and is not derived from the map, which
 * may itself be null.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;
import java.util.HashMap;

public class ItemGender implements Serializable
{
	private int id;
	private int parentId;
	private String name;
	private int childsCount;
	private HashMap<Integer, ItemGender> childs;

	public ItemGender(int id, int parentId, String name, int childsCount, HashMap<Integer, ItemGender> childs)
	{
		this.id = id;
		this.parentId = parentId;
		this.name = name;
		this.childsCount = childsCount;
		this.childs = childs;
	}
	
	protected void setId(int id)
	{
		this.id = id;
	}
	
	protected void setParentId(int pid)
	{
		this.parentId = pid;
	}
	
	protected void setName(String name)
	{
		this.name = name;
	}
	
	protected void setChildsCount(int count)
	{
		this.childsCount = count;
	}
	
	protected void setChilds(HashMap<Integer, ItemGender> childs)
	{
		this.childs = childs;
	}
	
	public int getId()
	{
		return this.id;
	}
	
	public int getParentId()
	{
		return this.parentId;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public int getChildsCount()
	{
		return this.childsCount;
	}
	
	public HashMap<Integer, ItemGender> getChilds()
	{
		return this.childs;
	}
}
