/*
 * Wraps a single ItemVot as a Data result and decides whether that vote is open now, by parsing
 * its start and end strings with the yyyy-MM-dd HH:mm:ss pattern and then checking isActive.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemVot;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataVotPage extends Data {

	private static final String DELEGATE_DATE_WITH_HOUR = "yyyy-MM-dd HH:mm:ss";
	private ItemVot itemVot;
	
	//======================================
	//========= Getters and setters ========
	//======================================
	
	public ItemVot getItemVot() {
		return itemVot;
	}
	
	public void setItemVot(ItemVot itemVot) {
		this.itemVot = itemVot;
	}

	@Override
	public boolean isEmpty() {
		boolean empty = false;
		if(itemVot == null){
			empty = true;
		}
		return empty;
	}
	
	/**
	 * Returns true only when the item exists, both dates parse, the current time lies strictly
	 * between them and isActive is true; a vote starting exactly now is not yet available. Dates
	 * are read in the device's default time zone, and a ParseException is logged and yields false.
	 */
	public boolean isAvailable(){
		boolean availableVot = false;
		
		if(itemVot == null){
			return availableVot;
		}
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(DELEGATE_DATE_WITH_HOUR);
			Date dateServeur = sdf.parse(itemVot.getStartDate());
			Calendar startDate = Calendar.getInstance();
			startDate.setTime(dateServeur);
			dateServeur = sdf.parse(itemVot.getEndDate());
			Calendar endDate = Calendar.getInstance();
			endDate.setTime(dateServeur);
			
			Calendar currentDate = Calendar.getInstance();
			
			if(startDate.before(currentDate) && endDate.after(currentDate)){
				if(itemVot != null){
					availableVot = itemVot.isActive();
				}
			}
			
		} catch (ParseException e) {
			ObrerexLog.e("tag data vot", "parser:" + e.toString());
		}
		
		return availableVot;
	}
}
