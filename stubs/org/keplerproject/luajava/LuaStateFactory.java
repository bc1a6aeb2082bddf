// Stand-in for LuaJava (a native Lua engine not in this build): hands out stand-in states.
package org.keplerproject.luajava;

public final class LuaStateFactory {

	private LuaStateFactory() {
	}

	public static LuaState newLuaState() {
		return new LuaState();
	}

	/**
	 * Does nothing here, unlike LuaJava.
	 */
	public static void removeLuaState(int index) {
	}
}
