/*
 * Extends IView with child management, where subviews are looked up and removed by an integer
 * name.
 */
package xplayer.view;

/**
 * A logical view holding subviews by name.
 */
public interface IViewGroup extends IView
{
	public void addToSubviews(IView view);
	
	public void addView(IView view);
	
	public IView removeView(int name);
	
	public void removeAllViews();
	
	public IView getView(int name);
}
