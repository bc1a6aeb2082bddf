// Stand-in for LuaJava (a native Lua engine not in this build): a failed script call.
package org.keplerproject.luajava;

public class LuaException extends Exception {

	private static final long serialVersionUID = 1L;

	public LuaException(String message) {
		super(message);
	}
}
