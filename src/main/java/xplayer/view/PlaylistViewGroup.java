/*
 * Holds playlist navigation controls: previous, next and playlist buttons found through the
 * integer keys in the *LogicalName fields, plus two LogicalView references and four click
 * callbacks. Construction runs the LogicalViewGroup initializer, then installs a default for each
 * callback, sharing one instance per callback kind across all groups. The set*Visible methods mark
 * a button available and animate its visibility in one step. The __hx_* methods expose the fields
 * and methods to Haxe reflection, with double-typed variants for the integer keys.
 */
package xplayer.view;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;

public class PlaylistViewGroup extends LogicalViewGroup
{
	/**
	 * Bare allocation used by __hx_createEmpty; fields keep Java defaults, so the callbacks stay
	 * null and the keys are 0.
	 */
	public PlaylistViewGroup(EmptyObject paramEmpty)
	{
		super(EmptyObject.EMPTY);
	}
	
    /**
     * Full construction: allocation, then the static initializer.
     */
    public PlaylistViewGroup()
    {
		super(EmptyObject.EMPTY);
		PlaylistViewGroup.__hx_ctor_xplayer_view_PlaylistViewGroup(this);
	}
    
	/**
	 * The parent initializer runs first with null arguments, and only then are the default
	 * callbacks installed.
	 */
	public static void __hx_ctor_xplayer_view_PlaylistViewGroup(PlaylistViewGroup group)
	{
		LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(group, null, null, null);
		
		// Default callbacks are shared singleton instances
		if (PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_44__Fun.__hx_current == null)
		{
			PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_44__Fun.__hx_current = new PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_44__Fun();
		}
		group.onComingSoonButtonClicked = PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_44__Fun.__hx_current;
		
		if (PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_43__Fun.__hx_current == null)
		{
			PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_43__Fun.__hx_current = new PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_43__Fun();
		}
		group.onPreviousButtonClicked = PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_43__Fun.__hx_current;
		
		if (PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_42__Fun.__hx_current == null)
		{
			PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_42__Fun.__hx_current = new PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_42__Fun();
		}
		group.onNextButtonClicked = PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_42__Fun.__hx_current;
		
		if (PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_41__Fun.__hx_current == null)
		{
			PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_41__Fun.__hx_current = new PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_41__Fun();
		}
		group.onPlaylistButtonClicked = PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_41__Fun.__hx_current;
	}
	
	public static Object __hx_createEmpty()
	{
		return new PlaylistViewGroup(EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(Array  arg)
	{
		// The argument array is ignored; this always builds a fully initialized group.
		return new PlaylistViewGroup();
	}
	
    public LogicalView collectionLogicalView;
    public LogicalView comingSoonLogicalView;
    /**
     * Replacing a callback here affects only this group, not the shared default.
     */
    public Function onComingSoonButtonClicked;
    public Function onNextButtonClicked;
    public Function onPlaylistButtonClicked;
    public Function onPreviousButtonClicked;
    /**
     * Key passed to getView; the visibility methods call methods on the returned view, so the key
     * must name a view the group holds.
     */
    public int nextLogicalName;
    public int playlistButtonLogicalName;
    public int previousLogicalName;
    public void setButtonVisible(final boolean visible)
    {
        // set_available is reached by name through the runtime, and then the same view is shown or
        // hidden with animation. Both steps take the same flag, so a hidden button is also marked
        // unavailable.
        haxe.lang.Runtime.callField((Object) (this.getView(this.playlistButtonLogicalName)), "set_available", new Array(new java.lang.Object[]{((java.lang.Object) (visible) )}));
        this.getView(this.playlistButtonLogicalName).setVisibleAnimated(visible, null);
    }
    /**
     * Same two steps as setButtonVisible, applied to the next button.
     */
    public void setNextButtonVisible(final boolean visible)
    {
        haxe.lang.Runtime.callField((Object) (this.getView(this.nextLogicalName)), "set_available", new Array(new java.lang.Object[]{((java.lang.Object) (visible) )}));
        this.getView(this.nextLogicalName).setVisibleAnimated(visible, null);
    }

    /**
     * Same two steps, applied to the previous button.
     */
    public void setPreviousButtonVisible(final boolean visible)
    {
        haxe.lang.Runtime.callField((Object) (this.getView(this.previousLogicalName)), "set_available", new Array(new java.lang.Object[]{((java.lang.Object) (visible) )}));
        this.getView(this.previousLogicalName).setVisibleAnimated(visible, null);
    }
    
    public void setButtonTitle(final String title)
    {
    }
    
	// Get and Set Methods
	@Override
	public Object __hx_setField(String field, Object paramDynamic, boolean handleProperties)
	 {
		// Integer keys are converted with Runtime.toInt, and views and callbacks are cast; each
		// handled case returns the incoming value.
		switch(field)
			 {
			 case "nextLogicalName":
				 this.nextLogicalName = haxe.lang.Runtime.toInt(paramDynamic);
				 return paramDynamic;
				 
			 case "collectionLogicalView":
				 this.collectionLogicalView = (LogicalView) paramDynamic;
				 return paramDynamic;
				 
			 case "playlistButtonLogicalName":
				 this.playlistButtonLogicalName = haxe.lang.Runtime.toInt(paramDynamic);
				 return paramDynamic;
				 
			 case "onComingSoonButtonClicked":
				 this.onComingSoonButtonClicked = (Function) paramDynamic;
				 return paramDynamic;
				 
			 case "onPreviousButtonClicked":
				 this.onPreviousButtonClicked = (Function) paramDynamic;
				 return paramDynamic;
				 
			 case "previousLogicalName":
				 this.previousLogicalName = haxe.lang.Runtime.toInt(paramDynamic);
				 return paramDynamic;
				 
			 case "comingSoonLogicalView":
				 this.comingSoonLogicalView = (LogicalView) paramDynamic;
				 return paramDynamic;
				 
			 case "onNextButtonClicked":
				 this.onNextButtonClicked = (Function) paramDynamic;
				 return paramDynamic;
				 
			 case "onPlaylistButtonClicked":
				 this.onPlaylistButtonClicked = (Function) paramDynamic;
				 return paramDynamic;  
		 }
		
		// Call super class code i.e. Recursive child to parent call
		return super.__hx_setField(field, paramDynamic, handleProperties);				
	}

	@Override
	public double __hx_setField_f(String field, double paramDouble, boolean handleProperties)
	{
		// Only the three integer keys accept a raw double. The cast truncates toward zero, so 3.9
		// stores 3 while 3.9 is still returned.
		switch(field)
		{
	    case "nextLogicalName":
	    	this.nextLogicalName = (int) paramDouble;
	    	return paramDouble;
	    	
	    case "playlistButtonLogicalName":
	    	this.playlistButtonLogicalName = (int) paramDouble;
			return paramDouble;
			
	    case "previousLogicalName":
	    	this.previousLogicalName = (int) paramDouble;
	    	return paramDouble;
            }
		return super.__hx_setField_f(field, paramDouble, handleProperties);
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Integer keys come back boxed, method names as Closures bound to this, and other fields
		// as stored.
		switch(field)
		{
	    case "nextLogicalName":
	    return this.nextLogicalName;
	    
	    case "collectionLogicalView":
	    return this.collectionLogicalView;
	    
	    case "setButtonVisible":
	    return new Closure(this, haxe.lang.Runtime.toString("setButtonVisible"));
	    
	    case "playlistButtonLogicalName":
	    return this.playlistButtonLogicalName;
	    
	    case "onComingSoonButtonClicked":
	    return this.onComingSoonButtonClicked;
	    
	    case "setNextButtonVisible":
	    return new Closure(this, haxe.lang.Runtime.toString("setNextButtonVisible"));
	    
	    case "onPreviousButtonClicked":
	    return this.onPreviousButtonClicked;
	    
	    case "setButtonTitle":
	    return new Closure(this, haxe.lang.Runtime.toString("setButtonTitle"));
	    
	    case "previousLogicalName":
	    return this.previousLogicalName;
	    
	    case "comingSoonLogicalView":
	    return this.comingSoonLogicalView;
	    
	    case "setPreviousButtonVisible":
	    return new Closure(this, haxe.lang.Runtime.toString("setPreviousButtonVisible"));
	    
	    case "onNextButtonClicked":
	    return this.onNextButtonClicked;
	    
	    case "onPlaylistButtonClicked":
	    return this.onPlaylistButtonClicked;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		// Integer keys are widened to double for numeric reads.
		switch(field)
        {
            case "nextLogicalName":
            {
                return this.nextLogicalName;
            }
            case "playlistButtonLogicalName":
            {
                return this.playlistButtonLogicalName;
            }
            case "previousLogicalName":
            {
                return this.previousLogicalName;
            }
        }
		return super.__hx_getField_f(field,throwErrors,handleProperties);
	}
	   
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		// Each case converts the first argument to the parameter type and returns null because the
		// methods return nothing; names not handled here go to the parent.
		switch(field)
        {
            case "setButtonVisible":
            {
                this.setButtonVisible( haxe.lang.Runtime.toBool(dynargs.__get(0)));
                return null;
            }
            case "setNextButtonVisible":
            {
                this.setNextButtonVisible( haxe.lang.Runtime.toBool(dynargs.__get(0)  ));
                return null;
            }
            case "setButtonTitle":
            {
                this.setButtonTitle( haxe.lang.Runtime.toString(dynargs.__get(0)));
                return null;
            }
            case "setPreviousButtonVisible":
            {
                this.setPreviousButtonVisible( haxe.lang.Runtime.toBool( dynargs.__get(0)  )    );
                return null;
            }
        }
		
		return super.__hx_invokeField(field,dynargs);
	}
	    
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		{
			// All nine fields of this class are listed before the parent adds its own.
			baseArr.push("onComingSoonButtonClicked");
			baseArr.push("onPreviousButtonClicked");
			baseArr.push("onNextButtonClicked");
            baseArr.push("onPlaylistButtonClicked");
            baseArr.push("comingSoonLogicalView");
            baseArr.push("collectionLogicalView");
            baseArr.push("playlistButtonLogicalName");
            baseArr.push("previousLogicalName");
            baseArr.push("nextLogicalName");
            
            super.__hx_getFields(baseArr);
            
        }
	}


}
