/*
 * Handles the body of a second-stream reply for the one service held in services. It parses the
 * text as JSON, stores the picture URL on the service, calls the service's onPictureUrlUpdate
 * listener and reads the refresh interval. It then keeps the current timer or replaces it with one
 * built from refreshTime, whose run handler receives the same one-element array.
 */
package xplayer.service;

public class SecondStreamService_updateSecondStream_54__Fun extends haxe.lang.Function {
	public SecondStreamService_updateSecondStream_54__Fun(haxe.root.Array<xplayer.service.SecondStreamService> services) {
		super(1, 0);
		this.services = services;
	}
	
	
	/**
	 * Holds exactly the one service this handler updates, always read at index 0.
	 */
	public haxe.root.Array<xplayer.service.SecondStreamService> services;
	
	/**
	 * The body arrives either as a number in __fn_float1, when __fn_dyn1 is the undefined marker,
	 * or as an object in __fn_dyn1; either way it is turned into text.
	 */
	@Override public   Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
		java.lang.String data;
		if ((__fn_dyn1 == haxe.lang.Runtime.undefined)) {
			data = haxe.lang.Runtime.toString(__fn_float1);
		}
		else {
			data = haxe.lang.Runtime.toString(__fn_dyn1);
		}
		
		java.lang.Object refreshAfter = null;
		try {
			java.lang.Object resource = new haxe.format.JsonParser(data).parseRec();
			java.lang.String pictureUrl = null;
			{
				// When the parent node yields no string, the picture URL becomes null instead of
				// being looked up.
				boolean value = (xplayer.parser.json.Json2Primitive.node2String(resource, xplayer.service.SecondStreamService.RESOURCE_PICTURE_PARENT, null) == null);
				if (value) {
					pictureUrl = null;
				}
				else {
					pictureUrl = xplayer.parser.json.Json2Primitive.node2String(resource, xplayer.service.SecondStreamService.RESOURCE_PICTURE_URL, null);
				}
				
			}
			
			// The listener runs on every handled reply, even when the URL is the same as last
			// time.
			this.services.__get(0).currentPictureUrl = pictureUrl;
			if ((this.services.__get(0).onPictureUrlUpdate != null)) {
				this.services.__get(0).onPictureUrlUpdate.__hx_invoke1_o(((double) (0) ), this.services.__get(0).currentPictureUrl);
			}
			
			// Stays null when parsing fails or the path is absent, which the timer logic below
			// treats as no new interval.
			refreshAfter = xplayer.parser.json.Json2Primitive.node2Int(resource, xplayer.service.SecondStreamService.RESOURCE_REFRESH_AFTER, null);
		}
		catch (java.lang.Throwable error) {
			// a failed parse leaves the refresh time unchanged
			if ((error instanceof haxe.lang.HaxeException)) {
				java.lang.Object errObj = ((haxe.lang.HaxeException) (error) ).obj;
			}
			
		}
		
		// A timer is built when none exists, or when the reply gives an interval that differs from
		// refreshTime. For example, with refreshTime 30 and refreshAfter 60 the old timer is
		// stopped and the new one gets 60000, while refreshAfter 30 keeps the running timer.
		if ((( (this.services.__get(0).timer == null) ) || (( ( (refreshAfter != null) ) && ( ! (haxe.lang.Runtime.eq(refreshAfter, this.services.__get(0).refreshTime)) ) )))) {
			if ((this.services.__get(0).timer != null)) {
				this.services.__get(0).timer.stop();
				this.services.__get(0).timer = null;
			}
			
			if ((refreshAfter != null)) {
				this.services.__get(0).refreshTime = ((int) (haxe.lang.Runtime.toInt(refreshAfter)) );
			}
			
			// refreshTime is multiplied by 1000, so the default 30 becomes 30000.
			this.services.__get(0).timer = new xplayer.util.Timer(( this.services.__get(0).refreshTime * 1000 ));
			this.services.__get(0).timer.run = new xplayer.service.SecondStreamService_updateSecondStream_82__Fun(this.services);
		}
		
		return null;
	}
	
	
}
