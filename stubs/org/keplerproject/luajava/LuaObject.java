// Stand-in for LuaJava (a native Lua engine not in this build): a script function, which cannot be run.
package org.keplerproject.luajava;

public class LuaObject {

	private final String name;

	LuaObject(String name) {
		this.name = name;
	}

	public Object[] call(Object[] args) throws LuaException {
		// Always throws; LuaJava calls the function.
		throw new LuaException(name + ": " + LuaState.NO_ENGINE);
	}
}
