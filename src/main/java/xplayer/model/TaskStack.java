/*
 * Runs queued functions strictly one at a time. push appends a task and starts it only when the
 * queue was empty, and the running task must call endTask to drop itself and start the next. Each
 * task is invoked with the stack as its argument so it can reach endTask. If a task never calls
 * endTask, every later task stays queued.
 */
package xplayer.model;

import haxe.lang.HxObject;

public class TaskStack extends HxObject
{
	/**
	 * tasks stays null here, so it must be assigned before push or endTask is used.
	 */
	public TaskStack(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public TaskStack()
	{
		xplayer.model.TaskStack.__hx_ctor_xplayer_model_TaskStack(this);
	}
	
	
	public static   void __hx_ctor_xplayer_model_TaskStack(xplayer.model.TaskStack __temp_me299)
	{
		__temp_me299.tasks = new haxe.root.Array<haxe.lang.Function>();
	}
	
	
	public static  java.lang.Object __hx_createEmpty()
	{
		return new xplayer.model.TaskStack(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.model.TaskStack();
	}
	
	
	/**
	 * Index 0 holds the task currently running; later entries wait in push order.
	 */
	public  haxe.root.Array<haxe.lang.Function> tasks;
	
	/**
	 * Example: push(a) on an empty stack makes length 1 and runs a; push(b) while a runs makes
	 * length 2, and b waits until a calls endTask.
	 */
	public  void push(haxe.lang.Function t)
	{
		this.tasks.push(t);
		// start the task right away when nothing else is queued
		if (this.tasks.length == 1)
		{
			t.__hx_invoke1_o(((double) (0) ), ((java.lang.Object) (this) ));
		}
		
	}
	
	
	/**
	 * Removes the finished head and starts the new head, if any. On an empty queue shift returns
	 * null and nothing runs. A task that calls endTask during its own invocation starts the next
	 * task inside that call.
	 */
	public  void endTask()
	{
		this.tasks.shift();
		if (this.tasks.length > 0)
		{
			((haxe.lang.Function) (haxe.lang.Function) this.tasks.__get(0) ).__hx_invoke1_o(((double) (0) ), ((java.lang.Object) (this) ));
		}
		
	}
	
	
	/**
	 * Switches on the hash code, then confirms with equals, so another name sharing that hash
	 * falls through to the superclass.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 110132110:
			{
				if (field.equals("tasks"))
				{
					this.tasks = value == null ? ((haxe.root.Array<haxe.lang.Function>) (haxe.root.Array<haxe.lang.Function>) null ) : ((haxe.root.Array<haxe.lang.Function>) (haxe.root.Array<haxe.lang.Function>) value );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField(field,value,handleProperties);
			}
			
		}
		
		return super.__hx_setField(field,value,handleProperties);
	}
	
	
	/**
	 * push and endTask are returned as closures bound to this stack.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "tasks":
			{
				return this.tasks;
			}
			
			
			case "push":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("push"));
			}
			
			
			case "endTask":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("endTask"));
			}
			
			
			default:
			{
				handled = false;
				break;
			}
			
		}
		
		if (!handled)
		{
			return super.__hx_getField(field,throwErrors,isCheck,handleProperties);
		}
		
		
		throw null;
	}
	
	
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "endTask":
			{
				this.endTask();
				break;
			}
			
			
			case "push":
			{
				this.push(((haxe.lang.Function) (haxe.lang.Function) dynargs.__get(0) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field,dynargs);
			}
			
		}
		
		return null;
	}
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("tasks");
		super.__hx_getFields(baseArr);
	}
	
	
}
