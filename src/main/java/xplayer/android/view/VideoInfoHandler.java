/*
 * Handles the player's info callback for a Video. It takes the info code from the boxed argument,
 * or from the double when that is undefined. Code 700 marks the video Stalled and stops polling,
 * and code 802 reports the player's duration. Other codes are ignored.
 */
package xplayer.android.view;

import haxe.lang.Function;
import haxe.root.Array;

import tv.wat.playersdk.haxe.PlayerView;

public class VideoInfoHandler extends Function
    {
        public Array<Video> selfRef;

        /**
         * selfRef is the array the Video constructor shares with its other handlers.
         */
        public VideoInfoHandler(Array<Video> selfRef) { super(2, 0); this.selfRef = selfRef; }

        @Override
        public Object __hx_invoke2_o(double whatFloat, Object whatDyn, double extraFloat, Object extraDyn) {
            // The second argument is converted but not used
            if (extraDyn != haxe.lang.Runtime.undefined) {
                haxe.lang.Runtime.toInt(extraDyn);
            }
            int type;
            // An undefined boxed argument means the code came in the double, which is truncated to
            // int.
            if (whatDyn == haxe.lang.Runtime.undefined) {
                type = (int) whatFloat;
            } else {
                type = haxe.lang.Runtime.toInt(whatDyn);
            }

            PlayerView.infoString(type);

            if (type == 700) {
                // Playback stalled
                this.selfRef.__get(0).previousPlayingState = this.selfRef.__get(0).currentPlayingState;
                this.selfRef.__get(0).currentPlayingState = VideoPlayingState.Stalled;
                this.selfRef.__get(0).onWaitingEvent(true);
                this.selfRef.__get(0).resetUpdate(false);
            } else if (type == 802) {
                // Duration became available
                this.selfRef.__get(0).onDurationEvent(this.selfRef.__get(0).player.getDuration());
            }

            return null;
        }

    }
