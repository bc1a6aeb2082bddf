/*
 * Runs a full-screen camera preview whose frames feed a WhiteSnap recognition engine, and opens
 * the URL attached to a recognised image or video. onResume builds and resumes the engine and
 * registers the surface callback. surfaceCreated then opens the camera, and surfaceChanged picks
 * the picture and preview sizes, applies them, calls the subclass's changeorientation() and starts
 * the preview with the engine as the frame callback. onPause pauses the engine and releases the
 * camera, so the next resume starts from a closed camera. Every TextView in each inflated layout
 * gets the asset font.
 */
package fr.tf1.core.lib;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvatia.ws.WhiteSnap;
import com.garvatia.ws.callback.TQNDCodeListener;
import com.garvatia.ws.callback.TQStreamListener;
import com.garvatia.ws.datamodel.TQ1DCode;
import com.garvatia.ws.datamodel.TQImage;
import com.garvatia.ws.datamodel.TQOptions;
import com.garvatia.ws.datamodel.TQOrientation;
import com.garvatia.ws.datamodel.TQQRCode;
import com.garvatia.ws.datamodel.TQVideo;

import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.widget.CheckInAddsRecordWidget;
import fr.tf1.core.lib.widget.CheckTopBar;

import obrerex.lib.utils.ObrerexLog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Activite de Garvatia
 *
 */
public abstract class CoreGarvatiaActivity extends CoreActivity implements SurfaceHolder.Callback, TQStreamListener,
		TQNDCodeListener {

	private static final String TAG = "WhiteSnapExample";
	/**
	 * Overwritten from resources in each onCreate and read when the engine is built in onResume.
	 */
	private static String KEY="";

	protected CheckInAddsRecordWidget mWidget;
	protected RelativeLayout mDialog;

	protected WhiteSnap mWSEngine;

	protected CheckTopBar mTopBar;

	/**
	 * True from surfaceCreated until surfaceDestroyed or onPause; it keeps surfaceCreated from
	 * opening the camera twice for one surface.
	 */
	boolean mHasSurface;

	protected Camera mCamera;
	/**
	 * Set only by startPreview and cleared by stopPreview; surfaceChanged reads it to know whether
	 * the running preview must be stopped before new parameters are applied.
	 */
	boolean mIsPreviewRunning;
	SurfaceHolder mSurfaceHolder;
	SurfaceView mSurfaceView;

	Camera.Parameters mCamParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagXiti=getString(R.string.TagCheckinAdCheck);
		KEY=getString(R.string.CheckinAd_Key);
		// requestWindowFeature has to run before any content is set, which holds here because the
		// layout is only inflated in onResume.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private Typeface mTypeface;
	/**
	 * Loaded lazily once and cached; if the asset cannot be loaded it falls back to
	 * Typeface.DEFAULT, so it never returns null.
	 */
	public Typeface getTypeface(){
		if(mTypeface==null){
			try{
				mTypeface=Typeface.createFromAsset(getAssets(), "fontcheck.ttf");
			}catch(Exception e){
				mTypeface=Typeface.DEFAULT;
			}
		}
		return mTypeface;
	}

	/**
	 * Walks the view tree depth first and sets the font on every TextView leaf; an exception is
	 * printed and ends the walk.
	 */
	public void applyFont(View view){
		try{
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;

				for (int i = 0; i < group.getChildCount(); i++) {
					View child = group.getChildAt(i);
					applyFont(child);
				}

			} else if (view instanceof TextView) {
				((TextView) view).setTypeface(getTypeface());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Applies the font to the whole content tree right after inflation, so every layout set
		// through this method gets it.
		applyFont(findViewById(android.R.id.content));
	}

	@Override
	public ETF1_CoreUIUtils createNavigation() {
		return null;
	}

	public abstract void changeorientation();

	@Override
	public void onPause() {
		super.onPause();
		mWSEngine.onPause();
		pauseCamera();
		// The camera has just been released, so the next surfaceCreated must open it again.
		mHasSurface = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The layout and the engine are rebuilt on every resume, so callbacks fired after this
		// always see the new widgets and engine.
		setContentView(R.layout.main);

		mHasSurface = false;
		TQOptions options = new TQOptions();
		options.setStopingAtRecognition(true);
		options.setAudioSyncActivated(false);
		options.setStreamActivated(true);
		options.setOneDActivated(false);
		options.setQRCodesActivated(false);
		options.setAutoFocus(true);
		options.setTimeImageStreamRecognitionInactivityToDetect(30);
		// The engine is given the options and the key before any listener or database is set.
		options.setStopingAtRecognition(true);
		mWSEngine = new WhiteSnap(options,KEY,this.getApplicationContext());
		List<String> lstImageDB = new ArrayList<String>();
		lstImageDB.add("default");
		List<String> lstVideoDB = new ArrayList<String>();
		lstVideoDB.add("demo_video");
		mWSEngine.setImageDatabases(lstImageDB);
		mWSEngine.setVideoDatabases(lstVideoDB);
		mWSEngine.setStreamUrl(getString(R.string.WS_CheckinAd_Stream));
		mWSEngine.addTQImageStreamListener(this);
		mWSEngine.addTQ2DCodeListener(this);

		mWidget = (CheckInAddsRecordWidget) findViewById(R.id.checkInAddsRecordWidget);
		mDialog = (RelativeLayout) findViewById(R.id.error);

		mWSEngine.onResume();

		mSurfaceView = (SurfaceView) findViewById(R.id.camSurface);
		mSurfaceHolder = mSurfaceView.getHolder();

		if (mHasSurface) {
			initCamera();
		} else {
			mSurfaceHolder.addCallback(this);
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// mWidget is only assigned in onResume, so a focus change before then is ignored.
		if (mWidget != null)
			mWidget.startAnimate();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
		if (mCamera != null) {
			// Without parameters, sizes cannot be chosen; the preview is started on the current
			// settings.
			if (mCamera.getParameters() == null) {
				changeorientation();
				mCamera.setPreviewCallback(mWSEngine);
				startPreview();
				Log.d(TAG, "No parameters available when surface changed");
			} else {
				// Parameters cannot be changed safely while frames are delivered, so the callback
				// is cleared and the preview stopped first.
				if (mIsPreviewRunning) {
					mCamera.setPreviewCallback(null);
					stopPreview();
				}
				mCamParams = mCamera.getParameters();
				String sizes = mCamParams.get("picture-size-values");
				String previews = mCamParams.get("preview-size-values");
				if (sizes != null) {
					List<Size> lst = getSizeList(sizes);
					Size captureSize = getBestSize(lst, width, height, false);
					if (captureSize != null)
						mCamParams.setPictureSize(captureSize.width,	captureSize.height);
				}
				if (previews != null) {
					List<Size> lst = getSizeList(previews);
					Size previewSize = getBestSize(lst, width, height, true);
					if (previewSize != null)
						mCamParams.setPreviewSize(previewSize.width,	previewSize.height);
				}
				// A parameter set the device rejects is logged, and the preview still starts with
				// the camera's previous settings.
				mCamParams.setPictureFormat(256);
				try{
				mCamera.setParameters(mCamParams);
				}catch(RuntimeException e){
					ObrerexLog.e("tag", "message cannot parameters");
				}
				try {
					mCamera.setPreviewDisplay(holder);
				} catch (IOException e) {
					e.printStackTrace();
					Log.i(TAG, "Failed to set the preview display for the camera");
				}
				changeorientation();

				// The engine is set as the frame callback before the preview starts so that no
				// frame is lost.
				mCamera.setPreviewCallback(mWSEngine);
				startPreview();

			}
		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!mHasSurface) {
			mHasSurface = true;
			initCamera();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHasSurface = false;

	}

	private void initCamera() {

		ObrerexLog.e("tag", "message init camera");
		try {
			// If Camera.open throws, the stack trace is printed and mCamera stays null, so
			// surfaceChanged does nothing and no preview starts.
			if (mCamera == null) {
				mCamera = Camera.open();
				if (mCamera == null) {
					throw new RuntimeException();
				}
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		}
	}

	private void pauseCamera() {
		if (mCamera != null) {
			mCamera.cancelAutoFocus();
			// Stops the preview before release, because a released camera cannot be used again;
			// mCamera is then nulled so initCamera opens a new one.
			stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	private void startPreview() {
		try {
			if (mCamera != null) {
				mCamera.startPreview();
				mIsPreviewRunning = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// A preview that cannot start ends the activity instead of leaving a black screen.
			finish();
		}

	}

	private void stopPreview() {
		if (mCamera != null) {
			// The callback is removed before stopping so the engine gets no more frames.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
		}
		mIsPreviewRunning = false;

	}

	/**
	 * Parses camera parameter strings of the form "WxH,WxH,...". Entries that do not split into
	 * exactly two parts are skipped. A number that fails to parse stops the loop, but the sizes
	 * already read are kept. Requires mCamera to be non-null to build each Size.
	 */
	public List<Size> getSizeList(String sizeString) {
		List<Size> sizes = new ArrayList<Camera.Size>();
		try {
			String[] rawSizes = sizeString.split(",");
			Size s;
			for (String tmp : rawSizes) {
				String[] rawSize = tmp.split("x");
				if (rawSize.length == 2) {
					s = mCamera.new Size(Integer.parseInt(rawSize[0].trim()),
							Integer.parseInt(rawSize[1].trim()));
					sizes.add(s);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return sizes;
	}

	/**
	 * Keeps a candidate only when it is closer to the surface than the current best in both aspect
	 * ratio and pixel count. Example for an 800x480 surface (ratio 1.667, 384000 pixels): 640x480
	 * (ratio 1.333, 307200 pixels) beats the initial zeros. 800x480 then beats it on both counts
	 * and is returned. A size closer in ratio but farther in pixels is passed over. Returns null
	 * for an empty list.
	 */
	public Size getBestSize(List<Size> pSizes, float pWidth, float pHeight,
			boolean isPreview) {
		int bestSizeIndex = -1;
		Size retSize = null;
		float originalSizePixels = pWidth * pHeight;
		float originalSizeRatio = pWidth / pHeight;
		float tempSizeRatio = 0;
		float tempSizePixels = 0;
		float bestSizePixels = 0;
		float bestSizeRatio = 0;
		for (int i = 0; i < pSizes.size(); i++) {
			tempSizeRatio = (float) pSizes.get(i).width
					/ (float) pSizes.get(i).height;
			tempSizePixels = pSizes.get(i).height * pSizes.get(i).width;
			if (Math.abs(bestSizeRatio - originalSizeRatio) > Math
					.abs(tempSizeRatio - originalSizeRatio)) {
				if (Math.abs(bestSizePixels - originalSizePixels) > Math.abs(tempSizePixels - originalSizePixels)) {
					bestSizeIndex = i;
					bestSizePixels = tempSizePixels;
					bestSizeRatio = tempSizeRatio;
				}
			}
		}
		if (bestSizeIndex >= 0) {
			retSize = pSizes.get(bestSizeIndex);
		}
		return retSize;
	}

	@Override
	public void onImageRecognition(TQImage pImage) {
		try {
			String url = pImage.getAssociatedURL();
			if (pImage.getAssociatedURL().startsWith("www"))
				url = "http://" + url;
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url + "?Title="	+ pImage.getTitle() + "&UUID="	+ pImage.getUUID()));
			startActivity(i);
		} catch (Exception e) {
			// Reached when no activity can handle the intent, among other failures; the user sees
			// a toast instead of a crash.
			Toast.makeText(getApplicationContext(),	"L'application pour afficher le r\u00e9sulat n'a pas \u00e9t\u00e9 trouv\u00e9e", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onOneDRecognition(TQ1DCode pCode) {
	}

	@Override
	public void onQRCodeRecognition(TQQRCode pCode) {
	}

	@Override
	public void onStreamRecognitionError(int pCode) {
		Log.i(TAG, "Image stream error code : " + pCode);
		// Each code, including unknown ones, shows a toast; only -4 gets a different message.
		switch (pCode) {
		case -3:
			Toast.makeText(getApplicationContext(),"Le r\u00e9seau est de tr\u00e8s mauvaise qualit\u00e9", Toast.LENGTH_LONG).show();
			break;
		case -4:
			Toast.makeText(getApplicationContext(),"Impossible d'atteindre les serveurs de reconnaissance", Toast.LENGTH_LONG).show();
			break;
		case -2:
			Toast.makeText(getApplicationContext(),"Le r\u00e9seau est de tr\u00e8s mauvaise qualit\u00e9", Toast.LENGTH_LONG).show();
			break;
		default:
			Toast.makeText(getApplicationContext(),"Le r\u00e9seau est de tr\u00e8s mauvaise qualit\u00e9", Toast.LENGTH_LONG).show();
			break;
		}
	}

	@Override
	public void onStreamRecognitionNetworkQuality(int pQuality) {
		Log.i(TAG, "Image stream quality : " + pQuality);
	}

	@Override
	public void onStreamRecognitionInactivityDetected() {
		// Stops recognition and swaps the scanning widget for the error view; recognition only
		// resumes on the next onResume.
		mWSEngine.onPause();
		mDialog.setVisibility(View.VISIBLE);
		mWidget.setVisibility(View.GONE);

	}

	@Override
	public void onVideoRecognition(TQVideo pVideo) {
		try {
			String url = pVideo.getAssociatedURL();
			if (pVideo.getAssociatedURL().startsWith("www"))
				url = "http://" + url;
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url	+ "?Title=" + pVideo.getTitle() + "&UUID="	+ pVideo.getUUID()));
			startActivity(i);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "L'application pour afficher le r\u00e9sulat n'a pas \u00e9t\u00e9 trouv\u00e9e", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Requires an open camera. On SDK 8 and above, setDisplayOrientation is called by reflection
	 * (90 for portrait, 0 for landscape), and any exception there is ignored. Every path also
	 * writes the "orientation" and "rotation" parameters, then applies them.
	 */
	protected void orientation(TQOrientation pOrientation) {
		Parameters p = mCamera.getParameters();
		if (Integer.parseInt(Build.VERSION.SDK) >= 8) {

			try {
				Method downPolymorphic = mCamera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class });
				if (downPolymorphic != null) {
					if (pOrientation == TQOrientation.Portrait)
						downPolymorphic.invoke(mCamera, new Object[] { 90 });
					else if (pOrientation == TQOrientation.Landscape)
						downPolymorphic.invoke(mCamera, new Object[] { 0 });
				}

				if (pOrientation == TQOrientation.Portrait) {
					p.set("orientation", "portrait");
					p.set("rotation", 90);
				}
				if (pOrientation == TQOrientation.Landscape) {
					p.set("orientation", "landscape");
					p.set("rotation", 0);
				}
			} catch (Exception e) {
			}

		} else {
			if (pOrientation == TQOrientation.Portrait) {
				p.set("orientation", "portrait");
				p.set("rotation", 90);
			}
			if (pOrientation == TQOrientation.Landscape) {
				p.set("orientation", "landscape");
				p.set("rotation", 0);
			}

		}
		mCamera.setParameters(p);

	}

}
