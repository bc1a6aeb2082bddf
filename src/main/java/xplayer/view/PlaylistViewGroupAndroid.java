/*
 * Builds Android playlist controls. Each of four views in the container (playlist preview,
 * previous, next, coming soon) is wrapped in a LogicalView, and its clicks go to the matching
 * callback field on this instance. The View constructor first runs the parent's empty
 * construction, then hands off to the static initializer, which does the real setup. The instance
 * sits in a one-element array shared by the four click functions, which read it back at click
 * time. __hx_createEmpty and __hx_create give generic construction paths.
 */
package xplayer.view;

@SuppressWarnings(value={"rawtypes"})
public class PlaylistViewGroupAndroid extends PlaylistViewGroup
{
	
	// Only runs the parent's empty construction and leaves every field unset; used by
	// __hx_createEmpty.
	public  PlaylistViewGroupAndroid( haxe.lang.EmptyObject empty )
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public  PlaylistViewGroupAndroid(final android.view.View containerView)
	{
		super(haxe.lang.EmptyObject.EMPTY);
		xplayer.view.PlaylistViewGroupAndroid.__hx_ctor_xplayer_view_PlaylistViewGroupAndroid(this, containerView);
	}
	
	
	// Setup must run in this order: parent initialization, then the resource ids, then the view
	// lookups that use those ids, then wrapping, listener wiring and adding.
	public static   void __hx_ctor_xplayer_view_PlaylistViewGroupAndroid(xplayer.view.PlaylistViewGroupAndroid instance, android.view.View containerView)
	{
		// Boxes the instance so the click callbacks can reach it
		haxe.root.Array<xplayer.view.PlaylistViewGroupAndroid> group = new haxe.root.Array<xplayer.view.PlaylistViewGroupAndroid>(new xplayer.view.PlaylistViewGroupAndroid[]{instance});
		// Runs PlaylistViewGroup's initialization on this same instance before this class assigns
		// its names and adds views.
		xplayer.view.PlaylistViewGroup.__hx_ctor_xplayer_view_PlaylistViewGroup(instance);
		instance.nextLogicalName = tv.wat.playersdk.R.id.wat_player_playlist_next_button;
		instance.previousLogicalName = tv.wat.playersdk.R.id.wat_player_playlist_previous_button;
		instance.playlistButtonLogicalName = tv.wat.playersdk.R.id.wat_player_playlist_preview_button;
		
		// These lookups read the logical names assigned just above, so moving them earlier would
		// search with unset ids.
		android.view.View playlistClickerView = containerView.findViewById(instance.playlistButtonLogicalName);
		android.widget.ImageView nativePreviousButton = containerView.findViewById(instance.previousLogicalName);
		android.widget.ImageView nativeNextButton = containerView.findViewById(instance.nextLogicalName);
		android.view.View nativeComingSoonButton = containerView.findViewById(tv.wat.playersdk.R.id.wat_player_playlist_coming_soon);
		

		LogicalView logicalButton = new LogicalView(instance.playlistButtonLogicalName , playlistClickerView, false, false, null, null);
		logicalButton.setOnClickListener(new PlaylistViewGroupAndroid___hx_ctor_xplayer_view_PlaylistViewGroupAndroid_28__Fun(group));
		
		LogicalView logicalPreviousButton = new LogicalView(instance.previousLogicalName, nativePreviousButton, false,false, null, null);
		logicalPreviousButton.setOnClickListener(new PlaylistViewGroupAndroid___hx_ctor_xplayer_view_PlaylistViewGroupAndroid_31__Fun(group));
		
		LogicalView logicalNextButton = new LogicalView(instance.nextLogicalName, nativeNextButton,false,false,null,null);
		logicalNextButton.setOnClickListener(new PlaylistViewGroupAndroid___hx_ctor_xplayer_view_PlaylistViewGroupAndroid_33__Fun(group));
		
		// Unlike the other three wrappers, this one passes null rather than false for its two
		// middle arguments.
		LogicalView logicalComingSoonButton = new LogicalView(tv.wat.playersdk.R.id.wat_player_playlist_coming_soon, nativeComingSoonButton, null, null, null, null);
		logicalComingSoonButton.setOnClickListener(new PlaylistViewGroupAndroid___hx_ctor_xplayer_view_PlaylistViewGroupAndroid_36__Fun(group));
		
		
		// Only the playlist, previous and next wrappers are added to the group, in that order.
		instance.addView(logicalButton);
		instance.addView(logicalPreviousButton);
		instance.addView(logicalNextButton);
	}
	
	
	public static   java.lang.Object __hx_createEmpty()
	{
		return new xplayer.view.PlaylistViewGroupAndroid(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	// Expects the container view in slot 0 of the array; an element that is not a View fails the
	// cast.
	public static   java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.view.PlaylistViewGroupAndroid(((android.view.View) (arr.__get(0)) ));
	}
	
}
