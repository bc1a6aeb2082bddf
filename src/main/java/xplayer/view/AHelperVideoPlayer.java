/*
 * Keeps a set of player-state flags and turns them into the enabled and visible state of a shared
 * Controls object and three optional overlay buttons: start over, second stream and back to live.
 * Most boolean setters store a value only when it differs, then call updateControls. That method
 * walks an ordered list of cases (error, linear ad, live, on-demand, fallback) and pushes the
 * matching settings to controls. setUserIdle, setButtonsVisible and the second-stream methods
 * combine the same flags to show or hide the buttons. The __hx_ methods expose fields and methods
 * by string name for the Haxe runtime, and writes through them skip the setters and their refresh.
 */
package xplayer.view;

import android.view.View;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

import xplayer.android.view.Controls;
import xplayer.model.Config;

/**
 * Callback fields start as shared defaults and the three LogicalView fields start null; the view
 * fields are used only after null checks, but controls is dereferenced without one.
 */
public class AHelperVideoPlayer extends LogicalViewGroup implements IPlayer
{
    /**
     * Taken from the ViewManager at construction; every setter that reaches updateControls or
     * setUserIdle needs it non-null.
     */
    public Controls controls;

    /**
     * Compared with Config.THEME_MINIMAL in updateControls, where the minimal theme keeps the
     * on-demand timeline hidden.
     */
    public String theme;
    public boolean empty; 
    public boolean error;
    public boolean loading;
    public boolean playing;
    public boolean isSmartphone;
    public boolean startOverEnabled;
    public boolean liveTimeline;
    public boolean alternateStream;
    public boolean ready;
    public boolean linearAd;
    public boolean live;
    /**
     * setLive and setNearLiveEvent set live and nearLiveEvent to opposite values, but only when
     * the setter sees a change; direct field writes can leave both true or both false.
     */
    public boolean nearLiveEvent;
    public boolean multicam;
    public boolean fullscreen;
    public boolean instantReplay;
    public boolean fullscreenEnabled;
    public boolean paused;

    /**
     * Each callback starts as one lazily created default instance shared by every player built
     * through the initializer; assigning a new Function replaces it for this player only.
     */
    public Function onSecondStream;
    public Function onBackLive;
    public Function onStartOver4G;
    public Function onSkip;
    public Function onExitedFullscreen;
    public Function onEnteredFullscreen;
    public Function onUserActive;
    public Function onResize;

    /**
     * Optional overlay buttons; every use is null-checked, so a player without them still updates
     * its controls.
     */
    public LogicalView startOverView;
    public LogicalView secondStreamView;
    public LogicalView backToLiveView;

    public String secondStreamUrl;

    /**
     * Builds an instance without running the initializer, so controls and the callbacks stay null;
     * __hx_createEmpty uses this, and fields can then be filled in by name.
     */
    public AHelperVideoPlayer(EmptyObject empty)
    {
        super(EmptyObject.EMPTY);
    }

    /**
     * Normal construction path: the parent is built empty and the real setup runs in the static
     * initializer below.
     */
    public AHelperVideoPlayer(ViewManager vm)
    {
        super(EmptyObject.EMPTY);
        __hx_ctor_xplayer_view_AHelperVideoPlayer(this, vm);
    }

    /**
     * Static initializer, so the same setup can run on an instance whose parent was built empty.
     * It first initializes the LogicalViewGroup part with null arguments, then installs the
     * default callbacks, and last reads controls from the view manager.
     */
    public static void __hx_ctor_xplayer_view_AHelperVideoPlayer(AHelperVideoPlayer self, ViewManager vm)
    {
        LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(self, null, null, null);

        // default callbacks are shared, lazily created instances
        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_61__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_61__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_61__Fun();
        self.onSecondStream = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_61__Fun.__hx_current;

        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_60__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_60__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_60__Fun();
        self.onBackLive = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_60__Fun.__hx_current;

        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_59__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_59__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_59__Fun();
        self.onStartOver4G = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_59__Fun.__hx_current;

        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_58__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_58__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_58__Fun();
        self.onSkip = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_58__Fun.__hx_current;

        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_57__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_57__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_57__Fun();
        self.onExitedFullscreen = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_57__Fun.__hx_current;

        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_56__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_56__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_56__Fun();
        self.onEnteredFullscreen = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_56__Fun.__hx_current;

        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_55__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_55__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_55__Fun();
        self.onUserActive = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_55__Fun.__hx_current;

        if(AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_54__Fun.__hx_current == null)
            AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_54__Fun.__hx_current = new AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_54__Fun();
        self.onResize = AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_54__Fun.__hx_current;

        // Looks controls up by name through the runtime rather than a typed getter, so the cast
        // fails at run time if the view manager holds something other than a Controls there.
        self.controls = (Controls) Runtime.getField(vm, "controls", true);
    }

    /**
     * Factory for creation without arguments; the result has no controls until one is assigned
     * through __hx_setField.
     */
    public static Object __hx_createEmpty()
    {
        return new AHelperVideoPlayer(EmptyObject.EMPTY);
    }

    /**
     * Factory for creation from an argument array; the first element must be the ViewManager, or
     * the cast fails.
     */
    public static Object __hx_create(Array arr)
    {
        return new AHelperVideoPlayer((ViewManager) arr.__get(0));
    }

    /**
     * Empty body: calling it leaves the loading flag unchanged and triggers no refresh.
     */
    public void setLoading(boolean v)
    {
    }

    /**
     * Empty body; no field in this class records whether the content can be skipped.
     */
    public void setSkippable(boolean v)
    {
    }

    /**
     * Empty body: neither the flag nor the message is stored here, so the error case of
     * updateControls reacts only to a direct write of the error field.
     */
    public void setError(boolean v, String message)
    {
    }

    /**
     * Like most setters below, it compares first, so repeated calls with the same value do not
     * redo the controls refresh.
     */
    public void setIsSmartphone(boolean v)
    {
        if(this.isSmartphone != v)
        {
            this.isSmartphone = v;
            this.updateControls();
        }
    }

    /**
     * An active user (v false) shows the buttons and an idle one hides them. The exception is near
     * a live event, where the buttons stay shown on error or when nothing is going on (not
     * playing, ready, loading, in an ad or empty). Example: idle while playing an ordinary stream
     * gives visible false; idle with nearLiveEvent and error set keeps the buttons visible.
     */
    public void setUserIdle(boolean v)
    {
        var visibleUIElements = v ? false: true;
        if(this.nearLiveEvent && (this.error || (!this.playing && !this.ready && !this.loading && !this.linearAd && !this.empty)))
            visibleUIElements = true;
        this.setButtonsVisible(visibleUIElements);

        // Controls slide down only when the user is idle during non-ad playback; an active call (v
        // false) always gives down false.
        var down = v && this.playing && !this.linearAd;
        this.controls.setDown(down);
    }

    /**
     * Fullscreen matters to updateControls only in the timeline checks of the live and on-demand
     * cases.
     */
    public void setFullscreen(boolean v)
    {
        if(this.fullscreen != v)
        {
            this.fullscreen = v;
            this.updateControls();
        }
    }

    /**
     * Takes the first matching case in order, so an error wins over an ad, an ad over live, and
     * live over on-demand. Each case sets only some of the controls properties: the live case does
     * not call setDown, and the error case does not touch the title.
     */
    public void updateControls()
    {
        if(this.error)
        {
            this.controls.setDisabled(false);
            this.controls.setDown(false);
            this.controls.set_timelineHidden(true);
            this.controls.set_sharingHidden(true);
        }
        else if(this.linearAd && (this.playing || this.paused) && !this.empty)
        {
            this.controls.setDisabled(false);
            this.controls.setDown(false);
            this.controls.set_timelineHidden(true);
            this.controls.set_sharingHidden(true);
            this.controls.set_titleHidden(false);
        }
        else if(this.live && !this.empty)
        {
            this.controls.setDisabled(false);
            // Example: liveTimeline true and playing, on a smartphone outside fullscreen, gives
            // true && (false || false) && true = false, so the timeline is hidden; entering
            // fullscreen makes it true and shows it. On a non-smartphone device, fullscreen does
            // not matter.
            var timelineVisible = this.liveTimeline && (!this.isSmartphone || this.fullscreen) && (this.playing || this.paused);
            this.controls.set_timelineHidden(timelineVisible ? false: true);
            this.controls.set_sharingHidden(false);
            this.controls.set_titleHidden(this.multicam);
        }
        else if(!this.live && !this.empty && !this.instantReplay)
        {
            // Before playback starts (nothing playing, paused, loading or ready), the method
            // returns without touching controls, which keep their previous state.
            if(!this.playing && !this.paused && !this.loading && !this.ready)
                return;
            this.controls.setDisabled(false);
            this.controls.setDown(false);
            this.setButtonsVisible(true);
            // The timeline is hidden outright on a smartphone outside fullscreen or with the
            // minimal theme; otherwise it follows loading. Example: a non-smartphone device with a
            // non-minimal theme and loading true gives hidden true; once loading is false, the
            // timeline shows.
            this.controls.set_timelineHidden((!this.isSmartphone || this.fullscreen) && !Runtime.valEq(this.theme, Config.THEME_MINIMAL) ? this.loading: true);
            this.controls.set_sharingHidden(this.loading);
            this.controls.set_titleHidden(this.multicam);
        }
        else
        {
            // The fallback covers an empty player, or a non-live one in instant replay, when there
            // is no error: controls are disabled and the timeline hidden.
            this.controls.setDisabled(true);
            this.controls.set_timelineHidden(true);
            this.controls.set_sharingHidden(!this.instantReplay && !this.empty ? false: true);
        }
    }

    /**
     * Ready feeds both the on-demand early return in updateControls and the near-live check in
     * setUserIdle.
     */
    public void setReady(boolean v)
    {
        if(this.ready != v)
        {
            this.ready = v;
            this.updateControls();
        }
    }

    public void setPlaying(boolean v)
    {
        if(this.playing != v)
        {
            this.playing = v;
            this.updateControls();
        }
    }

    /**
     * Stores the flag without a refresh, so a pause reaches controls only at the next
     * updateControls call made by another setter.
     */
    public void setPaused(boolean v)
    {
        if(this.paused != v)
        {
            this.paused = v;
        }
    }

    public void setLinearAds(boolean v)
    {
        if(this.linearAd != v)
        {
            this.linearAd = v;
            this.updateControls();
        }
    }

    /**
     * Changing live also sets nearLiveEvent to the opposite value before the refresh, so both
     * flags change in one update.
     */
    public void setLive(boolean v)
    {
        if(this.live != v)
        {
            this.live = v;
            this.nearLiveEvent = !v;
            this.updateControls();
        }
    }

    /**
     * Multicam hides the title in the live and on-demand cases.
     */
    public void setMulticam(boolean v)
    {
        if(this.multicam != v)
        {
            this.multicam = v;
            this.updateControls();
        }
    }

    /**
     * Mirror of setLive: setting nearLiveEvent true forces live false, and the reverse.
     */
    public void setNearLiveEvent(boolean v)
    {
        if(this.nearLiveEvent != v)
        {
            this.nearLiveEvent = v;
            this.live = !v; 
            this.updateControls();
        }
    }

    /**
     * An empty player skips the ad, live and on-demand cases and lands in the disabled fallback.
     */
    public void setEmpty(boolean v)
    {
        if(this.empty != v)
        {
            this.empty = v;
            this.updateControls();
        }
    }

    /**
     * Instant replay moves a non-live, non-empty player out of the on-demand case and into the
     * disabled fallback.
     */
    public void setInstantReplay(boolean v)
    {
        if(this.instantReplay != v)
        {
            this.instantReplay = v;
            this.updateControls();
        }
    }

    /**
     * Uses the runtime's value equality, so two equal strings, or two nulls, count as unchanged
     * and skip the refresh.
     */
    public void setTheme(String v)
    {
        if(!Runtime.valEq(this.theme, v))
        {
            this.theme = v;
            this.updateControls();
        }
    }

    /**
     * Recomputes the controls from the current state; the fullscreen flag itself changes only
     * through setFullscreen or a direct field write.
     */
    public void requestFullscreen(boolean v)
    {
        this.updateControls();
    }

    public boolean isFullscreen()
    {
        return this.fullscreen;
    }

    /**
     * The second-stream view is offered only while the main stream is in use. Button visibility is
     * not re-checked here; that waits for the next setButtonsVisible or
     * setSecondStreamButtonVisible call.
     */
    public void setAlternateStream(boolean v)
    {
        this.alternateStream = v;
        if(this.secondStreamView != null)
            this.secondStreamView.set_available(!v);
    }

    /**
     * Start over and back to live share this one enabled switch; their visibility is handled
     * separately in setButtonsVisible.
     */
    public void setStartOverEnabled(boolean v)
    {
        this.startOverEnabled = v;
        if(this.startOverView != null)
            this.startOverView.set_available(v);
        if(this.backToLiveView != null)
            this.backToLiveView.set_available(v);
    }

    public void setLiveTimeline(boolean v)
    {
        if(this.liveTimeline != v)
        {
            this.liveTimeline = v;
            this.updateControls();
        }
    }

    /**
     * The URL is stored even without a second-stream view, and it later gates the button in
     * setSecondStreamButtonVisible. With a physical view present, the image is requested, the view
     * is marked available and the button is shown, subject to the usual checks. Without a physical
     * view, the second-stream view is marked unavailable.
     */
    public void setSecondStreamUrl(String v)
    {
        this.secondStreamUrl = v;
        if(this.secondStreamView != null)
        {
            var view = this.secondStreamView.physicalView;
            if(view != null)
            {
                this.downloadImageOnView(view, v);
                this.secondStreamView.set_available(true);
                this.setSecondStreamButtonVisible(true);
            }
            else
            {
                this.downloadImageOnView(view, null);
                this.secondStreamView.set_available(false);
            }
        }
    }

    /**
     * The button is hidden regardless of v while on the alternate stream, without a URL, outside
     * live or during a linear ad; otherwise it follows v. Example: live, URL set, no ad and v true
     * shows the button.
     */
    public void setSecondStreamButtonVisible(boolean v)
    {
        if(this.secondStreamView != null)
        {
            if(this.alternateStream || this.secondStreamUrl == null || !this.live || this.linearAd)
                this.secondStreamView.setVisibleAnimated(false, false);
            else this.secondStreamView.setVisibleAnimated(v, false);
        }
    }

    /**
     * Start over is always hidden here, whatever v is. Back to live can show only on the alternate
     * stream or near a live event, and never during a linear ad; when allowed, it follows v.
     */
    public void setButtonsVisible(boolean v)
    {
        if(this.startOverView != null)
            this.startOverView.setVisibleAnimated(false, false);

        this.setSecondStreamButtonVisible(v);

        if(this.backToLiveView != null)
        {
            if((!this.alternateStream && !this.nearLiveEvent) || this.linearAd)
                this.backToLiveView.setVisibleAnimated(false, false);
            else this.backToLiveView.setVisibleAnimated(v, false);
        }
    }

    /**
     * Empty body, so the calls from setSecondStreamUrl load nothing in this class.
     */
    public void downloadImageOnView(View view, String url)
    {
    }

    /**
     * Writes a field by name, converting the value with toBool, toString or a cast, and returns
     * the value given. It assigns directly, so none of the setters' change checks, refreshes or
     * live/nearLiveEvent coupling run. A name not listed goes to the parent class.
     */
    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties)
    {
        switch(field)
        {
            case "startOverEnabled": this.startOverEnabled = Runtime.toBool(value); return value;
            case "onStartOver4G": this.onStartOver4G = (Function) value; return value;
            case "onSkip": this.onSkip = (Function) value; return value;
            case "paused": this.paused = Runtime.toBool(value); return value;
            case "backToLiveView": this.backToLiveView = (LogicalView) value; return value;
            case "secondStreamUrl": this.secondStreamUrl = Runtime.toString(value); return value;
            case "controls": this.controls = (Controls) value; return value;
            case "playing": this.playing = Runtime.toBool(value); return value;
            case "liveTimeline": this.liveTimeline = Runtime.toBool(value); return value;
            case "live": this.live = Runtime.toBool(value); return value;
            case "empty": this.empty = Runtime.toBool(value); return value;
            case "error": this.error = Runtime.toBool(value); return value;
            case "onUserActive": this.onUserActive = (Function) value; return value;
            case "ready": this.ready = Runtime.toBool(value); return value;
            case "fullscreen": this.fullscreen = Runtime.toBool(value); return value;
            case "theme": this.theme = Runtime.toString(value); return value;
            case "onEnteredFullscreen": this.onEnteredFullscreen = (Function) value; return value;
            case "instantReplay": this.instantReplay = Runtime.toBool(value); return value;
            case "loading": this.loading = Runtime.toBool(value); return value;
            case "isSmartphone": this.isSmartphone = Runtime.toBool(value); return value;
            case "onBackLive": this.onBackLive = (Function) value; return value;
            case "multicam": this.multicam = Runtime.toBool(value); return value;
            case "startOverView": this.startOverView = (LogicalView) value; return value;
            case "secondStreamView": this.secondStreamView = (LogicalView) value; return value;
            case "onExitedFullscreen": this.onExitedFullscreen = (Function) value; return value;
            case "linearAd": this.linearAd = Runtime.toBool(value); return value;
            case "onSecondStream": this.onSecondStream = (Function) value; return value;
            case "onResize": this.onResize = (Function) value; return value;
            case "fullscreenEnabled": this.fullscreenEnabled = Runtime.toBool(value); return value;
            case "alternateStream": this.alternateStream = Runtime.toBool(value); return value;
            case "nearLiveEvent": this.nearLiveEvent = Runtime.toBool(value); return value;
            default: break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    /**
     * Reads a member by name. Data fields return their value, with booleans boxed, and each method
     * name returns a new Closure bound to this player on every call. Unknown names go to the
     * parent with the same flags.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        switch(field)
        {
            case "setAlternateStream": return new Closure(this, "setAlternateStream");
            case "isFullscreen": return new Closure(this, "isFullscreen");
            case "setLiveTimeline": return new Closure(this, "setLiveTimeline");
            case "setPlaying": return new Closure(this, "setPlaying");
            case "setMulticam": return new Closure(this, "setMulticam");
            case "startOverEnabled": return this.startOverEnabled;
            case "onStartOver4G": return this.onStartOver4G;
            case "setIsSmartphone": return new Closure(this, "setIsSmartphone");
            case "setNearLiveEvent": return new Closure(this, "setNearLiveEvent");
            case "onSkip": return this.onSkip;
            case "paused": return this.paused;
            case "setLoading": return new Closure(this, "setLoading");
            case "backToLiveView": return this.backToLiveView;
            case "secondStreamUrl": return this.secondStreamUrl;
            case "setSkippable": return new Closure(this, "setSkippable");
            case "controls": return this.controls;
            case "playing": return this.playing;
            case "setButtonsVisible": return new Closure(this, "setButtonsVisible");
            case "setStartOverEnabled": return new Closure(this, "setStartOverEnabled");
            case "setLinearAds": return new Closure(this, "setLinearAds");
            case "liveTimeline": return this.liveTimeline;
            case "setSecondStreamUrl": return new Closure(this, "setSecondStreamUrl");
            case "live": return this.live;
            case "empty": return this.empty;
            case "error": return this.error;
            case "onUserActive": return this.onUserActive;
            case "ready": return this.ready;
            case "fullscreen": return this.fullscreen;
            case "theme": return this.theme;
            case "onEnteredFullscreen": return this.onEnteredFullscreen;
            case "instantReplay": return this.instantReplay;
            case "updateControls": return new Closure(this, "updateControls");
            case "loading": return this.loading;
            case "downloadImageOnView": return new Closure(this, "downloadImageOnView");
            case "isSmartphone": return this.isSmartphone;
            case "setPaused": return new Closure(this, "setPaused");
            case "setFullscreen": return new Closure(this, "setFullscreen");
            case "onBackLive": return this.onBackLive;
            case "multicam": return this.multicam;
            case "startOverView": return this.startOverView;
            case "secondStreamView": return this.secondStreamView;
            case "onExitedFullscreen": return this.onExitedFullscreen;
            case "linearAd": return this.linearAd;
            case "onSecondStream": return this.onSecondStream;
            case "setSecondStreamButtonVisible": return new Closure(this, "setSecondStreamButtonVisible");
            case "requestFullscreen": return new Closure(this, "requestFullscreen");
            case "setEmpty": return new Closure(this, "setEmpty");
            case "setError": return new Closure(this, "setError");
            case "setReady": return new Closure(this, "setReady");
            case "setTheme": return new Closure(this, "setTheme");
            case "onResize": return this.onResize;
            case "fullscreenEnabled": return this.fullscreenEnabled;
            case "setInstantReplay": return new Closure(this, "setInstantReplay");
            case "setUserIdle": return new Closure(this, "setUserIdle");
            case "alternateStream": return this.alternateStream;
            case "nearLiveEvent": return this.nearLiveEvent;
            case "setLive": return new Closure(this, "setLive");
            default: break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    /**
     * Calls a method by name with positional arguments taken from dynargs and converted to the
     * parameter types. Void methods return null, and isFullscreen returns its boolean boxed.
     * Unknown names go to the parent.
     */
    @Override
    public Object __hx_invokeField(String field, Array dynargs)
    {
        switch(field)
        {
            case "setAlternateStream": this.setAlternateStream(Runtime.toBool(dynargs.__get(0))); return null;
            case "isFullscreen": return this.isFullscreen();
            case "setLiveTimeline": this.setLiveTimeline(Runtime.toBool(dynargs.__get(0))); return null;
            case "setPlaying": this.setPlaying(Runtime.toBool(dynargs.__get(0))); return null;
            case "setMulticam": this.setMulticam(Runtime.toBool(dynargs.__get(0))); return null;
            case "setIsSmartphone": this.setIsSmartphone(Runtime.toBool(dynargs.__get(0))); return null;
            case "setNearLiveEvent": this.setNearLiveEvent(Runtime.toBool(dynargs.__get(0))); return null;
            case "setLoading": this.setLoading(Runtime.toBool(dynargs.__get(0))); return null;
            case "setSkippable": this.setSkippable(Runtime.toBool(dynargs.__get(0))); return null;
            case "setButtonsVisible": this.setButtonsVisible(Runtime.toBool(dynargs.__get(0))); return null;
            case "setStartOverEnabled": this.setStartOverEnabled(Runtime.toBool(dynargs.__get(0))); return null;
            case "setLinearAds": this.setLinearAds(Runtime.toBool(dynargs.__get(0))); return null;
            case "setSecondStreamUrl": this.setSecondStreamUrl(Runtime.toString(dynargs.__get(0))); return null;
            case "updateControls": this.updateControls(); return null;
            case "downloadImageOnView": this.downloadImageOnView((View) dynargs.__get(0), Runtime.toString(dynargs.__get(1))); return null;
            case "setPaused": this.setPaused(Runtime.toBool(dynargs.__get(0))); return null;
            case "setFullscreen": this.setFullscreen(Runtime.toBool(dynargs.__get(0))); return null;
            case "setSecondStreamButtonVisible": this.setSecondStreamButtonVisible(Runtime.toBool(dynargs.__get(0))); return null;
            case "requestFullscreen": this.requestFullscreen(Runtime.toBool(dynargs.__get(0))); return null;
            case "setEmpty": this.setEmpty(Runtime.toBool(dynargs.__get(0))); return null;
            case "setError": this.setError(Runtime.toBool(dynargs.__get(0)), Runtime.toString(dynargs.__get(1))); return null;
            case "setReady": this.setReady(Runtime.toBool(dynargs.__get(0))); return null;
            case "setTheme": this.setTheme(Runtime.toString(dynargs.__get(0))); return null;
            case "setInstantReplay": this.setInstantReplay(Runtime.toBool(dynargs.__get(0))); return null;
            case "setUserIdle": this.setUserIdle(Runtime.toBool(dynargs.__get(0))); return null;
            case "setLive": this.setLive(Runtime.toBool(dynargs.__get(0))); return null;
            default: break;
        }
        return super.__hx_invokeField(field, dynargs);
    }

    /**
     * Appends the names of this class's data fields, not its methods, then lets the parent add its
     * own.
     */
    @Override
    public void __hx_getFields(Array<String> baseArr)
    {
        baseArr.push("onSecondStream");
        baseArr.push("onBackLive");
        baseArr.push("onStartOver4G");
        baseArr.push("onSkip");
        baseArr.push("onExitedFullscreen");
        baseArr.push("onEnteredFullscreen");
        baseArr.push("onUserActive");
        baseArr.push("onResize");
        baseArr.push("startOverView");
        baseArr.push("secondStreamView");
        baseArr.push("backToLiveView");
        baseArr.push("theme");
        baseArr.push("liveTimeline");
        baseArr.push("secondStreamUrl");
        baseArr.push("alternateStream");
        baseArr.push("startOverEnabled");
        baseArr.push("isSmartphone");
        baseArr.push("fullscreenEnabled");
        baseArr.push("fullscreen");
        baseArr.push("error");
        baseArr.push("instantReplay");
        baseArr.push("paused");
        baseArr.push("empty");
        baseArr.push("nearLiveEvent");
        baseArr.push("multicam");
        baseArr.push("live");
        baseArr.push("linearAd");
        baseArr.push("ready");
        baseArr.push("loading");
        baseArr.push("playing");
        baseArr.push("controls");
        super.__hx_getFields(baseArr);
    }

}
