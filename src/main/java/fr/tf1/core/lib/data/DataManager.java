/*
 * Starts background loads for alert, vote and check-in data. Each public method builds a fresh
 * DataGenericManager from a name string built from the request, the matching parser and the
 * default expiry period. It then runs that manager's load on a new thread, passing along the
 * caller's DataResponseListener.
 */
package fr.tf1.core.lib.data;

import android.app.Activity;
import android.os.Looper;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.data.parser.DataAlertParser;
import fr.tf1.core.lib.data.parser.DataCheckinAddParser;
import fr.tf1.core.lib.data.parser.DataVotPageParser;

import obrerex.lib.wsaccess.DataGenericManager;
import obrerex.lib.wsaccess.DataResponseListener;

/**
 * Cette classe permet d'interagir avec les classes de type Manager.
 */
public class DataManager {
	private static final int APPLI = 10;
	private static final int CONFIDENCEZONE = 4;
	private static final int DIRECT = 2;
	private static final int FAVORISLIST = 7;
	private static final int HABILLAGE = 8;
	private static final int HOME_PAGE = 0;
	private static final int NB_TYPE = 11;
	private static final int OBFUSCATION = 3;
	private static final int PROGRAMACCEUIL = 5;
	private static final int PROGRAMLIST = 6;
	private static final int PROGRAMME_PHOTO = 1;
	private static final int REPLAYLIST = 9;
	private static long programmeId = -1;
	private static DataManager linstance;

	private DataGenericManager[] pm = new DataGenericManager[NB_TYPE];

	/**
	 * The first call builds an instance whose constructor stores itself in linstance, so later
	 * calls return that same object.
	 */
	public static DataManager getInstance() {
		return (linstance == null) ? new DataManager() : linstance;
	}

	private DataManager() {
		super();
		linstance = this;
	}

	/**
	 * The name is "Alert" followed by the id, so id "42" gives "Alert42".
	 */
	public void getDataAlert(String prgId,DataResponseListener res) {
		memoryCallwithId(res, new DataGenericManager("Alert"+prgId, new DataAlertParser(prgId),
				Configuration.DEFAULT_EXPIRE_TIME_PERIODE));
	}

	/**
	 * Same as getDataAlert for the vote of a program, keyed "Vot" plus the id; -1 asks for the
	 * default vote.
	 */
	public void getDataVot(long prgId,DataResponseListener res) {
		memoryCallwithId(res, new DataGenericManager("Vot"+prgId, new DataVotPageParser(prgId),
				Configuration.DEFAULT_EXPIRE_TIME_PERIODE));
	}

	/**
	 * Same as getDataAlert for the check-in campaign; the activity gives the parser the device's
	 * camera and screen.
	 */
	public void getDataCheckinAdd(Activity ctx,DataResponseListener res) {
		// The name is fixed, so every call uses "CheckinAdd" whatever the activity.
		memoryCallwithId(res, new DataGenericManager("CheckinAdd", new DataCheckinAddParser(ctx),
				Configuration.DEFAULT_EXPIRE_TIME_PERIODE));
	}
	
	

	private void memoryCall(final DataResponseListener res, final int idType, final DataGenericManager datamanager) {
		new Thread(new Runnable() {

			@Override
			public void run() {

				Looper.prepare();
				try {
					if (pm[idType] != null) {
						pm[idType].compute(res);
					} else {
						pm[idType] = datamanager;
						pm[idType].load(res);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	
	
	/**
	 * Each call starts its own thread; nothing here limits how many run at once or orders their
	 * callbacks.
	 */
	private void memoryCallwithId(final DataResponseListener res,final DataGenericManager datamanager) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				// Gives the new thread a Looper, which Android requires on any thread that builds
				// a Handler. Each thread is fresh, so prepare runs once per thread.
				Looper.prepare();
				try {
					// An exception from load is printed and swallowed, so the caller gets no error
					// back from this method.
					datamanager.load(res);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	

}
