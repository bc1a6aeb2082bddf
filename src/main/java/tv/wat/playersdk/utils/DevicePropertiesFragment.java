/*
 * Shows the shared device properties in a list built in code, one row per cursor entry with its
 * label and value. Each tap also feeds the tapped row's position into a rolling digit buffer and
 * logs a message when the latest eleven taps match a fixed sequence.
 */
package tv.wat.playersdk.utils;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import tv.wat.playersdk.R;

/**
 * A fragment that shows the device properties in a list view.
 * 
 */
public class DevicePropertiesFragment extends Fragment {
	
/*************************************************************************
 * Constants
 *************************************************************************/
	private static final int	LOG_LEVEL	    = Log.VERBOSE;
	private static final int	LOG_LEVEL_LOCAL	= Log.VERBOSE;
	private static final String	LOG_TAG	        = DevicePropertiesFragment.class.getSimpleName();
	
	private static final int CODE_LENGTH = 11;
	private static final String CODE = "01120121000";
	
/*************************************************************************
 * Attributes
 *************************************************************************/
	public static final int[] LAYOUTS = {android.R.id.text1, android.R.id.text2};
	
	private StringBuffer codeBuffer = new StringBuffer();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = container.getContext();
		ListView list = new ListView(context);
		
		list.setDivider(new ColorDrawable(context.getResources().getColor(R.color.wat_player_actionbar_text_color)));
		list.setDividerHeight(1);
		
		DeviceInformation info = DeviceInformation.get(container.getContext());
		// The name and value columns fill text1 and text2 of the row layout. The cursor is built
		// once here, so the list shows the properties as they were when the view was created.
		list.setAdapter(new SimpleCursorAdapter(context, R.layout.wat_player_list_item_2_inverse,
				info.getPropertiesCursor(context), DeviceInformation.PROPERTIES_PUBLIC_COLUMNS, 
				LAYOUTS, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.v(LOG_TAG, "onItemClick() Item clicked " + position);
				
				// Each tap prepends the position digit and truncates the buffer to eleven
				// characters, so it holds the latest taps with the newest first. setLength pads a
				// shorter buffer with null characters, so a match needs at least eleven taps.
				// Positions of 10 or more give a null character from forDigit and never match.
				codeBuffer.insert(0, Character.forDigit(position, 10));
				codeBuffer.setLength(CODE_LENGTH);
				
				Log.v(LOG_TAG, "onItemClick() in buffer " + codeBuffer.toString());
				
				if (CODE.equals(codeBuffer.toString())) {
					Log.i(LOG_TAG, "onCreateView() Something magical happened !");
				}
			}
		});
		
		return list;
	}
}
