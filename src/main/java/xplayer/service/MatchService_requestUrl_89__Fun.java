/*
 * Handles one feed response for MatchService.requestUrl. It picks a refresh delay and compares the
 * body's MD5 with previousMD5. If they differ, it parses the JSON, takes its refreshDelay, builds
 * a Match, notifies listeners and records the hash. handleRefreshDelay runs after every response,
 * whether or not it was parsed.
 */
package xplayer.service;

public class MatchService_requestUrl_89__Fun extends haxe.lang.Function
{
	public MatchService_requestUrl_89__Fun(haxe.root.Array<xplayer.service.MatchService> _g, haxe.root.Array json)
	{
		super(1, 0);
		this._g = _g;
		this.json = json;
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double floatArg, java.lang.Object dynArg)
	{
		// An undefined object argument means the value arrived in the numeric slot.
		java.lang.String data = ( (( dynArg == haxe.lang.Runtime.undefined )) ? (haxe.lang.Runtime.toString(floatArg)) : (haxe.lang.Runtime.toString(dynArg)) );
		// The starting delay is the stored refreshTime, or DEFAULT_TIMER when that is 0; for
		// example, 0 gives 30.
		int refreshDelay = ( (( ((xplayer.service.MatchService) (this._g.__get(0)) ).refreshTime == ((int) (0) ) )) ? (((int) (xplayer.service.MatchService.DEFAULT_TIMER) )) : (((xplayer.service.MatchService) (this._g.__get(0)) ).refreshTime) );
		if (( data != null ))
		{
			String currentMD5 = haxe.crypto.Md5.encode(data);
			if (! (haxe.lang.Runtime.valEq(currentMD5, ((xplayer.service.MatchService) (this._g.__get(0)) ).previousMD5)) )
			{
				try
				{
					this.json.__set(0, new haxe.format.JsonParser(haxe.lang.Runtime.toString(data)).parseRec());
					if (( this.json.__get(0) != null ))
					{
						// The JSON delay replaces the starting delay before the Match is built, so
						// it is still applied if building the Match or a listener throws.
						refreshDelay = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(this.json.__get(0), "refreshDelay", true));
						// previousMD5 is set only after every listener returns, so if one throws
						// the old hash remains.
						xplayer.model.Match match = new xplayer.model.Match(this.json.__get(0));
						((xplayer.service.MatchService) (this._g.__get(0)) ).onMatchUpdateEvent(match);
						((xplayer.service.MatchService) (this._g.__get(0)) ).previousMD5 = currentMD5;
						
					}
					
				}
				catch (java.lang.Throwable caught)
				{
					// Invalid data is ignored; the refresh delay is still applied below
					if (caught instanceof haxe.lang.HaxeException)
					{
						// Every Throwable is swallowed, including exceptions thrown by listeners
						// during onMatchUpdateEvent.
						java.lang.Object e = ((haxe.lang.HaxeException) (caught) ).obj;
					}
					
				}
				
				
			}
			
		}
		
		((xplayer.service.MatchService) (this._g.__get(0)) ).handleRefreshDelay(((int) (refreshDelay) ));
		return null;
	}
	
	
	/**
	 * One-element array holding the MatchService that made the request.
	 */
	public haxe.root.Array<xplayer.service.MatchService> _g;
	
	public haxe.root.Array json;
	
}


/* EOF */
