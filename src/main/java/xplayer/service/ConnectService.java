/*
 * Drives timeslot lookups for a player configuration. start records a timecode and, when no timer
 * exists, calls getTimeslot. getTimeslot asks Timeslot for the slot at that timestamp when the
 * timecode is positive and for the current slot otherwise, passing config.usePreprodAPI and
 * callbacks that reach this instance through a one-element array. stop clears the started flag and
 * stops and drops any timer. The __hx_ methods expose fields and methods by name to the Haxe
 * dynamic runtime.
 */
package xplayer.service;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

import xplayer.model.Config;
import xplayer.model.Timeslot;
import xplayer.util.Timer;

public class ConnectService extends haxe.lang.HxObject {
    /**
     * Leaves every field at its Java default; __hx_createEmpty uses it.
     */
    public ConnectService(haxe.lang.EmptyObject empty) {
    }


    public ConnectService(Config config) {
        ConnectService.__hx_ctor_xplayer_service_ConnectService(this, config);
    }


    /**
     * onTimeslot gets the static shared callback instance, created on first use, so every
     * ConnectService starts with the same function object. timecode -1 means no timestamp; started
     * is not set and stays false.
     */
    public static void __hx_ctor_xplayer_service_ConnectService(ConnectService __hx_this, Config config) {
        if (ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun.__hx_current != null) {
            __hx_this.onTimeslot = ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun.__hx_current;
        }
        else {
            ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun.__hx_current = new ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun();
            __hx_this.onTimeslot = ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun.__hx_current;
        }
        
        __hx_this.timecode = -1;
        __hx_this.refreshTime = 30;
        __hx_this.timer = null;
        __hx_this.config = config;
    }


    public static Object __hx_createEmpty() {
        return new ConnectService(haxe.lang.EmptyObject.EMPTY);
    }


    /**
     * The first element of the dynamic argument list must be the Config.
     */
    public static Object __hx_create(Array arr) {
        return new ConnectService((( xplayer.model.Config) (arr.__get(0)) ));
    }


    public Function onTimeslot;

    public Config config;

    /**
     * Positive values select Timeslot.fromTimestamp in getTimeslot; 0 and negatives, including the
     * -1 default, select Timeslot.current.
     */
    public int timecode;

    public int refreshTime;

    public Timer timer;

    /**
     * Guards start and stop, so a repeated call to either does nothing until the other runs.
     */
    public boolean started;

    public Timeslot currentTimeslot;

    /**
     * A null argument becomes -1, and anything else goes through Runtime.toInt. Only the first
     * call after construction or stop takes effect. For example, start(1500) sets timecode 1500
     * and, with no timer, fetches the slot for 1500; a later start(2000) before stop is ignored.
     */
    public void start(Object timecode) {
        int timeCode = ((( timecode == null )) ? (-1) : (Runtime.toInt(( (timecode) ))) );
        if (!( this.started )) {
            this.started = true;
            this.timecode = timeCode;
            if (this.timer == null) {
                this.getTimeslot();
            }
            
        }
        
    }


    public void getTimeslot() {
        {
            // Wrapping this in a one-element array gives the callback objects a reference to this
            // instance.
            Array<ConnectService> self = new Array<ConnectService>(new ConnectService[]{this});
            if (( this.timecode > 0 )) {
                Timeslot.fromTimestamp(this.timecode, new ConnectService_getTimeslot_40__Fun(self), this.config.usePreprodAPI);
            }
            else {
                Timeslot.current(new ConnectService_getTimeslot_49__Fun(self), this.config.usePreprodAPI);
            }
            
        }
        
    }


    /**
     * Because timer goes back to null, a later start will call getTimeslot again.
     */
    public void stop() {
        if (this.started) {
            this.started = false;
            if (this.timer != null) {
                this.timer.stop();
                this.timer = null;
            }
            
        }
        
    }


    /**
     * Numeric fast path for the two int fields. The cast truncates the double, so 2.9 stores 2;
     * other names go to the superclass.
     */
    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        switch (field) {
            case "timecode": {
                this.timecode = ((int) (value) );
                return value;
            }
            
            
            case "refreshTime": {
                this.refreshTime = ((int) (value) );
                return value;
            }
            
            
            default:
                break;
        }
        
        return super.__hx_setField_f(field, value, handleProperties);
    }


    /**
     * Setter by field name; each case converts or casts the value to the field's type and returns
     * the value as given.
     */
    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "onTimeslot": {
                this.onTimeslot = (( (( Function) ((value)) )) );
                return value;
            }
            
            
            case "timecode": {
                this.timecode = Runtime.toInt(value);
                return value;
            }
            
            
            case "started": {
                this.started = Runtime.toBool(value);
                return value;
            }
            
            
            case "refreshTime": {
                this.refreshTime = Runtime.toInt(value);
                return value;
            }
            
            
            case "currentTimeslot": {
                this.currentTimeslot = (( (( Timeslot) ((value)) )) );
                return value;
            }
            
            
            case "timer": {
                this.timer = (( (( Timer) ((value)) )) );
                return value;
            }
            
            
            case "config": {
                this.config = (( (( Config) ((value)) )) );
                return value;
            }
            
            
            default:
                break;
        }
        
        return super.__hx_setField(field, value, handleProperties);
    }


    /**
     * Methods come back as Closure objects bound to this instance and data fields as their current
     * values; unknown names fall through to the superclass.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "onTimeslot": {
                return this.onTimeslot;
            }
            
            
            case "timecode": {
                return this.timecode;
            }
            
            
            case "started": {
                return this.started;
            }
            
            
            case "refreshTime": {
                return this.refreshTime;
            }
            
            
            case "currentTimeslot": {
                return this.currentTimeslot;
            }
            
            
            case "getTimeslot": {
                return new Closure(this, "getTimeslot");
            }
            
            
            case "stop": {
                return new Closure(this, "stop");
            }
            
            
            case "start": {
                return new Closure(this, "start");
            }
            
            
            case "timer": {
                return this.timer;
            }
            
            
            case "config": {
                return this.config;
            }
            
            
            default:
                break;
        }
        
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }


    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        switch (field) {
            case "timecode": {
                return ((double) (this.timecode) );
            }
            
            
            case "refreshTime": {
                return ((double) (this.refreshTime) );
            }
            
            
            default:
                break;
        }
        
        return super.__hx_getField_f(field, throwErrors, handleProperties);
    }


    /**
     * start gets the first dynamic argument, which may be null for the -1 default; getTimeslot and
     * stop ignore dynargs.
     */
    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        switch (field) {
            case "getTimeslot": {
                this.getTimeslot();
                return null;
            }
            
            
            case "stop": {
                this.stop();
                return null;
            }
            
            
            case "start": {
                this.start(dynargs.__get(0));
                return null;
            }
            
            
            default:
                break;
        }
        
        return super.__hx_invokeField(field, dynargs);
    }


    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // Lists the seven data fields; methods are not included.
        baseArr.push("onTimeslot");
        baseArr.push("timecode");
        baseArr.push("config");
        baseArr.push("refreshTime");
        baseArr.push("timer");
        baseArr.push("started");
        baseArr.push("currentTimeslot");
        super.__hx_getFields(baseArr);
    }


}
