/*
 * Detail widget variant whose data, cache and tag callbacks do nothing; it only passes its
 * constructor arguments on, so it shows just what the base class's init() or initWeb() sets up.
 */
package fr.tf1.player.widget.itemdetail;

import android.content.Context;
import android.util.AttributeSet;

import fr.tf1.connect.AbstractTF1DataModel;

public class ItemDetailConnectWeb extends ItemDetailConnectWidget {


	public ItemDetailConnectWeb(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
	}

	public ItemDetailConnectWeb(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public ItemDetailConnectWeb(Context context) {
		super(context);
		
	}
	@Override
	protected void success(AbstractTF1DataModel data) {
		
	}
	@Override
	protected void cache(AbstractTF1DataModel data) {
		
	}
	@Override
	protected void sendXiti() {
		
	}

}
