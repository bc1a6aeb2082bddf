package mme.mobile.tag;

import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

/**
 *
 * This class is the Hub : it centralizes all the processings. The hits are handed to a Hit Manager thread which sends them. It is a singleton class.
 */
final class ETagCtrl {

	// ***************************************** Constants
	/**
	 * The version of the tag from which this control has been written.
	 */
	private final static String BASE_TAG_VERSION = "3.9.1";
	// Control constants

	// ***************************************** Static attributes
	/**
	 * The instance of the Hit Manager as a static object to ensure its existence unicity in the virtual machine even when the control functioning thread is
	 * reseted.
	 */
	private static EHitManager hitManager;
	/**
	 * The single instance of the <i>ETagCtrl</i> class.
	 */
	private final static ETagCtrl INSTANCE = new ETagCtrl();

	// ***************************************** Attributes
	/**
	 * A boolean indicating the Hit Manager need to be started. A call to the <i>sendHit</i> and <i>notifyEvent</i> methods is the control that can start the Hit
	 * Manager. After the creation of the tag controller, this variable is set to FALSE. When the Hit Manager thread is interrupted, it terminates and the variable
	 * is reset to true.
	 */
	private boolean mustStartHitManager;

	/**
	 * Flag use to know if the log is enabled
	 */
	private boolean logEnabled;

	/**
	 * Flag use to know if it's a new stream
	 */
	private boolean newVideo;

	// ***************************************** Construction
	/**
	 * Default constructor of the tag controller. It has been designed as private in order to prevent useless instantiation from outside the class. The starter in
	 * this constructor is in fact just insuring the Hit manager is launched when the instance is created.
	 */
	private ETagCtrl() {
		// Creating the singleton starts the first Hit Manager thread, so hits queued before any
		// restart reach a running manager.
		super();

		hitManager = new EHitManager();
		hitManager.start();

		mustStartHitManager = false;

		this.logEnabled = false;

		this.newVideo = false;
	}

	/**
	 * Accessor allowing to get the base tag version (which is a static member of this class).
	 * @return The version of the tag as a string.
	 */
	static String getBaseTagVersion() {
		return BASE_TAG_VERSION;
	}

	// ***************************************** Access
	/**
	 * Allows to get the reference to the Hit Manager.
	 * @return The <i>EHitManager</i> object.
	 */
	EHitManager getHitmanager() {
		return hitManager;
	}

	/**
	 * Accessor allowing to get the (single) instance of the tag controller.
	 * @return One and only one <i>ETagCtrl</i> object.
	 */
	final static ETagCtrl getInstance() {
		return INSTANCE;
	}

	/**
	 * Accessor on the Hit Manager activity status. In order to avoid any problem of concurrency, this operation is synchronized.
	 * @return A boolean value indicating whether the Hit Manager need to be started (true) or not (false).
	 */
	private final synchronized boolean getMustStartHitManager() {
		return this.mustStartHitManager;
	}

	/**
	 * Modifier for the Hit Manager activity status. In order to avoid any problem of concurrency, this operation is synchronized.
	 * @param mustStartHitManager a boolean that indicates whether the hitmanager should be started.
	 */
	private final synchronized void setMustStartHitManager(final boolean mustStartHitManager) {
		this.mustStartHitManager = mustStartHitManager;
	}

	/**
	 * Sends a hit to the Hit Manager as soon as possible after creating it.
	 * @param tagData the tag associated application data set.
	 * @param deviceDataProvider the associated data provider.
	 * @param httpSender the associated sender.
	 * @param logger the associated logger.
	 * @param searchEngine the object passed to the data provider.
	 */
	final void sendHit(ECntTagData tagData, EDeviceDataProvider deviceDataProvider, final EHttpSender httpSender, final ELogger logger, Object searchEngine) {

		// Copy data in order to insure the unicity of status
		ECntTagData tagDataCopy = new ECntTagData(tagData.getSerial());
		// The queued hit works on this copy, so later changes the caller makes to tagData do not
		// reach it.
		tagDataCopy.copy(tagData);

		// Create the hit
		final ECntHit hit = new ECntHit(deviceDataProvider.getDeviceData(searchEngine), tagDataCopy, httpSender, logger);
		// Set only after a manager thread left its loop on an interrupt; the new manager starts
		// with empty account, polling and pending tables.
		if (this.getMustStartHitManager()) { // Test if the Hit Manager has to be started
			this.setMustStartHitManager(false);
			hitManager = new EHitManager();
			hitManager.start();
		}

		this.hitManager.addPendingHit(hit);
	}

	/**
	 * Same restart check as sendHit, shared by the two hits notifyEvent may queue.
	 */
	private void addPendingsHit(EHit hit) {

		// Test if the Hit Manager has to be started
		if (this.getMustStartHitManager()) {
			this.setMustStartHitManager(false);
			hitManager = new EHitManager();
			hitManager.start();
		}

		this.hitManager.addPendingHit(hit);
	}

	/**
	 * Forwards the event to the Hit Manager.
	 * @param tagData the tag associated application data set.
	 * @param videoState the new state of the video.
	 * @param positionCB the position call back.
	 * @param deviceDataProvider the associated data provider.
	 * @param httpSender the associated sender.
	 * @param logger the associated logger.
	 * @param searchEngine the object passed to the data provider.
	 * @exception IllegalStateException is thrown if the stream is already closed.
	 */
	final void notifyEvent(EStmTagData tagData, EVideoState videoState, EStmPositionCallback positionCB, EDeviceDataProvider deviceDataProvider,
			final EHttpSender httpSender, final ELogger logger, Object searchEngine) throws NullPointerException, IllegalStateException {

		// Once a CLOSED state has been recorded, every later event on this data is rejected before
		// anything is queued.
		if (tagData.getVideoCurrentState() == EVideoState.CLOSED) {
			throw new IllegalStateException("Stream is closed.");
		}

		// The new state is written to the caller's data first, so both the copy and any later call
		// see it.
		tagData.setVideoCurrentState(videoState);

		// Copy data in order to insure the unicity of status
		EStmTagData tagDataCopy = new EStmTagData(tagData.getSerial());
		tagDataCopy.copy(tagData);
		tagDataCopy.setStmPositionCB(positionCB);

		// The info hit is queued before the stream hit; the manager takes hits from the front, so
		// it is handled first.
		if (this.newVideo) {
			EInfoHit infoHit = new EInfoHit(deviceDataProvider.getDeviceData(searchEngine), tagDataCopy, httpSender, logger);
			infoHit.ActiveNewVideo();
			// Add the Hit To the pending fifo
			addPendingsHit(infoHit);
		}

		final EStmHit hit = new EStmHit(deviceDataProvider.getDeviceData(searchEngine), tagDataCopy, httpSender, logger);
		// Add the Hit To the pending fifo
		addPendingsHit(hit);
	}

	/**
	 * Define if the logs has to be created or not
	 * @param flag
	 */
	final void setLogEnabled(boolean flag) {
		this.logEnabled = flag;
	}

	/**
	 * Add the New video flag its enable the send of new streamHit
	 */
	final void newVideo() {
		this.newVideo = true;
	}

	/**
	 * Worker thread that takes queued hits one at a time, fetches sending rights once per serial,
	 * and sends each hit with retries.
	 */
	class EHitManager extends Thread {

		// ******************************************// Constants
		/**
		 * The server URL where to retrieve hit sending rights
		 */
		private static final String AUTH_SERVER_URL = "http://auth.tagserver.example/";

		/**
		 * The initial size of the account table.
		 */
		private static final int BASIC_ACCOUNT_HT_SIZE = 5;

		/**
		 * The initial size of the polling table.
		 */
		private static final int BASIC_POLLING_HT_SIZE = 5;

		/**
		 * The idle interval.
		 */
		private static final int IDLE_TIMEOUT = 1000;

		/**
		 * The maximal number of pending Hits in the vector.
		 */
		private static final int MAX_PENDING_HITS = 20;

		/**
		 * The retry interval when sending to AuthServer hasn't worked successfully (network unavailable or target offline)
		 */
		private static final int RETRY_TIMEOUT = 1000;

		/**
		 * The name of the "access" parameter for the rights
		 */
		private static final String STR_ACCESS = "access";

		/**
		 * The default host to put on when none is given
		 */
		private static final String STR_DEFAULT_HOST = "http://prof.tagserver.example/m/web/";

		/**
		 * The name of the "full" parameter for the rights
		 */
		private static final String STR_FULL_RIGHTS = "full";

		/**
		 * The name of the "host" parameter for the rights
		 */
		private static final String STR_HOST = "host";

		/**
		 * The name of the "not found" parameter for the rights
		 */
		private static final String STR_NOT_FOUND = "Not Found";

		/**
		 * The name of the "restricted" parameter for the rights
		 */
		private static final String STR_RESTRICTED_RIGHTS = "restricted";

		// ******************************************// Attributes
		/**
		 * A flag set to TRUE when a first HIT has been taken from the queue
		 */
		private boolean firstHitSent = false;

		/**
		 * The list of the account.
		 */
		private final Hashtable<String, EAccount> accountHt;
		/**
		 * A vector containing all pending Hits. The <i>pendingHits</i> vector size is limited to <i>MAX_PENDING_HITS</i>.
		 */
		private Vector<EHit> pendingHits;

		/**
		 * The list of the pollings, associated with the video ID.
		 */
		private final Hashtable<String, EStmPolling> stmPollingHt;

		// ******************************************// Construction
		/**
		 * The constructor of the Hit Manager class.
		 */
		EHitManager() {
			super();

			this.accountHt = new Hashtable<String, EAccount>(BASIC_ACCOUNT_HT_SIZE);
			this.pendingHits = new Vector<EHit>(MAX_PENDING_HITS);
			this.stmPollingHt = new Hashtable<String, EStmPolling>(BASIC_POLLING_HT_SIZE);

			// Schedules EHitLimitation every 1000 ms, starting now, on a separate Timer thread.
			new Timer().schedule(new EHitLimitation(), 0, 1000);
		}

		// ******************************************// Access
		/**
		 * Return the pendingHits vector.
		 * @return The pending Hits in the waiting queue.
		 */
		public Vector<EHit> getPendingHits() {
			return this.pendingHits;
		}

		/**
		 * Set the pendingHits vector.
		 * @param pendingHits the vector where pending hits are waiting to be sent.
		 */
		public void setPendingHits(Vector<EHit> pendingHits) {
			this.pendingHits = pendingHits;
		}

		/**
		 * Return the current first hit status.
		 * @return The current first hit status.
		 */
		public synchronized boolean getFirstHitSent() {
			return this.firstHitSent;
		}

		/**
		 * Set the flag <i>firstHitSent</i>.
		 * @param firstHitSent A flag set to TRUE when a first Hit has been taken by the Hit Manager, FALSE otherwise.
		 */
		public synchronized void setFirstHitSent(boolean firstHitSent) {
			this.firstHitSent = firstHitSent;
		}

		// ******************************************// Use
		/**
		 * The EHitManager heart, the operation which is going to realize the job of the Hit Manager. Infinite loop which ends when the thread is interrupted.
		 * A Hit is only taken from the pending vector while the flag <i>firstHitSent</i> is not set.
		 */
		@Override
		public void run() {
			// A hit is taken only while firstHitSent is false; this loop sets it, so the next hit
			// waits until setFirstHitSent(false) is called. manageHit runs inside the lock, so the
			// synchronized accessors block while it retries over the network.
			do {
				EHit hit = null;
				synchronized (this) { // Synchronized in order to insure the validity of the future test
					if (this.pendingHits != null && !this.pendingHits.isEmpty() && !this.firstHitSent) { // Only the first hit has to be sent first
						hit = (EHit) this.pendingHits.elementAt(0);
						this.pendingHits.removeElementAt(0);
						this.firstHitSent = true;
					}
					if (hit != null) {
						this.manageHit(hit);
					}
				}

				try {
					Thread.sleep(IDLE_TIMEOUT);
				} catch (InterruptedException e) {
					// An interrupt during the idle sleep ends this thread; the flag makes the next
					// sendHit or notifyEvent start a new manager.
					setMustStartHitManager(true);
					break;
				}
			} while (true);
		}

		/**
		 * Sends a Hit to the Hit Manager, which adds it in the pending Hits vector. If the vector size already equals the allowed maximum capacity,
		 * (<i>MAX_PENDING_HITS</i> default value) the last pending Hit in the vector is removed and the new one added.
		 * @param hit The added Hit.
		 * @exception NullPointerException is thrown when the Hit to add is <i>null</i>.
		 */
		final void addPendingHit(EHit hit) throws NullPointerException {
			// Check if the Hit is null
			EParamChecker.checkPointer(hit, "Hit");

			// If the maximum capacity is reached, removes the last Hit in the vector
			synchronized (this.pendingHits) {
				// When full, the entry at index 19 is dropped before appending: with 20 queued,
				// the 20th is replaced by the new hit and the first 19 keep their order.
				if (this.pendingHits.size() >= MAX_PENDING_HITS) {
					this.pendingHits.removeElementAt(MAX_PENDING_HITS - 1);
				}
				// Adds the Hit in the pending Hits vector
				this.pendingHits.addElement(hit);
			}
		}

		/**
		 * Manage a Hit and its associated account, which information are gathered in the protected field accountHt. If the account doesn't retrieve sending
		 * rights yet, it retrieves them from the Authentification Server. The Hit is then sent according to the rights.
		 * @param hit The Hit to send, and after that forget.
		 * @exception NullPointerException is thrown when the Hit to manage is <i>null</i>.
		 */
		public final void manageHit(EHit hit) throws NullPointerException {
			// Check if the Hit is null
			EParamChecker.checkPointer(hit, "Hit");

			// Rights are fetched once per serial; later hits reuse the stored account until an
			// info hit fetches them again.
			String serial = hit.getTagData().getSerial();
			EAccount account = (EAccount) this.accountHt.get(serial);

			if (account == null) { // Account doesn't already exist, retrieve rights

				retrieveRights(hit);
				account = (EAccount) this.accountHt.get(serial);
			}

			// Manage the send according to the rights

			switch (account.getRights().getValue()) {
			case 0: // full rights

				// The host received with the rights replaces whatever host the hit carried.
				hit.getTagData().setHost(account.getHost());

				if (hit instanceof ECntHit) {
					sendHit(hit);
				} else if (hit instanceof EStmHit) {

					EStmTagData data = (EStmTagData) hit.getTagData();
					// Every stream hit of this serial takes the account's video id, which also
					// keys the polling table.
					data.setVideoID(account.getCmsVi()); // CMS VI

					String videoID = data.getVideoID();
					EStmPolling polling = stmPollingHt.get(videoID);

					// With a polling already present, the rank continues from its stored hit:
					// stored rank 4 sends the new hit with rank 5.
					int rank = data.getHitRank();
					// Look if the event is choked
					if (polling == null) {
						// Put the event in polling ht
						polling = new EStmPolling((EStmHit) hit, this);
						stmPollingHt.put(videoID, polling);
					} else {
						rank = ((EStmTagData) polling.getStmHit().getTagData()).getHitRank();
					}

					EVideoState videoState = data.getVideoCurrentState();

					// A hit whose current state equals its last state is not sent and does not
					// change the polling.
					if (data.getVideoLastState() != videoState) {

						// Stop the polling
						if (videoState == EVideoState.STOPPED || videoState == EVideoState.MEDIA_ENDED || (videoState == EVideoState.CLOSED && polling.getPollingEnabled())) {
							// Polling stops before the final hit is sent; CLOSED stops it only if
							// it was running.
							polling.stopPolling();
						}

						// Holds the polling's monitor while rank, send and stored hit are updated;
						// anything else synchronizing on the polling waits.
						synchronized (polling) {

							// Increment the rank
							data.setHitRank(++rank);

							// if is not a polling (a state change)
							if (data.getHitMode() != EHitMode.POLLING) {
								// Save the old value
								data.majOldPosition((EStmTagData) polling.getStmHit().getTagData());
							}

							// Send the hit
							sendHit(hit);

							// Change to the polling mode
							data.setHitMode(EHitMode.POLLING);

							// Add the new hit in polling now the polling mode is activated
							polling.setStmHit((EStmHit) hit);

							// Polling is started only for states other than STOPPED, MEDIA_ENDED
							// and CLOSED, and only if not already running.
							if (videoState != EVideoState.STOPPED && videoState != EVideoState.MEDIA_ENDED && videoState != EVideoState.CLOSED) {
								if (!polling.getPollingEnabled()) {
									polling.startPolling();
								}
							}

							// With the entry removed, a later hit with this video id creates a new
							// polling and takes its rank from its own data.
							if (videoState == EVideoState.CLOSED) {
								stmPollingHt.remove(videoID);
							}

						}
					}

				} else if (hit instanceof EInfoHit) {
					// With full rights an info hit is not sent; it only triggers a new rights
					// request.
					if (((EInfoHit) hit).isNewVideo()) { // Test if it is a new video
						// new Video needs to get new Access
						// Rights
						account.setCmsVi("");
						// Clearing cmsVi and fetching rights replaces this serial's account, so
						// following stream hits take the id of the new account.
						retrieveRights(hit);
						EAccount tmpAccount = (EAccount) this.accountHt.get(serial);
						// Clears the controller flag so later notifyEvent calls queue no further
						// info hit.
						ETagCtrl.this.newVideo = false;
					}
				}
				break;

			case 1: // restricted rights

				switch (account.getSendPolicy().getValue()) {
				case 0: // sending forbidden

					// print restricted hit error
					logHit(EError.RESTRICTED_RIGHTS, hit);

					return;

				case 1: // sending allowed

					// Restricted sending adds one to the hit's own rank; no polling is created or
					// used.
					if (hit instanceof EStmHit) {
						EStmTagData data = (EStmTagData) hit.getTagData();
						data.setHitRank(data.getHitRank() + 1);
						// send it with the modified rank number

					}

					// sendHit then sets the policy to FORBIDDEN, so a restricted serial gets
					// exactly one hit sent until its rights are fetched again.
					hit.getTagData().setHost(account.getHost());
					sendHit(hit);
					return;
				}
				break;

			case 2: // no rights

				// print no rights error
				logHit(EError.NO_RIGHTS, hit);
				break;

			case 3: // undefined rights

				// print undefined error
				logHit(EError.ESTAT_SERVER, hit);
				break;
			}
		}

		/**
		 * Realizes the first step before sending a Hit for a tag : retrieve rights for the tag, and stores them in the account table.
		 * @param hit The Hit from which to retrieve rights and after with which rights will be associated.
		 * @exception NullPointerException is thrown when the Hit is <i>null</i>.
		 */
		public final void retrieveRights(EHit hit) throws NullPointerException {
			// Check if the Hit is null
			EParamChecker.checkPointer(hit, "Hit");

			// Blocks until the rights server gives a non-empty answer; only a network failure
			// repeats the request.
			String serial = hit.getTagData().getSerial(); // Retrieve the serial of the Hit to check

			// Initializes form variables
			ESendPolicy sendPolicy = ESendPolicy.FORBIDDEN; // Forbids by default
			ERights rights = ERights.NONE; // No rights by default
			EError returnError = EError.NETWORK_FAILURE; // Could not be impossible to connect

			String formToken = AUTH_SERVER_URL + serial; // The rights request URL for this serial
			String url = STR_DEFAULT_HOST; // Sets the host by default
			String postFormData = ""; // The body received in HTTP

			// Asks the server for rights as multiple try, while there is no answer
			while (returnError == EError.NETWORK_FAILURE) {

				// Ask the server and store the returned body into a string
				postFormData = hit.getHttpSender().send(formToken, true);

				// If the server has returned an answer, reads the data in the form :
				if (postFormData != null && !postFormData.equals("")) {

					// CASE : test the not found answer from the server
					if (postFormData.equals(STR_NOT_FOUND)) {
						// A "Not Found" body gives no rights and keeps the FORBIDDEN policy.
						rights = ERights.NONE;
						returnError = EError.NO_RIGHTS;
						break;
					}

					// CASE access and host parameters are found
					Vector params = ETokenizer.tokenizeParameters(postFormData, '|', '=');

					String access = "";

					// The body is split on '|' into name=value pairs: "access=restricted|host=h"
					// gives restricted rights and host h. Unknown names are ignored and a later
					// pair overwrites an earlier one.
					for (int indexparam = 0; indexparam < params.size(); indexparam++) {

						String[] param = (String[]) params.elementAt(indexparam);

						if (param[0].equals(STR_ACCESS)) {
							access = param[1];
						} else if (param[0].equals(STR_HOST)) {
							url = param[1];
						}
					}

					// Set the rights and the correct return error
					if (access.equals(STR_FULL_RIGHTS)) {
						rights = ERights.FULL;
						returnError = EError.NONE;
					} else if (access.equals(STR_RESTRICTED_RIGHTS)) {
						rights = ERights.RESTRICTED;
						returnError = EError.NONE;
					}
					// The rights value found is unknown
					else {
						// A missing or unrecognised access value is stored as UNDEFINED and the
						// send policy stays FORBIDDEN.
						rights = ERights.UNDEFINED;
						returnError = EError.ESTAT_SERVER;
					}
				}

				// Retry if the connection has failed
				if (returnError == EError.NETWORK_FAILURE) {
					// An interrupt here only flags a restart; the request is retried regardless.
					try {
						Thread.sleep(RETRY_TIMEOUT);
					} catch (InterruptedException e) {
						setMustStartHitManager(true);
					}
				}
			}

			// Create the associated policy
			sendPolicy = (returnError == EError.NONE) ? ESendPolicy.ALLOWED : sendPolicy; // Send policy depends on the
																							// return error.

			String videoID = "";
			videoID = (videoID != null && videoID != "") ? videoID : EStmTagData.generateID(); // generate the video id if undefined

			// Store the associated account
			this.accountHt.put(serial, new EAccount(serial, url, rights, sendPolicy, videoID));
		}

		/**
		 * Sends a Hit to the tag server, retrying until an answer is received.
		 * @param hit The Hit to send.
		 * @exception NullPointerException is thrown when the Hit to send is <i>null</i>.
		 */
		final void sendHit(EHit hit) throws NullPointerException {

			// Check if the Hit is null
			EParamChecker.checkPointer(hit, "Hit");

			// Send the data to the remote server.
			String postFormData = null; // the form data contained in the http answered get connection
			// A null answer means the send failed and is repeated every RETRY_TIMEOUT ms; an empty
			// answer counts as sent.
			while (postFormData == null) {

				postFormData = hit.getHttpSender().send(hit.toUrl().toString(), true);

				if (postFormData == null) {
					try {
						Thread.sleep(RETRY_TIMEOUT);
					} catch (InterruptedException e) {
						setMustStartHitManager(true);
					}
				}
			}

			// Log the result of the Hit posting
			logHit(EError.NONE, hit);

			// Restricted rights should have no more than one hit
			EAccount account = (EAccount) this.accountHt.get(hit.getTagData().getSerial());
			// The lookup relies on rights having been stored for this serial before any send.
			if (account.getRights() == ERights.RESTRICTED) {
				account.setSendPolicy(ESendPolicy.FORBIDDEN);
			}

		}

		/**
		 * Logs the results of a Hit sending through the Hit logger when the log is enabled.
		 * @param error The collected error after having tried to get contact with the server.
		 * @param hit The latest Hit to send before forgetting it forever.
		 * @exception NullPointerException is thrown if the Hit or the error is <i>null</i>.
		 */
		private final void logHit(EError error, EHit hit) throws NullPointerException {
			// Check if the Hit is null
			EParamChecker.checkPointer(hit, "Hit");
			EParamChecker.checkPointer(error, "Error");

			// The message is built and logged only when logging was enabled on the controller.
			if (ETagCtrl.this.logEnabled) {
				StringBuffer builder = new StringBuffer(EHit.LOG_INITIAL_CAPACITY);

				builder.append("-------------------------------------------------\n");
				builder.append("RESULT").append(" : ");
				// Sets the first level of the result
				if (error == EError.NONE) {
					builder.append(EResult.SUCCESS.toString());
				} else {
					builder.append(EResult.FAILURE.toString());
				}
				builder.append("\n");
				builder.append("ERROR").append(" : ");
				builder.append(error.toString()).append("\n");
				// Log hit in the result
				builder = builder.append(hit.toLog());
				builder.append("--------Generation-----------------------------------------");

				// NONE logs at INFO, every other error at ERROR.
				hit.getLogger().log(builder.toString(), (error == EError.NONE) ? ELogLevel.INFO : ELogLevel.ERROR);
			}
		}

	}
}
