// Replacement for the Haxe 3 runtime: holds only the process-wide proxy setting of Haxe's Http ({host, port, auth}).
package haxe;

public class Http
{
	public static Object PROXY;
}
