// Stand-in for LuaJava (a native Lua engine not in this build): every script load or call fails with a message.
package org.keplerproject.luajava;

public class LuaState {

	static final String NO_ENGINE = "no Lua engine in this build";

	LuaState() {
	}

	public void openLibs() {
	}

	/** Fails (non-zero); the error message is then on top of the stack. */
	public int LdoString(String script) {
		// Always fails here; LuaJava runs the script and returns 0 on success.
		return 1;
	}

	/** The error message the last failed load or call left. */
	public String toString(int index) {
		return NO_ENGINE;
	}

	public LuaObject getLuaObject(String name) {
		return new LuaObject(name);
	}

	public void getGlobal(String name) {
	}

	public void pushSydeZaEntityValue(long entity) throws LuaException {
	}

	/** Fails (non-zero); the error message is then on top of the stack. */
	public int pcall(int nArgs, int nResults, int errFunc) {
		return 1;
	}
}
