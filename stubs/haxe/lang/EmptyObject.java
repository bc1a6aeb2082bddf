// Replacement for the Haxe 3 runtime: the marker passed to the empty constructors of generated classes.
package haxe.lang;

public enum EmptyObject
{
	EMPTY
}
