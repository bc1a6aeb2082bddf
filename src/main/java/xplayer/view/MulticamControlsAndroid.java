/*
 * Connects the multicam control logic inherited from AMulticamControls to an Android
 * MulticamComponent held in fragment. The View constructor finds the multicam_frag layout and
 * wraps its title bar and camera list in LogicalViews. It registers both as subviews, hides the
 * list, and routes a title-bar tap to onClick. set_fragment installs callbacks on the component,
 * so camera and tutorial taps flow back into onCamSelection and the tutorial flags, while the
 * overridden setters push state the other way into the component. The __hx_* methods expose
 * fragment and these overrides to Haxe reflection by name.
 */
package xplayer.view;

import android.view.View;
import android.widget.RelativeLayout;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;

import tv.wat.playersdk.R;
import tv.wat.playersdk.player.MulticamComponent;

import xplayer.model.MatchEvent;
import xplayer.model.MatchImageURLs;

public class MulticamControlsAndroid extends AMulticamControls
{
	/**
	 * Target of the delegating overrides; it stays null until set_fragment or reflection assigns
	 * it, and while null the guarded overrides do nothing.
	 */
	public MulticamComponent fragment;
	/**
	 * Allocates without running any setup; __hx_createEmpty uses it so reflection can build an
	 * instance and fill it in later.
	 */
	public MulticamControlsAndroid(EmptyObject paramEmpty)
	{
		super(EmptyObject.EMPTY);
	}
	
	/**
	 * Allocates through the empty path, then runs the static initializer below, which also
	 * initializes the AMulticamControls part.
	 */
	public MulticamControlsAndroid(View container)
	{
		super(EmptyObject.EMPTY); 		
		__hx_ctor_xplayer_view_MulticamControlsAndroid(this, container);
	}
	
	/**
	 * Two-phase setup where the parent's static initializer runs first, with null arguments,
	 * before the subviews exist. container must hold a RelativeLayout with id multicam_frag,
	 * otherwise the cast or the next findViewById call fails.
	 */
	public static void __hx_ctor_xplayer_view_MulticamControlsAndroid(MulticamControlsAndroid controls, View container)
	{
		// One-element holder for controls; the click closure reaches the instance through
		// __get(0).
		final Array<MulticamControlsAndroid> ownerRef = new Array<MulticamControlsAndroid>( new MulticamControlsAndroid[] {controls});
		AMulticamControls.__hx_ctor_xplayer_view_AMulticamControls(controls, null, null, null);
		
		RelativeLayout containerView = (RelativeLayout)container.findViewById(R.id.multicam_frag);
		
		// Each LogicalView pairs a layout id with the matching child view; the remaining
		// constructor slots are left null.
		LogicalView multicamTitlebar		
		   = new LogicalView(R.id.wat_player_multicam_titlebar, 
				             (View)containerView.findViewById(R.id.wat_player_multicam_titlebar), (java.lang.Object)((java.lang.Object)null), (java.lang.Object)((java.lang.Object)null), (java.lang.Object)((java.lang.Object)null),
				             (LogicalViewGroup)((LogicalViewGroup)null));
		LogicalView multicamCamlist		
		   = new LogicalView(R.id.wat_player_multicam_list, 
				             (View)containerView.findViewById(R.id.wat_player_multicam_list), (java.lang.Object)((java.lang.Object)null), (java.lang.Object)((java.lang.Object)null), (java.lang.Object)((java.lang.Object)null),
				             (LogicalViewGroup)((LogicalViewGroup)null));
		
		// add Click Listener to multicamTitlebar view and call onClick (in parent class)
		((LogicalView) (multicamTitlebar)).setOnClickListener(new Function (1, 0) {
				public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
				{
					ownerRef.__get(0).onClick();
					return null;
				}
			});

		// added logical view 
		controls.addToSubviews(multicamTitlebar);
		controls.addToSubviews(multicamCamlist);
		
		// Hide the list by default
		multicamCamlist.setVisibleAnimated(false, null);
	}
	
	/**
	 * Reflection factory returning an instance on which no setup has run.
	 */
	public static Object __hx_createEmpty()
	{
		return new MulticamControlsAndroid(EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(Array  arg)
	{
		// arg[0] must be the container View; it is cast and handed to the full constructor.
		return new MulticamControlsAndroid((android.view.View)(android.view.View) (arg.__get(0)));
	}
	
	/**
	 * Property setter that rewires callbacks only when a different component arrives, so passing
	 * the current one again does nothing. It returns its argument, which __hx_invokeField passes
	 * back as the call result.
	 */
	public MulticamComponent set_fragment(MulticamComponent frag)
	{
		final Array<MulticamControlsAndroid> ownerRef = new Array<MulticamControlsAndroid>( new MulticamControlsAndroid[] {this});
		
		if( this.fragment != frag)
		{
			this.fragment = frag;
		
			// A null component is stored, but no callbacks are installed.
			if( frag != null)
			{
				frag.onCameraClicked = new Function (1, 0) {
					public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
					{
						// The runtime passes a number either in the double slot, with
						// Runtime.undefined in the object slot, or boxed in the object slot; this
						// reads whichever slot is live. For example (2.0, undefined) yields camera
						// 2, which is forwarded to onCamSelection in the same double-slot form.
						int cameraIndex
							= (__fn_dyn1 == haxe.lang.Runtime.undefined) ? ((int) (__fn_float1)) : haxe.lang.Runtime.toInt(__fn_dyn1);
						ownerRef.__get(0).onCamSelection.__hx_invoke1_o(cameraIndex, haxe.lang.Runtime.undefined);
						return null;
					}
				};
			
				frag.onTutorialClicked = new Function (1, 0) {
					public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
					{
							// Uses the same slot convention, read as a boolean that tells whether
							// the tutorial was completed.
							boolean mcCompleted				   
								= (__fn_dyn1 == haxe.lang.Runtime.undefined) ? haxe.lang.Runtime.toBool(__fn_float1) : haxe.lang.Runtime.toBool(__fn_dyn1);
							ownerRef.__get(0).isTutorialPending = false;

							if ( mcCompleted)
							{
								// Completed: the inherited showTutorial(false) handles the rest.
								ownerRef.__get(0).showTutorial(false);
							}
							else
							{
								// Tutorial not finished: hide it and display the camera list
								ownerRef.__get(0).isMulticamTutorialDisplayed = false;
								ownerRef.__get(0).isTutorialPending = false;

								ownerRef.__get(0).showTutorialInternal(false);	
								// Opens the list without animation; since showCameraList acts only
								// on a change of state, onMulticamShown fires here only if the
								// list was closed.
								ownerRef.__get(0).showCameraList(true, false);
							}
						return null;
					}
				};
			}
		}

		return frag;		
	}
	
	/**
	 * Copies the inherited isLive flag onto the component.
	 */
	@Override
	public void updateReplayTag()
	{
		if( this.fragment != null)
		{
			this.fragment.setIsLive(this.isLive);
		}
	}
	 
	// Update number of available cameras
	@Override
	public void setCameraCount(int count)
	{
		if( this.fragment != null)
		{
			this.fragment.setCameraCount(count);
		}
	}

	@Override
	public void setCurrentCameraIndex(int cameraIndex)
	{
		if( this.fragment != null)
		{
			this.fragment.setCurrentCameraIndex(cameraIndex);
		}
	}
	
	@Override
	public void setThumbnailURL(final int cameraIndex, final String URL)
	{
		if( this.fragment != null)
		{
			this.fragment.setThumbnailURL(cameraIndex, URL);	
		}
	}
	
	@Override
	public void clearThumbnail(final int cameraIndex)
	{
		if( this.fragment != null)
		{
			this.fragment.clearThumbnail(cameraIndex);	
		}
	}
	
	@Override
	public void setThumbnailTeaserMode(final int cameraIndex, final double offset)
	{
		if( this.fragment != null)
		{
			this.fragment.setThumbnailTeaserMode(cameraIndex, offset);	
		}
	}

	/**
	 * Maps the mosaique button state onto the component's all-cams control.
	 */
	@Override
	public void setMosaiqueButtonEnabled(boolean isEnable)
	{
		if( this.fragment != null)
		{
			this.fragment.setAllCamsEnabled(isEnable);
		}
	}

	/**
	 * isCamListOpened makes repeats harmless: a call with the current state does nothing, and
	 * onMulticamShown fires only on a change from closed to open. fragment must be set whenever
	 * show differs from the current state.
	 */
	@Override
	public void showCameraList(final boolean show, final boolean animated)
	{
		if( show != this.isCamListOpened)
		{
			this.fragment.showCameraList(show, animated);
			this.isCamListOpened = show;
		
			if( show)
			{
				this.onMulticamShown.__hx_invoke0_o();
			}
		}
	}

	@Override
	public void showTutorialInternal(final boolean show)
	{
		if( this.fragment != null)
		{
			this.fragment.showTutorial(show);
		}
	}

	@Override
	public void updateEventInformation()
	{
		if( this.fragment != null)
		{
			// A negative index or a missing match or event list clears the tag on the component.
			if( (this.eventIndex < 0) || (this.match == null) || (this.match.events == null) || ((this.match != null) && (this.match.events != null) && (this.eventIndex > this.match.events.length)))
			{
				// Clear the tag
				this.fragment.updateEvent(null, null);
			}
			else if( (this.match != null) && (this.match.events != null) && (this.eventIndex < this.match.events.length))
			{
				// For an in-range index the event type is shown with title and time joined by a
				// space, e.g. title "Goal" and timeString "12:30" give "Goal 12:30".
				MatchEvent event = this.match.events.__get( this.eventIndex);
				this.fragment.updateEvent( event.type, (event.title+" "+event.timeString));
			}
		}
	}
	
	@Override
	public void setMosaicButtonVisible(boolean visible)
	{
		// The inherited state is updated before the component, so both agree.
		super.setMosaicButtonVisible(visible);
		if( this.fragment != null)
		{
			this.fragment.setMosaicButtonVisible(visible);
		}
	}

	@Override
	public void setParameters(MatchImageURLs multicamURLs
							, MatchImageURLs sponsorURLs)
	{
		if( this.fragment != null)
		{
			this.fragment.setMulticamParameters(multicamURLs, sponsorURLs);
		}
	}
	
	/****
	 * Haxe reflection support
	 * ****/
	 @Override
	 public Object __hx_setField(String field, Object paramDynamic, boolean handleProperties)
	 {  
		 // Switches on the hash first and then compares the string, so another name with the same
		 // hash still reaches the parent.
		 switch(field.hashCode())
		 {
		 // "fragment".hashCode()
		 case -1650269616:
			 if (field.equals("fragment"))
			 {
				 // With handleProperties the value goes through set_fragment and gets its
				 // callbacks; without it the field is written directly and no callbacks are
				 // installed.
				 if (handleProperties)
				 {
					 this.set_fragment((MulticamComponent)((MulticamComponent) (paramDynamic) ));
				 }
				 else
				 {
					 this.fragment = (MulticamComponent)((MulticamComponent) (paramDynamic) );
				 }
				 return paramDynamic;
			 }
		 } 
		return super.__hx_setField(field,paramDynamic,handleProperties);
	 	}
	   
	 @Override
	 public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	 {
		 // Method names return a Closure bound to this, the field name returns the current
		 // component, and anything else is resolved by the parent.
		 switch (field)
		 {
		 		default:{
		 			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		 		}
		 		case "setMosaiqueButtonEnabled":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("setMosaiqueButtonEnabled"));
				}
				case "updateEventInformation":
				{
				return  new Closure(this, haxe.lang.Runtime.toString("updateEventInformation"));
				}
				case "setParameters":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("setParameters"));
				}
				
				case "updateReplayTag":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("updateReplayTag"));
				}
				case "clearThumbnail":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("clearThumbnail"));
				}
				case "setCurrentCameraIndex":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("setCurrentCameraIndex"));
				}
				case "setMosaicButtonVisible":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("setMosaicButtonVisible"));
				}
				case "showTutorialInternal":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("showTutorialInternal"));
				}
				case "setCameraCount":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("setCameraCount"));
				}
				case "showCameraList":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("showCameraList"));
				}
				case "setThumbnailTeaserMode":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("setThumbnailTeaserMode"));
				}
				case "fragment":
				{
					return  this.fragment;
				}
				case "set_fragment":
				{
					return  new Closure(this, haxe.lang.Runtime.toString("set_fragment"));
				}
				case "setThumbnailURL":
				{
					return new Closure(this, haxe.lang.Runtime.toString("setThumbnailURL"));
				}
				}

	 }
	   
	 @Override
	 public Object __hx_invokeField(String field, Array dynargs)
	 {
		 // Cases are the String.hashCode() values of the method names
		 switch(field.hashCode())
		 {
		case -2114466203:
		case -527443363:
		case -418272192:
		case -378829016:
		case -284451496:
		case -235858764:
		case -176652938:
		case -79789793:
		case 750738282:
		case 935118828:
		case 1903145243:
		case 1984479269:
			if (field.equals("setParameters")
					|| field.equals("setMosaicButtonVisible")
					|| field.equals("updateEventInformation")
					|| field.equals("showTutorialInternal")
					|| field.equals("showCameraList")
					|| field.equals("setMosaiqueButtonEnabled")
					|| field.equals("setThumbnailTeaserMode")
					|| field.equals("clearThumbnail")
					|| field.equals("setThumbnailURL")
					|| field.equals("setCurrentCameraIndex")
					|| field.equals("setCameraCount")
					|| field.equals("updateReplayTag")){
				// These overrides are dispatched by name through slowCallField instead of being
				// called directly.
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			break;
				
		case -2024331891:
				if (field.equals("set_fragment")){
				// set_fragment is called directly, with the first argument cast to the component
				// type.
				return this.set_fragment((MulticamComponent) dynargs.__get(0));
				}
				break;
		}
		// A name that matches a hash but none of the listed names falls through the break to here.
		return super.__hx_invokeField(field, dynargs);
	        }
	  
	 @Override
		public void __hx_getFields(Array<String> baseArr)
		{
			{
				// This class's field is listed ahead of those the parent appends.
				baseArr.push("fragment");
				super.__hx_getFields(baseArr);
			}
		}
}
