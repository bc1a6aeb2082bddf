/*
 * Shows a short TV schedule by filling fixed rows of one of two layouts from the grid delivered by
 * TVGridRefreshTask. onCreateView picks the layout from the connect type, registers with the
 * refresh task and blanks the rows. Each grid received blanks the rows and refills them, while an
 * error only blanks them. In the default layout the first timeslot fills the live row and the next
 * four fill item1 to item4. In the program layout the first five fill item1 to item5, each with a
 * day label unless it starts today.
 */
package fr.tf1.player.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.connect.basetype.tvgrid.GrilleTV;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.tasks.IGrilleTVRefreshTask;
import fr.tf1.player.utils.tasks.TVGridRefreshTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TVGridFragment extends Fragment implements IGrilleTVRefreshTask {
	
	public View root;
	/**
	 * Holds the fragment whose view was created most recently.
	 */
	public static TVGridFragment instance;
	private boolean isConnectProgram;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		instance = this;
		
		GenericConnectActivity activity = (GenericConnectActivity)getActivity();
    	// Read before any reset, since it decides which row ids exist in the inflated layout and
    	// which reset runs.
    	isConnectProgram = GenericConnectActivity.getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM);
		root = inflater.inflate(isConnectProgram ? R.layout.fragment_tv_grid_program : R.layout.fragment_tv_grid, null);
        TVGridRefreshTask.getInstance().registenerListener(this);
        reset();
		
		return root;
	}

	@Override
	public void onTVGridReceived(GrilleTV current) {
		
		try{
			// fails before reset when the grid has no timeslot list
			current.getTimeslots().size();
			reset();
			// Only indices 0 to 4 fill a row: further timeslots are ignored, and rows with no
			// timeslot stay blank from the reset.
			for (int i = 0; i < current.getTimeslots().size(); i++) {
				if(!isConnectProgram){
					if(i==0)
					inflateDirectLayout(R.id.direct,current.getTimeslots().get(0));
				
					else if(i==1){
						inflateLayout(R.id.item1, current.getTimeslots().get(1));
					}
					else if(i==2){
						inflateLayout(R.id.item2, current.getTimeslots().get(2));
					}
					else if(i==3){
						inflateLayout(R.id.item3, current.getTimeslots().get(3));
					}
					else if(i==4){
						inflateLayout(R.id.item4, current.getTimeslots().get(4));
					}
				}else{
					if(i==0){
						inflateLayoutProgram(R.id.item1, current.getTimeslots().get(0));
					}else if(i==1){
						inflateLayoutProgram(R.id.item2, current.getTimeslots().get(1));
					}else if(i==2){
						inflateLayoutProgram(R.id.item3, current.getTimeslots().get(2));
					}else if(i==3){
						inflateLayoutProgram(R.id.item4, current.getTimeslots().get(3));
					}else if(i==4){
						inflateLayoutProgram(R.id.item5, current.getTimeslots().get(4));
					}
				}
			}
		}catch(Exception e){
			// A failure is only printed; rows filled before it keep their text.
			e.printStackTrace();
		}

	}
	
	@Override
	public void onTVGridErrorReceived() {
		reset();
	}

	private void reset(){
		if(!isConnectProgram){
			resetLayout(R.id.item1);
			resetLayout(R.id.item2);
			resetLayout(R.id.item3);
			resetLayout(R.id.item4);
			resetDirectLayout(R.id.direct);
		}else{
			resetLayoutProgram(R.id.item1);
			resetLayoutProgram(R.id.item2);
			resetLayoutProgram(R.id.item3);
			resetLayoutProgram(R.id.item4);
			resetLayoutProgram(R.id.item5);
		}
	}
	
	private void resetLayout(int id){
		((TextView)root.findViewById(id).findViewById(R.id.hours)).setText("");
		((TextView)root.findViewById(id).findViewById(R.id.name)).setText("");
	}
	
	private void resetLayoutProgram(int id){
		((TextView)root.findViewById(id).findViewById(R.id.day)).setVisibility(View.GONE);
		((TextView)root.findViewById(id).findViewById(R.id.day)).setText("");
		((TextView)root.findViewById(id).findViewById(R.id.hours)).setText("");
		((TextView)root.findViewById(id).findViewById(R.id.name)).setText("");
	}
	
	private void resetDirectLayout(int id){
		((TextView)root.findViewById(id).findViewById(R.id.name)).setText("");
		((TextView)root.findViewById(id).findViewById(R.id.directtext)).setText("");
	}
	
	private void inflateLayout(int id, TimeSlot programme){
		try{
			//on recupere l'heure de la grille formate: HHMM
			Calendar cal=java.util.Calendar.getInstance();
			// The start timestamp is multiplied by 1000 to turn seconds into milliseconds, e.g.
			// 3600 becomes 3,600,000; hour and minute are then read in the device's default time
			// zone.
			cal.setTimeInMillis((long)(programme.getStartTimestamp()*1000));
			
			((TextView)root.findViewById(id).findViewById(R.id.hours)).setText(addzero(cal.get(Calendar.HOUR_OF_DAY))+":"+addzero(cal.get(Calendar.MINUTE)));
			((TextView)root.findViewById(id).findViewById(R.id.name)).setText(programme.get_embedded().getProgram().getName().toUpperCase());
		}
		catch(Exception e){
			// Any missing part, such as a null embedded program or name, blanks the whole row
			// rather than leaving partial text.
			resetLayout(id);
		}
	}
	
	private void inflateLayoutProgram(int id, TimeSlot programme){
		try{
			//on recupere l'heure de la grille formate: HHMM
			Calendar cal=java.util.Calendar.getInstance();
			cal.setTimeInMillis((long)(programme.getStartTimestamp()*1000));
			
			// A null day means the slot starts today, so the day label is hidden.
			String textday = buildDay(cal);
			if (textday == null)
				((TextView)root.findViewById(id).findViewById(R.id.day)).setVisibility(View.GONE);
			else {
				((TextView)root.findViewById(id).findViewById(R.id.day)).setVisibility(View.VISIBLE);
				((TextView)root.findViewById(id).findViewById(R.id.day)).setText(textday);
			}
			((TextView)root.findViewById(id).findViewById(R.id.hours)).setText(addzero(cal.get(Calendar.HOUR_OF_DAY))+":"+addzero(cal.get(Calendar.MINUTE)));
			((TextView)root.findViewById(id).findViewById(R.id.name)).setText(programme.getName().toUpperCase());
		}
		catch(Exception e){
			resetLayoutProgram(id);
		}
	}

    /**
     * Today gives null and tomorrow gives DEMAIN. Any other date, earlier ones included, gives the
     * abbreviated weekday in the default locale, upper-cased. Adding one day of year to now rolls
     * over month and year ends, so the tomorrow test still holds across them.
     */
    public static String buildDay(Calendar date) {
        String s;
        Calendar cal = Calendar.getInstance();
        if ((cal.get(Calendar.DAY_OF_MONTH)==date.get(Calendar.DAY_OF_MONTH)) && (cal.get(Calendar.MONTH)==date.get(Calendar.MONTH)) && (cal.get(Calendar.YEAR)==date.get(Calendar.YEAR))) {
            s = null;
        }
        else {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            if ((cal.get(Calendar.DAY_OF_MONTH)==date.get(Calendar.DAY_OF_MONTH)) && (cal.get(Calendar.MONTH)==date.get(Calendar.MONTH)) && (cal.get(Calendar.YEAR)==date.get(Calendar.YEAR))) {
                s = "DEMAIN";
            }
            else {
                SimpleDateFormat sf = new SimpleDateFormat("EEE");
                s = sf.format(date.getTime()).toUpperCase();
            }
        }
        return s;
    }
	
	/**
	 * The live row shows only the program name and the fixed DIRECT label, with no start time.
	 */
	private void inflateDirectLayout(int id, TimeSlot programme){
		try{
			((TextView)root.findViewById(id).findViewById(R.id.name)).setText(programme.get_embedded().getProgram().getName().toUpperCase());
			((TextView)root.findViewById(id).findViewById(R.id.directtext)).setText("DIRECT");
		}
		catch(Exception e){
			resetDirectLayout(id);
		}
	}
	
	private String addzero(int nb){
		// Pads to two digits: 7 gives 07, while 12 stays 12.
		return nb<10?"0"+nb:""+nb;
	}
}
