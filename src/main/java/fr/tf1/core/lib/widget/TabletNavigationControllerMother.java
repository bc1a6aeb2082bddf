/*
 * Abstract base that makes subclasses implement invalidate. It holds no state.
 */
package fr.tf1.core.lib.widget;

public abstract class TabletNavigationControllerMother {

	public abstract void invalidate();
	
}
