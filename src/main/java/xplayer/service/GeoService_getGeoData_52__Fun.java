package xplayer.service;

public class GeoService_getGeoData_52__Fun extends haxe.lang.Function
{
	public GeoService_getGeoData_52__Fun(haxe.root.Array<java.lang.Object> triesLeft1, haxe.root.Array<haxe.lang.Function> cb1, haxe.root.Array<haxe.lang.Function> errCb1, haxe.root.Array<java.lang.String> url1)
	{
		super(1, 0);
		this.triesLeft1 = triesLeft1;
		this.cb1 = cb1;
		this.errCb1 = errCb1;
		this.url1 = url1;
	}
	
	
	/**
	 * The count is decremented before the test, so a start value of 1 or less gives no retry.
	 * Retries go to the caller's url, or to GEO_ENDPOINT when it gave none. The error argument is not read.
	 */
	@Override public  java.lang.Object __hx_invoke1_o(double floatArg, java.lang.Object dynArg)
	{
		int ret = haxe.lang.Runtime.toInt(this.triesLeft1.__get(0)) - 1;
		this.triesLeft1.__set(0, ret);
		boolean retry = (haxe.lang.Runtime.compare(this.triesLeft1.__get(0), 0) > 0);
		if (retry)
		{
			xplayer.service.GeoService.getGeoData(this.cb1.__get(0), this.errCb1.__get(0), this.url1.__get(0), this.triesLeft1.__get(0));
		}
		else
		{
			(((haxe.lang.Function) (this.errCb1.__get(0)) )).__hx_invoke1_o(((double) (0) ), "L\'application nécessite d\'être connecté à Internet en 3G ou Wifi.");
		}
		
		return null;
	}
	
	
	public haxe.root.Array<java.lang.Object> triesLeft1;
	
	public haxe.root.Array<haxe.lang.Function> cb1;
	
	public haxe.root.Array<haxe.lang.Function> errCb1;
	
	public haxe.root.Array<java.lang.String> url1;
	
}


/* EOF */
