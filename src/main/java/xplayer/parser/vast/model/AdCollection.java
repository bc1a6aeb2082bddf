/*
 * AdCollection keeps an ordered list of ads in which some positions may hold null. It answers
 * questions over that list: the non-null ads in order, whether any position is filled, and whether
 * any filled ad has media on its first linear. remove drops an ad by position, and the __hx_
 * methods give the Haxe runtime name-based access to ads and to the four methods.
 */
package xplayer.parser.vast.model;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class AdCollection extends HxObject
{
	public  AdCollection(EmptyObject empty)
	{
	}
	
	
	public  AdCollection()
	{
		xplayer.parser.vast.model.AdCollection.__hx_ctor_xplayer_parser_vast_model_AdCollection(this);
	}
	
	
	public static void  __hx_ctor_xplayer_parser_vast_model_AdCollection(AdCollection __hx_this)
	{
		// Starts with an empty list, so the query methods can be called straight after
		// construction; the EmptyObject constructor leaves ads null instead.
		__hx_this.ads = new Array<xplayer.parser.vast.model.Ad>();
	}
	
	
	public static Object  __hx_createEmpty()
	{
		return new AdCollection(EmptyObject.EMPTY);
	}
	
	
	public static Object  __hx_create(Array arr)
	{
		return new AdCollection();
	}
	
	
	public Array<xplayer.parser.vast.model.Ad> ads;
	
	/**
	 * Builds a new array of the non-null ads in their original order, so [a, null, b] gives [a,
	 * b]. A null ads list yields an empty array.
	 */
	public Array<xplayer.parser.vast.model.Ad> getNonEmptyPositions(){
		Array<xplayer.parser.vast.model.Ad> nonEmptyAds = new Array<xplayer.parser.vast.model.Ad>();
		if (( this.ads == null )){
			return nonEmptyAds;
		}
		
		{
			Array<xplayer.parser.vast.model.Ad> adList = this.ads;
			int index = 0;
			while (( index < adList.length )){
				xplayer.parser.vast.model.Ad ad = adList.__get(index);
				++index;
				if (( ad == null )){
					continue;
				}
				
				nonEmptyAds.push(ad);
			}
			
		}
		
		return nonEmptyAds;
	}
	
	
	/**
	 * Returns true for an empty list or one holding only nulls, and returns false as soon as it
	 * finds a non-null entry.
	 */
	public boolean isEmpty(){
		{
			Array<xplayer.parser.vast.model.Ad> adList = this.ads;
			int index = 0;
			while (( index < adList.length )){
				xplayer.parser.vast.model.Ad ad = adList.__get(index);
				++index;
				if (( ad != null )){
					return false;
				}
				
			}
			
		}
		
		return true;
	}
	
	
	/**
	 * Only the first linear of each non-null ad is checked, so each such ad needs at least one
	 * linear. The first ad whose first linear has noMedia false makes this return true.
	 */
	public boolean hasAtLeastOneMedia(){
		{
			Array<xplayer.parser.vast.model.Ad> adList = this.ads;
			int index = 0;
			while (( index < adList.length )){
				xplayer.parser.vast.model.Ad ad = adList.__get(index);
				++index;
				if (( ( ( ad != null ) && !(ad.linearAds.__get(0).noMedia) ) )){
					return true;
				}
				
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * Removes by value: the element at index is fetched, then the first equal occurrence is
	 * removed. With [a, b, a], remove(2) takes out the a at position 0.
	 */
	public void  remove(int index){
		this.ads.remove(this.ads.__get(index));
	}
	
	
	public Object  __hx_setField(String field, Object value, boolean handleProperties)
	{
		// The hash match is confirmed with equals, so only the exact name "ads" is assigned here;
		// every other name goes to the superclass.
		switch (field.hashCode())
		{
			case 96432:
			{
				if (field.equals("ads"))
				{
					this.ads = ((Array<xplayer.parser.vast.model.Ad>) (value) );
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	public Object  __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "hasAtLeastOneMedia":
			{
				return new Closure(this, Runtime.toString("hasAtLeastOneMedia"));
			}
			
			
			case "remove":
			{
				return new Closure(this, Runtime.toString("remove"));
			}
			
			
			case "getNonEmptyPositions":
			{
				return new Closure(this, Runtime.toString("getNonEmptyPositions"));
			}
			
			
			case "ads":
			{
				return this.ads;
			}
			
			
			case "isEmpty":
			{
				return new Closure(this, Runtime.toString("isEmpty"));
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * remove converts its argument with Runtime.toInt and yields null; the three query methods
	 * return their results directly.
	 */
	public Object  __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "hasAtLeastOneMedia":
			{
				return this.hasAtLeastOneMedia();
			}
			
			
			case "remove":
			{
				this.remove(((int) (Runtime.toInt(dynargs.__get(0))) ));
				break;
			}
			
			
			case "getNonEmptyPositions":
			{
				return this.getNonEmptyPositions();
			}
			
			
			case "isEmpty":
			{
				return this.isEmpty();
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	public  void __hx_getFields(Array<String> baseArr){
		baseArr.push("ads");
		super.__hx_getFields(baseArr);
	}
	
	
}
