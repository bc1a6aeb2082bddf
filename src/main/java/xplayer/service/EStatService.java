/*
 * Reports playback measurement data through apiFunctions. initEStat reads the title, S1 to S5,
 * genre and domain entries from media.adData.adUrls and converts each with StringTools.cp437. It
 * then takes the media duration clamped at 0, calls apiFunctions.initEStat with config.eStatId,
 * and sets eStatInitiated. sendEvent does nothing until that flag is set, then maps the event's
 * enum index to a numeric event code. The constructor leaves apiFunctions unset, so it must be
 * assigned, for example through the dynamic setter, before initEStat runs.
 */
package xplayer.service;

import haxe.lang.Closure;
import haxe.lang.Runtime;
import haxe.root.ApiFunctions;
import haxe.root.Array;
import haxe.root.Type;

import xplayer.model.Config;
import xplayer.model.Media;
import xplayer.util.StringTools;

public class EStatService extends haxe.lang.HxObject {
    public EStatService(haxe.lang.EmptyObject empty) {
    }


    public EStatService(Config config) {
        EStatService.__hx_ctor_xplayer_service_EStatService(this, config);
    }


    /**
     * eStatId is set to null here, and initEStat reads config.eStatId instead, so this field does
     * not feed initialisation.
     */
    public static void __hx_ctor_xplayer_service_EStatService(EStatService __hx_this, Config config) {
        __hx_this.eStatInitiated = false;
        __hx_this.startFlag = false;
        __hx_this.eStatId = null;
        __hx_this.config = config;
    }


    public static Object __hx_createEmpty() {
        return new EStatService(haxe.lang.EmptyObject.EMPTY);
    }


    public static Object __hx_create(Array arr) {
        return new EStatService((( xplayer.model.Config) (arr.__get(0)) ));
    }


    /**
     * Only initEStat and the dynamic setter change it, and a later initEStat whose checks fail
     * leaves an earlier true in place.
     */
    public boolean eStatInitiated;

    public ApiFunctions apiFunctions;

    public String eStatId;

    /**
     * Reset to false by each successful initEStat; while it is false, event index 0 is reported.
     */
    public boolean startFlag;

    public Config config;

    public void initEStat(Media media) {
        // Media, its id, adData and adData.adUrls must all be non-null. Otherwise the call changes
        // no state, so without an earlier success sendEvent stays silent.
        if ((( ( ( media != null ) && ( media.id != null ) ) && ( media.adData != null ) ) && (haxe.lang.Runtime.getField(media.adData, "adUrls", true) != null) )) {
            this.startFlag = false;
            String eStatMediaName = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatTitle", true)));
            String eStatS1 = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatS1", true)));
            String eStatS2 = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatS2", true)));
            String eStatS3 = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatS3", true)));
            String eStatS4 = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatS4", true)));
            String eStatS5 = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatS5", true)));
            String eStatGenre = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatGenre", true)));
            // Negative durations are clamped, so -1 becomes 0.0, while 0 and positive values pass
            // unchanged.
            double eStatLength = Runtime.toDouble(media.get_duration());
            if (( eStatLength < 0 )) {
                eStatLength = 0.0;
            }
            
            String eStatBroadcastStationId = StringTools.cp437(Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatDomain", true)));
            this.apiFunctions.initEStat(this.config.eStatId, eStatMediaName, eStatS1, eStatS2, eStatS3, eStatS4, eStatS5, eStatGenre, eStatLength, eStatBroadcastStationId);
            this.eStatInitiated = true;
        }
        
    }


    /**
     * Each handled event reads params[0] as pos and params[1] as vol, so events must carry both.
     * Index to code: 0 gives 0 only while startFlag is false, 1 gives 0 always, 2 gives 2, 3 gives
     * 1 and 4 gives 5; other indexes are ignored. For example, index 3 at pos 12.5 sends
     * notifyEStatEvent(1, 12.5, vol).
     */
    public void sendEvent(EStatEvent e) {
        if (this.eStatInitiated) {
            switch (Type.enumIndex(e)) {
                case 0:
                {
                    double pos = Runtime.toDouble(e.params.__get(0));
                    double vol = Runtime.toDouble(e.params.__get(1));
                    // Index 0 and index 1 both send code 0, but index 0 is suppressed once
                    // startFlag is true.
                    if (!( this.startFlag )) {
                        this.apiFunctions.notifyEStatEvent(((int) (0) ), pos, vol);
                    }
                    
                    break;
                }
                
                
                case 1:
                {
                    double pos = Runtime.toDouble(e.params.__get(0));
                    double vol = Runtime.toDouble(e.params.__get(1));
                    this.apiFunctions.notifyEStatEvent(((int) (0) ), pos, vol);
                    break;
                }
                
                
                case 2:
                {
                    double pos = Runtime.toDouble(e.params.__get(0));
                    double vol = Runtime.toDouble(e.params.__get(1));
                    this.apiFunctions.notifyEStatEvent(((int) (2) ), pos, vol);
                    break;
                }
                
                
                case 3:
                {
                    double pos = Runtime.toDouble(e.params.__get(0));
                    double vol = Runtime.toDouble(e.params.__get(1));
                    this.apiFunctions.notifyEStatEvent(((int) (1) ), pos, vol);
                    break;
                }
                
                
                case 4:
                {
                    double pos = Runtime.toDouble(e.params.__get(0));
                    double vol = Runtime.toDouble(e.params.__get(1));
                    this.apiFunctions.notifyEStatEvent(((int) (5) ), pos, vol);
                    break;
                }
                
                
                default:
                    break;
            }
            
        }
        
    }


    /**
     * Each value is converted to the field's type: the flags through Runtime.toBool, eStatId
     * through Runtime.toString, and the objects by cast.
     */
    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "startFlag": {
                this.startFlag = Runtime.toBool(value);
                return value;
            }
            
            
            case "config": {
                this.config = (( (( Config) ((value)) )) );
                return value;
            }
            
            
            case "apiFunctions": {
                this.apiFunctions = (( (( ApiFunctions) ((value)) )) );
                return value;
            }
            
            
            case "eStatInitiated": {
                this.eStatInitiated = Runtime.toBool(value);
                return value;
            }
            
            
            case "eStatId": {
                this.eStatId = Runtime.toString(value);
                return value;
            }
            
            
            default:
                break;
        }
        
        return super.__hx_setField(field, value, handleProperties);
    }


    /**
     * initEStat and sendEvent come back as Closures bound to this; other unknown names fall to the
     * superclass.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "startFlag": {
                return this.startFlag;
            }
            
            
            case "config": {
                return this.config;
            }
            
            
            case "apiFunctions": {
                return this.apiFunctions;
            }
            
            
            case "initEStat": {
                return new Closure(this, "initEStat");
            }
            
            
            case "sendEvent": {
                return new Closure(this, "sendEvent");
            }
            
            
            case "eStatInitiated": {
                return this.eStatInitiated;
            }
            
            
            case "eStatId": {
                return this.eStatId;
            }
            
            
            default:
                break;
        }
        
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }


    /**
     * The first dynamic argument is cast to Media or EStatEvent, and a value of another type fails
     * that cast with ClassCastException.
     */
    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        switch (field) {
            case "initEStat": {
                this.initEStat((( xplayer.model.Media) (dynargs.__get(0)) ));
                return null;
            }
            
            
            case "sendEvent": {
                this.sendEvent((( xplayer.service.EStatEvent) (dynargs.__get(0)) ));
                return null;
            }
            
            
            default:
                break;
        }
        
        return super.__hx_invokeField(field, dynargs);
    }


    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // Lists the five data fields, not the methods.
        baseArr.push("eStatInitiated");
        baseArr.push("startFlag");
        baseArr.push("eStatId");
        baseArr.push("config");
        baseArr.push("apiFunctions");
        super.__hx_getFields(baseArr);
    }


}
