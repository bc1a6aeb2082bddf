/*
 * Resolves a media URL into a media-file descriptor and passes it to the media's onMediaFile
 * handler, or reports a missing file through onMediaFileError. The function takes a URL and an
 * offset, and reads its other inputs from one-element arrays captured at construction, so it sees
 * whatever slot 0 of each holds at call time. It first sets the shared media object's content type
 * unless that type is already Live. It then switches on that type's enum index to choose how the
 * start and end numbers are filled.
 */
package xplayer.model;

import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Type;

public class Media_doPlayAt_587__Fun extends Function
{

	public Media_doPlayAt_587__Fun(Array<java.lang.Object> chapterDuration, Array<java.lang.Object> chapter, Array<java.lang.Object> count, Array<java.lang.Object> file, Array<Media> mediaArray)
	{
		// The base class is told that this function takes two arguments.
		super(2, 0);
		this.chapterDuration = chapterDuration;
		this.chapter = chapter;
		this.count = count;
		this.file = file;
		this.mediaArray = mediaArray;
	}

	@Override
	public java.lang.Object __hx_invoke2_o(double __fn_float1, java.lang.Object __fn1, double __fn_float2, java.lang.Object __fn2)
	{
		// Each argument arrives either as an object or, when that slot holds the runtime's
		// undefined marker, in the paired double slot; the URL falls back to the string form of
		// that double.
		double delta = (__fn2 == haxe.lang.Runtime.undefined) ? (__fn_float2) : (haxe.lang.Runtime.toDouble(__fn2));
		java.lang.String url = (__fn1 == haxe.lang.Runtime.undefined) ? (haxe.lang.Runtime.toString(Double.valueOf(__fn_float1))) : (haxe.lang.Runtime.toString(__fn1));
		if (this.mediaArray.__get(0).contentType == null || !Type.enumEq(this.mediaArray.__get(0).contentType, xplayer.model.ContentType.Live))
		{
			// Unless the media is live, the content type is guessed from the url
			if (StringExt.indexOf(url, ".f4m", ((java.lang.Object) (null))) == - 1 && StringExt.indexOf(url, "rtmp", ((java.lang.Object) (null))) != 0 && StringExt.indexOf(url, "m3u8", ((java.lang.Object) (null))) == - 1)
			{
				// None of the three markers matched, so a plain path such as one ending in .mp4
				// becomes Vod; rtmp counts only at the very start, while .f4m and m3u8 count
				// anywhere in the URL.
				this.mediaArray.__get(0).contentType = xplayer.model.ContentType.Vod;
			}
			else
			{
				this.mediaArray.__get(0).contentType = xplayer.model.ContentType.Stream;
			}
		}

		{
			xplayer.model.ContentType contentType = this.mediaArray.__get(0).contentType;

			switch (Type.enumIndex(contentType))
			{
				case 3:
				{
					if (this.file.__get(0) != null)
					{
						// Worked example: with count 100, chapterDuration 60, delta 10 and a
						// chapter start of 5, end is 160 and start is 100 + 10 - 5 = 105.
						double endDate = haxe.lang.Runtime.toDouble(this.count.__get(0)) + haxe.lang.Runtime.toDouble(this.chapterDuration.__get(0));
						double startDate = haxe.lang.Runtime.toDouble(this.count.__get(0)) + delta - haxe.lang.Runtime.getField_f(this.chapter.__get(0), "start", true);
						boolean hasHD = haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(this.file.__get(0), "hasHD", true));
						Array<java.lang.Object> numberValues = new Array<java.lang.Object>(new java.lang.Object[]{Double.valueOf(endDate), Double.valueOf(startDate)});
						Array<java.lang.String> numberKeys = new Array<java.lang.String>(new java.lang.String[]{"end", "start"});
						java.lang.Object mediaFile = (new DynamicObject(new Array<java.lang.String>(new java.lang.String[]{"hasHD", "type", "uri"}), new Array<java.lang.Object>(new java.lang.Object[]{Boolean.valueOf(hasHD), this.mediaArray.__get(0).contentType, url}), numberKeys, numberValues));
						// Returning here skips the error report below, which runs only when slot 0
						// of file is null.
						this.mediaArray.__get(0).onMediaFile.__hx_invoke1_o(((double) (0) ), mediaFile);

						return null;
					}
					this.mediaArray.__get(0).onMediaFileError.__hx_invoke1_o(((double) (0) ), "File " + haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(this.chapter.__get(0), "fileId", true)) + " not found.");

					break;
				}

				case 0:
				case 1:
				case 2:
				{
					java.lang.Object type = this.mediaArray.__get(0).contentType;
					// For these three types the descriptor has hasHD false, end -1 and start 0,
					// whatever count, chapter and delta hold.
					Array<java.lang.Object> numberValues = new Array<java.lang.Object>(new java.lang.Object[]{Double.valueOf(- 1.0), Double.valueOf(((double) (0) ))});
					java.lang.Object mediaFile = (new DynamicObject(new Array<java.lang.String>(new java.lang.String[]{"hasHD", "type", "uri"}), new Array<java.lang.Object>(new java.lang.Object[]{Boolean.valueOf(false), type, url}), new Array<java.lang.String>(new java.lang.String[]{"end", "start"}), numberValues));
					this.mediaArray.__get(0).onMediaFile.__hx_invoke1_o(((double) (0) ), mediaFile);

					break;
				}
			}
		}
		return null;
	}



	public Array<java.lang.Object> chapterDuration;

	public Array<java.lang.Object> chapter;

	public Array<java.lang.Object> count;

	public Array<java.lang.Object> file;

	public Array<Media> mediaArray;

}
