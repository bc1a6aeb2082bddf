/*
 * Holds the ATimeline it was built for. Each invocation resolves the argument to a double, walks
 * timeline.listeners as they stand at call time, calls onPosition on each in list order, and
 * returns null.
 */
package xplayer.view;

import _Array.ArrayIterator;

import haxe.lang.Function;
import haxe.root.Array;

// Forwards a position change to every timeline listener
public class ATimeline___hx_ctor_xplayer_view_ATimeline_226__Fun extends Function
{
  public ATimeline timeline;

  public ATimeline___hx_ctor_xplayer_view_ATimeline_226__Fun(ATimeline timeline)
  {
    super(1, 0);
    this.timeline = timeline;
  }

  @Override
  public Object __hx_invoke1_o(double floatArg, Object dynArg)
  {
    double value;
    // dynArg equal to the runtime's undefined marker means the value came unboxed in floatArg;
    // otherwise dynArg carries it and is converted.
    if (dynArg == haxe.lang.Runtime.undefined)
    {
      value = floatArg;
    }
    else
    {
      value = haxe.lang.Runtime.toDouble(dynArg);
    }
    ArrayIterator iterator = new ArrayIterator<>(timeline.listeners);
    while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField((Object) iterator, "hasNext", (Array) null)))
    {
      ITimelineListener listener = (ITimelineListener) haxe.lang.Runtime.callField((Object) iterator, "next", (Array) null);
      listener.onPosition(value);
    }
    return null;
  }
}
