/*
 * Keeps the state of an on-air programs poller: the config, a refresh time defaulting to 30, a
 * timer, the current programs and a started flag. start raises the flag and, if no timer is set,
 * calls getPrograms, which asks OnAirPrograms.current for data through a callback that holds this
 * service. stop clears the flag and stops and drops any timer. The remaining methods give access
 * to fields and methods by name.
 */
package xplayer.service;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import xplayer.model.Config;
import xplayer.model.OnAirPrograms;
import xplayer.util.Timer;

/**
 * Instances come from the Config constructor, or from the EmptyObject one, which assigns nothing.
 */
public class OnAirProgramsService extends HxObject {

	/**
	 * Every field keeps its Java default (null, 0 or false); __hx_createEmpty uses this form.
	 */
	public OnAirProgramsService(EmptyObject empty) {
	}

	public OnAirProgramsService(Config config) {
		OnAirProgramsService.__hx_ctor_xplayer_service_OnAirProgramsService(this, config);
	}

	/**
	 * The constructor body is static so that it can fill an instance that already exists.
	 */
	public static void __hx_ctor_xplayer_service_OnAirProgramsService(OnAirProgramsService instance,
			Config config) {
		Function onOnAirPrograms;
		// The default onOnAirPrograms function is made once and cached in a static, so every
		// instance gets the same object until it is replaced.
		if ((OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun.__hx_current != null))
			onOnAirPrograms = OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun.__hx_current;
		else {
			OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun.__hx_current = new OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun();
			onOnAirPrograms = OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun.__hx_current;
		}

		instance.onOnAirPrograms = onOnAirPrograms;
		instance.refreshTime = 30;
		// A null timer is what lets start fetch programs.
		instance.timer = null;
		instance.config = config;
	}

	public static Object __hx_createEmpty() {
		return new OnAirProgramsService(EmptyObject.EMPTY);
	}

	/**
	 * Expects the Config as the first element of arr; any other elements are not read.
	 */
	public static Object __hx_create(Array arr) {
		return new OnAirProgramsService(
				((Config) ((Config) (arr.__get(0))) ));
	}

	public Function onOnAirPrograms;

	public Config config;

	public int refreshTime;

	/**
	 * stop stops the timer and clears it; start fetches only while the timer is null.
	 */
	public Timer timer;

	/**
	 * Within this class, only the reflective setter assigns this field.
	 */
	public OnAirPrograms currentOnAirPrograms;

	/**
	 * This flag makes repeated start or stop calls do nothing after the first.
	 */
	public boolean started;

	public void getPrograms() {
		// The service is boxed in a one-slot array so the callback can reach it.
		// config.usePreprodAPI is passed as the second argument.
		final Array<OnAirProgramsService> self = new Array<OnAirProgramsService>(new OnAirProgramsService[] { this });
		OnAirPrograms.current(new OnAirProgramsService_getPrograms_122__Fun(self), config.usePreprodAPI);
	}

	public void stop() {
		// stop acts only on a started service, so a second call in a row does nothing.
		if (started) {
			started = false;
			if ((timer != null)) {
				timer.stop();
				timer = null;
			}
		}
	}

	public void start() {
		if (!started) {
			started = true;
			// If a timer is still set, start only raises the flag and does not fetch again.
			if ((timer == null)) {
				getPrograms();
			}
		}
	}

	@Override
	public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		// Switches on the name's hash and then confirms with equals, since different names can
		// share a hash. refreshTime is the only numeric field handled here; every other name goes
		// to the superclass.
		switch (field.hashCode()) {
			case -1387301816: {
				if (field.equals("refreshTime")) {
					// The double is truncated toward zero, so 12.9 becomes 12.
					this.refreshTime = ((int) (value));
					return value;
				}
				break;
			}
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public Object __hx_setField(java.lang.String field, Object value, boolean handleProperties) {
		switch (field) {
			case "config": {
				return this.config = ((Config) ((Config) (value)));
			}
			case "currentOnAirPrograms": {
				return this.currentOnAirPrograms = ((OnAirPrograms) ((OnAirPrograms) (value)));
			}
			case "onOnAirPrograms": {
				return this.onOnAirPrograms = ((Function) ((Function) (value)));
			}
			case "refreshTime": {
				// A dynamic value is converted with toInt, and the original value is returned.
				this.refreshTime = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "started": {
				this.started = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "timer": {
				return this.timer = ((Timer) ((Timer) (value)));
			}
			default: {
				return super.__hx_setField(field, value, handleProperties);
			}
		}
	}

	@Override
	public Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck,
			boolean handleProperties) {
		switch (field) {
			case "config": {
				return this.config;
			}
			case "currentOnAirPrograms": {
				return this.currentOnAirPrograms;
			}
			// A method name returns a Closure bound to this instance, so a caller can invoke it
			// later.
			case "getPrograms": {
				return new Closure(this, haxe.lang.Runtime.toString("getPrograms"));
			}
			case "onOnAirPrograms": {
				return this.onOnAirPrograms;
			}
			case "refreshTime": {
				return this.refreshTime;
			}
			case "start": {
				return new Closure(this, haxe.lang.Runtime.toString("start"));
			}
			case "started": {
				return this.started;
			}
			case "stop": {
				return new Closure(this, haxe.lang.Runtime.toString("stop"));
			}
			case "timer": {
				return this.timer;
			}
			default: {
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	@Override
	public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case -1387301816: {
				if (field.equals("refreshTime")) {
					return this.refreshTime;
				}
				break;
			}
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_invokeField(java.lang.String field, Array dynargs) {
		// Runs the named method with no arguments and returns null; dynargs is not read for these
		// three names.
		switch (field) {
			case "getPrograms": {
				this.getPrograms();
				break;
			}
			case "start": {
				this.start();
				break;
			}
			case "stop": {
				this.stop();
				break;
			}
			default: {
				return super.__hx_invokeField(field, dynargs);
			}
		}
		return null;
	}

	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr) {
		// Adds the six instance field names, then lets the superclass add its own.
		baseArr.push("onOnAirPrograms");
		baseArr.push("config");
		baseArr.push("refreshTime");
		baseArr.push("timer");
		baseArr.push("started");
		baseArr.push("currentOnAirPrograms");
		super.__hx_getFields(baseArr);
	}

}
