/*
 * Counts how many of two parallel fetches have finished, using a one-slot array that both
 * callbacks share. Once the count reaches two, it copies any overriding recos onto the media in m
 * and ends the task held in ts2. The one-slot arrays let every callback read and change the same
 * values.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;
import xplayer.model.TaskStack;

public class MediaService_doFetchMediaFromId_372__Fun extends Function {
	public MediaService_doFetchMediaFromId_372__Fun (Array<Media> m, Array<TaskStack> ts2, Array<Array> overridingRecos, Array<Object> endTaskCnt) {
		super(0, 0);
		this.m = m;
		this.ts2 = ts2;
		this.overridingRecos = overridingRecos;
		this.endTaskCnt = endTaskCnt;
	}
	
	
	@Override
	public Object __hx_invoke0_o() {
		// The counter is stored as an Object, so it is turned into an int, incremented and written
		// back; it starts from whatever the shared slot held.
		endTaskCnt.__set(0, ((int) (haxe.lang.Runtime.toInt(endTaskCnt.__get(0)) + 1) ));
		// At a count of 1 nothing happens. From 2 on, each call applies the overrides and ends the
		// task.
		if ((haxe.lang.Runtime.toInt(endTaskCnt.__get(0)) >= 2)) {
			// A null slot means no overrides were parsed, so the media keeps its own reco.
			if (( ( overridingRecos.__get(0) != null ) )) {
				m.__get(0).reco = overridingRecos.__get(0);
			}
			
			ts2.__get(0).endTask();
		}
		
		return null;
	}
	
	
	public Array<Array> overridingRecos;
	
	public Array<Media> m;
	
	public Array<Object> endTaskCnt;
	
	public Array<TaskStack> ts2;
	
}
