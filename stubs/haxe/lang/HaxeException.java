// Replacement for the Haxe 3 runtime: carries a thrown Haxe value that is not a Java exception.
package haxe.lang;

public class HaxeException extends RuntimeException
{
	public Object obj;

	public HaxeException(Object obj)
	{
		super(Runtime.toString(obj));
		this.obj = obj;
	}

	public static RuntimeException wrap(Object obj)
	{
		if (obj instanceof RuntimeException)
			return (RuntimeException) obj;
		// A checked exception is wrapped here without a cause, where Haxe's wrap keeps a Throwable
		// as the cause.
		return new HaxeException(obj);
	}
}
