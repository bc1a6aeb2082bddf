/*
 * Zero-argument callback that sends a fixed French message asking the user to check their internet
 * connection to the controller's onErrorInternal, using the controller in slot 0 of the shared
 * array, then returns null.
 */
package xplayer;

import haxe.root.Array;

public class Controller_setPlaylistManager_205__Fun extends haxe.lang.Function
{
	public Controller_setPlaylistManager_205__Fun(final Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	} //new
	
	@Override
	public Object __hx_invoke0_o()
	{
		this.controllerRef.__get(0).onErrorInternal(
			"Une erreur est survenue, veuillez vérifier votre connexion internet.");
		return null;
	}
	
	public Array<Controller> controllerRef;
	
}
