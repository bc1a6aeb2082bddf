/*
 * Turns camera preview frames into recognition events and records microphone audio for audio sync,
 * reporting results to registered listener lists. Each frame accepted by onPreviewFrame is first
 * scanned locally for QR and 1D codes; if none is found, it is shrunk to a JPEG and posted to the
 * stream service on a StreamImageThread. Each thread reports back through recognitionHandler,
 * which keeps shared error, empty and success counters and a short quality history before firing
 * callbacks. startAudioSync runs AudioSyncTask, which fills pcmStream, wraps it as WAV in
 * finishRecording and reports through audioSyncHandler. stopAllRecognition is the common stop
 * path: it deactivates in-flight threads and closes any open recording.
 */
package com.garvatia.ws;

import static com.garvatia.ws.datamodel.TQOrientation.Landscape;
import static com.garvatia.ws.datamodel.TQOrientation.Portrait;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceView;

import com.garvatia.ws.callback.TQAudioSyncListener;
import com.garvatia.ws.callback.TQNDCodeListener;
import com.garvatia.ws.callback.TQRecognitionListener;
import com.garvatia.ws.callback.TQStreamListener;
import com.garvatia.ws.camera.AutoFocusManager;
import com.garvatia.ws.datamodel.TQ1DCode;
import com.garvatia.ws.datamodel.TQAudioSync;
import com.garvatia.ws.datamodel.TQImage;
import com.garvatia.ws.datamodel.TQOptions;
import com.garvatia.ws.datamodel.TQOrientation;
import com.garvatia.ws.datamodel.TQQRCode;
import com.garvatia.ws.datamodel.TQVideo;
import com.garvatia.ws.network.TQRequestUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.MultiFormatUPCEANReader;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WhiteSnap extends SurfaceView implements Camera.PreviewCallback {
    /**
     * Minimum gap between processed frames; it is waived whenever no request thread is in flight.
     */
    private static int frameIntervalMs = 900;
    /**
     * These three counters are static, so every instance in the process shares them; each is reset
     * to zero once its own threshold trips.
     */
    static int errorStreak = 0;
    static int emptyResultCount = 0;
    static int successCount = 0;
    long lastFrameTime = 0l;
    boolean networkAvailable = true;
    String uuid = "NO-UUID";
    String apiKey = "DEMO";
    List<String> imageDatabases = null;
    List<String> videoDatabases = null;
    TQOptions options = new TQOptions();
    boolean stopped = false;
    String streamUrl = "http://ws.snapservice.example/ws/v1/stream";
    /**
     * Vibrator pattern of off/on durations in milliseconds, played once (repeat index -1) on every
     * successful recognition.
     */
    long vibrationPattern[] = {0, 100, 50, 100};
   
    /**
     * Both readers are reused for every frame rather than created per decode.
     */
    Reader qrReader = new QRCodeReader();
    Reader oneDReader = new MultiFormatUPCEANReader(null);

    /**
     * In-flight request threads keyed by their random threadId; the handler removes an entry when
     * its reply arrives. Compound check-then-act and iteration hold the map's own lock, which is
     * the mutex a synchronized map uses internally.
     */
    Map<Integer, StreamImageThread> activeThreads = Collections.synchronizedMap(new HashMap<Integer, StreamImageThread>());
    /**
     * Last network-quality buckets (0 to 5); after each reply it is trimmed back to at most four
     * entries.
     */
    LinkedList<Integer> qualityHistory = new LinkedList<Integer>();

    /**
     * Time of the first streamed frame since the last recognition, used to detect inactivity.
     */
    long streamStartTime = -1l;

    // Audio sync states
    public final int AUDIO_SYNC_READY = 0;
    /**
     * Values carried in msg.arg1 to audioSyncHandler; any other value, including -1, is treated as
     * an error code.
     */
    public final int AUDIO_SYNC_STARTED = 1;
    public final int AUDIO_SYNC_ENDED = 2;
    public final int AUDIO_SYNC_ERROR = 3;

    /**
     * Internal recording states: IDLE to RECORDING in startAudioSync, RECORDING to PROCESSING in
     * finishRecording, PROCESSING back to IDLE in resetAudioSyncState.
     */
    private final int SYNC_IDLE = 0;
    private final int SYNC_RECORDING = 1;
    private final int SYNC_PROCESSING = 2;
    private final int SYNC_ABORTED = -1;

    int audioSyncState = SYNC_IDLE;
    int recordSeconds = 5;

    ByteArrayOutputStream wavOutput;

    /**
     * A Handler created without a Looper binds to the constructing thread, so replies from request
     * threads are handled there and the counters and qualityHistory are only touched on that
     * thread.
     */
    private Handler recognitionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 is the result code: below -1 is a communication failure (a stale thread posts
            // -2), -1 is an empty or missing answer, 0 is an image and 3 a video.
            int result = msg.arg1;
            // If it is a communication problem
            if (result < -1) {
                // Failures only count toward errorStreak; the sixth one, not necessarily
                // consecutive, since six successes reset it, reports the error code and clears all
                // counters.
                activeThreads.remove(msg.arg2);
                errorStreak++;
                if (errorStreak > 5) {
                    onStreamError(result);
                    errorStreak = 0;
                    successCount = 0;
                    emptyResultCount = 0;
                }
            } else {
                // Else, handles the result ...
                StreamImageThread th;
                // Get and remove happen under one lock so a concurrent stopAllRecognition cannot
                // clear the map between them.
                synchronized (activeThreads) {
                    th = activeThreads.get(msg.arg2);
                    activeThreads.remove(msg.arg2);
                }
                if (th == null) {
                    Log.d("WSNAP-HANDLER", "Thread not found !");
                } else {
                    // Threads deactivated by stopAllRecognition or as stale still arrive here;
                    // their replies are dropped without callbacks.
                    if (th.active) {
                        int obs = 0;
                        // msg.what, set by the request layer, maps to quality bucket 0 to 5,
                        // larger values giving lower quality; for example 800 gives 3, and the
                        // placeholder sent for a null reply lands in bucket 0.
                        if (msg.what > 3000) {
                            obs = 0;
                        } else if (msg.what > 1500) {
                            obs = 1;
                        } else if (msg.what > 1000) {
                            obs = 2;
                        } else if (msg.what > 600) {
                            obs = 3;
                        } else if (msg.what > 400) {
                            obs = 4;
                        } else {
                            obs = 5;
                        }
                        qualityHistory.add(obs);
                        // Sum of the history before trimming, so it covers up to five entries; it
                        // is zero only when every recent bucket is 0.
                        int nonZeroQuality = 0;
                        for (int i = 0; i < qualityHistory.size(); i++) {
                            nonZeroQuality+=qualityHistory.get(i);
                        }
                        if (qualityHistory.size() > 4) {
                            qualityHistory.removeFirst();
                        } else {
                            // With fewer than three samples the sum is forced non-zero so a single
                            // bad first reply cannot count as an empty result.
                            if (qualityHistory.size() < 3) {
                                nonZeroQuality = 1;
                            }
                        }

                        fireOnStreamNetworkQuality(obs);
                        // A non-negative result is ignored while stopped, so replies arriving
                        // after a stop-at-recognition fire nothing.
                        if (result >= 0 && !stopped) {
                            successCount++;
                            if (successCount > 5) {
                                errorStreak = 0;
                                emptyResultCount = 0;
                                successCount = 0;
                            }
                            if (result == 0) {
                                // Image
                                TQImage ti = (TQImage) msg.getData().getParcelable("recoImgParcel");
                                fireOnImageRecognition(ti);
                            } else if (result == 3) {
                                // Video
                                TQVideo vi = (TQVideo) msg.getData().getParcelable("recoVidParcel");
                                fireOnVideoRecognition(vi);
                            } else {
                                // Other result impossible
                                onStreamError(-1);
                                return;
                            }
                            // Any delivered result ends the current round: threads are deactivated
                            // and, if the options say so, frames are ignored until onResume.
                            stopAllRecognition();
                        } else if (nonZeroQuality == 0) {
                            emptyResultCount++;
                            if (emptyResultCount > 4) {
                                onStreamError(-3);
                                emptyResultCount = 0;
                                errorStreak = 0;
                                successCount = 0;
                            }
                        }
                    } else {
                        Log.d("WSNAP-HANDLER", "Thread inactive");
                    }
                }
            }
        }
    };

    /**
     * Runs on the constructing thread; AudioSyncTask posts a start message and then its final
     * result here.
     */
    private Handler audioSyncHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int result = msg.arg1;
            switch (result) {
            default:
                fireOnAudioSyncError(result);
                break;

            case AUDIO_SYNC_STARTED:
                fireOnAudioSyncStart();
                break;

            case AUDIO_SYNC_ENDED:
                fireOnAudioSyncNotFound();
                break;

            case AUDIO_SYNC_READY:
                // arg2 flags whether a parcel was attached; 0 means the service answered with no
                // match.
                if (msg.arg2 == 0) {
                    fireOnAudioSyncNotFound();
                } else {
                    // Media
                    TQAudioSync vi = (TQAudioSync) msg.getData().getParcelable("audioSyncParcel");
                    // The single result is wrapped in a list because the listener callback takes a
                    // list.
                    List<TQAudioSync> result2 = new ArrayList<TQAudioSync>();
                    result2.add(vi);
                    fireOnAudioSyncFound(result2);
                }
                break;
            }
        }
    };

    // Audio recording attributes
    int channelCount;
    int bitsPerSample;
    int sampleRate;

    AudioRecord audioRecord;
    byte[] audioBuffer;
    ByteArrayOutputStream pcmStream;
    Vibrator vibrator;

 // User callbacks reception
    List<TQRecognitionListener> recognitionListeners;
    List<TQAudioSyncListener> audioSyncListeners;
    List<TQNDCodeListener> twoDCodeListeners;
    List<TQStreamListener> streamListeners;
    /**
     * FRAME_PERIOD_MS sizes the audio read buffer; STALE_THREAD_MS is the age after which a
     * request thread is written off; MAX_ACTIVE_THREADS caps concurrent uploads, beyond which
     * frames are skipped.
     */
    private static final int FRAME_PERIOD_MS = 120, STALE_THREAD_MS = 3000, MAX_ACTIVE_THREADS = 3;

    // Camera control
    private Camera camera;
    private AutoFocusManager autoFocusManager;
    int previewWidth;
    int previewHeight;
  
    private boolean paused;
    private boolean orientationReady;
    private TQOrientation orientation = Landscape;

    /**
     * Read once from the first camera seen and then shared by every instance, since both fields
     * are static.
     */
    static int previewFormat = -1;
    static String previewFormatName = null;

    /**
     * Builds the view, restores or creates the device id, prepares audio capture if audio is
     * enabled and checks connectivity; an exception during audio setup returns early and skips the
     * network check, leaving networkAvailable true.
     */
    public WhiteSnap(TQOptions opts, String apiKey, Context context) {
        super(context);
        SharedPreferences prefs = context.getSharedPreferences("WS", Context.MODE_PRIVATE);
        // The device id is persisted in private preferences so the same id is sent on every
        // launch; "noCode" marks that none exists yet.
        uuid = prefs.getString("uuid", "noCode");
        // Check if there is any UUID
        if (uuid.equals("noCode")) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("uuid", uuid);
            editor.commit();
        }

        recognitionListeners = Collections.synchronizedList(new ArrayList<TQRecognitionListener>());
        audioSyncListeners = Collections.synchronizedList(new ArrayList<TQAudioSyncListener>());
        twoDCodeListeners = Collections.synchronizedList(new ArrayList<TQNDCodeListener>());
        streamListeners = Collections.synchronizedList(new ArrayList<TQStreamListener>());
        paused = false;
        this.apiKey = apiKey;
        this.options = opts;
        try {
            if (opts.isAudioSyncActivated() || opts.isAudioActivated()) {
                // Sample rates tried in order: 44100 first, then 11025 if the recorder fails to
                // initialise.
                int ftab[] = { 44100, 11025 };

                channelCount = 1;
                bitsPerSample = 16;
                int i = 0;
                int framePeriod;
                do {
                    // One 120 ms frame in samples: at 44100 Hz this is 44100 * 120 / 1000 = 5292
                    // samples.
                    framePeriod = ftab[i] * FRAME_PERIOD_MS / 1000;
                    sampleRate = ftab[i];

                    // Two frames of 16-bit mono in bytes: 2 * 5292 * 16 * 1 / 8 = 21168 bytes at
                    // 44100 Hz.
                    int bufferSize = 2 * framePeriod * bitsPerSample * channelCount / 8;
                    if (bufferSize < AudioRecord.getMinBufferSize(bitsPerSample, channelCount,
                            AudioFormat.ENCODING_PCM_16BIT)) {
                        // Check to make sure buffer size is not smaller than
                        // the smallest allowed one
                        bufferSize = AudioRecord.getMinBufferSize(bitsPerSample, channelCount,
                                AudioFormat.ENCODING_PCM_16BIT);
                        // Set frame period accordingly
                        framePeriod = bufferSize / (2 * bitsPerSample * channelCount / 8);
                        Log.w("WSNAP-AUDIO-SYNC", "Increasing buffer size to " + Integer.toString(bufferSize));
                    }
                    Log.d("WSNAP-AUDIO-SYNC", "framePeriod : " + framePeriod);
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, ftab[i],
                            AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    i++;

                } while (((i < ftab.length) & (audioRecord.getState() != AudioRecord.STATE_INITIALIZED)));
                // If neither rate yields an initialised recorder, audio sync is switched off in
                // the options, so startAudioSync will later throw.
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    options.setAudioSyncActivated(false);
                }
                // The read buffer holds exactly one frame: 5292 samples * 2 bytes = 10584 bytes at
                // 44100 Hz.
                audioBuffer = new byte[framePeriod * bitsPerSample / 8 * channelCount];
                pcmStream = new ByteArrayOutputStream();
            }
           
            if (opts.isDoesVibrateOnRecognition()) {
                vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
            }
           
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Test network availability
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one not connected, reports error -2 through onStreamError and
            // marks streaming unavailable until onResume.
            networkAvailable = !(activeNetworkInfo == null);
            if (!networkAvailable) {
                onStreamError(-2);
                return;
            }
            networkAvailable = activeNetworkInfo.isConnected();
            if (!networkAvailable) {
                onStreamError(-2);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the image databases priorities to use during the image recognition. Several database IDs can be set.
     * 
     * @param imgDB The new image database ID to priorize.
     */
    public void setImageDatabases(List<String> imgDB) {
        imageDatabases = imgDB;
    }

    /**
     * Sets the video databases priorities to use during the video recognition. Several database IDs can be set.
     * 
     * @param vidDB The new video database ID to priorize.
     */
    public void setVideoDatabases(List<String> vidDB) {
        videoDatabases = vidDB;
    }

    /**
     * Sets the address of the image stream recognition service the frames are posted to.
     * 
     * @param url The service address.
     */
    public void setStreamUrl(String url) {
        streamUrl = url;
    }

   
    /**
     * Registration is silently skipped when the list is absent; a null listener throws
     * NullPointerException. The same pattern holds for every add and remove method below.
     */
    public void addTQ2DCodeListener(TQNDCodeListener listener) throws NullPointerException {
        if (twoDCodeListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (twoDCodeListeners) {
                twoDCodeListeners.add(listener);
            }
        }
    }

    
    public void remove2DCodeListener(TQNDCodeListener listener) throws NullPointerException {
        if (twoDCodeListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (twoDCodeListeners) {
                twoDCodeListeners.remove(listener);
            }
        }
    }

   
    public void addTQImageStreamListener(TQStreamListener listener) throws NullPointerException {
        if (streamListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (streamListeners) {
                streamListeners.add(listener);
            }
        }
    }

    
    public void removeTQImageStreamListener(TQStreamListener listener) throws NullPointerException {
        if (streamListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (streamListeners) {
                streamListeners.remove(listener);
            }
        }
    }

    
    public void addTQRecognitionListener(TQRecognitionListener listener) throws NullPointerException {
        if (recognitionListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (recognitionListeners) {
                recognitionListeners.add(listener);
            }
        }
    }

    
    public void removeTQRecognitionListener(TQRecognitionListener listener) throws NullPointerException {
        if (recognitionListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (recognitionListeners) {
                recognitionListeners.remove(listener);
            }
        }
    }

   
    public void addTQAudioSyncListener(TQAudioSyncListener listener) throws NullPointerException {
        if (audioSyncListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (audioSyncListeners) {
                audioSyncListeners.add(listener);
            }
        }
    }

    
    public void removeTQAudioSyncListener(TQAudioSyncListener listener) throws NullPointerException {
        if (audioSyncListeners != null) {
            if (listener == null) {
                throw new NullPointerException();
            }
            synchronized (audioSyncListeners) {
                audioSyncListeners.remove(listener);
            }
        }
    }

    /**
     * Each recognition callback vibrates first if enabled and a vibrator was obtained, then resets
     * streamStartTime so the inactivity timer restarts from the next streamed frame.
     */
    private void fireOnQRCodeRecognition(TQQRCode qrCode) {
        if (options.isDoesVibrateOnRecognition() && vibrator != null) {
            vibrator.vibrate(vibrationPattern, -1);
        }
        streamStartTime = -1;
        // Listeners run on the caller's thread while the list lock is held; here that is the
        // camera preview callback thread.
        synchronized (twoDCodeListeners) {
            for (TQNDCodeListener listener : twoDCodeListeners) {
                listener.onQRCodeRecognition(qrCode);
            }
        }
    }

   
    private void fireOnOneDRecognition(TQ1DCode bCode) {
        if (options.isDoesVibrateOnRecognition() && vibrator != null) {
            vibrator.vibrate(vibrationPattern, -1);
        }
        streamStartTime = -1;
        synchronized (twoDCodeListeners) {
            for (TQNDCodeListener listener : twoDCodeListeners) {
                listener.onOneDRecognition(bCode);
            }
        }
    }

    protected void fireOnVideoRecognition(TQVideo video) {
        if (options.isDoesVibrateOnRecognition() && vibrator != null) {
            vibrator.vibrate(vibrationPattern, -1);
        }
        streamStartTime = -1;
        synchronized (streamListeners) {
            for (TQStreamListener listener : streamListeners) {
                listener.onVideoRecognition(video);
            }
        }
    }

    private void fireOnImageRecognition(TQImage image) {
        if (options.isDoesVibrateOnRecognition() && vibrator != null) {
            vibrator.vibrate(vibrationPattern, -1);
        }
        streamStartTime = -1;
        synchronized (streamListeners) {
            for (TQStreamListener listener : streamListeners) {
                listener.onImageRecognition(image);
            }
        }
    }

    private void fireOnStreamNetworkQuality(int obs) {
        synchronized (streamListeners) {
            for (TQStreamListener listener : streamListeners) {
                listener.onStreamRecognitionNetworkQuality(obs);
            }
        }
    }

    /**
     * Common failure path: stops all work, marks the network unavailable so no further uploads
     * start until onResume, then reports the code.
     */
    private void onStreamError(int error) {
        stopAllRecognition();
        stopped = false;
        networkAvailable = false;
        synchronized (streamListeners) {
            for (TQStreamListener listener : streamListeners) {
                listener.onStreamRecognitionError(error);
            }
        }
    }

    private void fireOnStreamInactivity() {
        synchronized (streamListeners) {
            for (TQStreamListener listener : streamListeners) {
                listener.onStreamRecognitionInactivityDetected();
            }
        }
    }

    private void fireOnAudioSyncFound(List<TQAudioSync> audioSyncs) {
        if (options.isDoesVibrateOnRecognition() && vibrator != null) {
            vibrator.vibrate(vibrationPattern, -1);
        }
        synchronized (audioSyncListeners) {
            for (TQAudioSyncListener listener : audioSyncListeners) {
                listener.onAudioSyncFound(audioSyncs);
            }
        }
    }

    private void fireOnAudioSyncNotFound() {
        synchronized (audioSyncListeners) {
            for (TQAudioSyncListener listener : audioSyncListeners) {
                listener.onAudioSyncNotFound();
            }
        }
    }

    private void fireOnAudioSyncStart() {
        synchronized (audioSyncListeners) {
            for (TQAudioSyncListener listener : audioSyncListeners) {
                listener.onAudioSyncStartRecognition();
            }
        }
    }

    private void fireOnAudioSyncError(int error) {
        synchronized (audioSyncListeners) {
            for (TQAudioSyncListener listener : audioSyncListeners) {
                listener.onAudioSyncError(error);
            }
        }
    }

 
    /**
     * Stops recognition and autofocus; setting orientation to Undefined guarantees the next
     * setOrientation call differs and is reapplied, and paused makes any pending orientation
     * change skip itself.
     */
    public void onPause() {
        stopAllRecognition();
        try {
            if (autoFocusManager != null && options.isAutoFocus()) {
                autoFocusManager.stop();
            }
        } catch (Exception e) {
        }
        orientation = TQOrientation.Undefined;
        paused = true;
    }

    
  
    /**
     * Resets frame state so the next frame re-reads the preview size (previewWidth -1), creates a
     * fresh AutoFocusManager and retries the network.
     */
    public void onResume(){
        stopped = false;
        previewWidth = -1;
        streamStartTime = -1;
        autoFocusManager = null;
        networkAvailable = true;
        lastFrameTime = System.currentTimeMillis();
        orientation = TQOrientation.Undefined;
        orientationReady = true;
        paused = false;
    }

   
    /**
     * Stopping the frame flow is optional, but in-flight requests are always abandoned and any
     * recording is finished.
     */
    private void stopAllRecognition() {
        if (options.isStopingAtRecognition()) {
            stopped = true;
        }
       // Clear active threads
        synchronized (activeThreads) {
            // Threads are flagged inactive before interruption so that if the request still
            // returns, run posts nothing; the map is then cleared, so any message already queued
            // logs "Thread not found".
            for (int i : activeThreads.keySet()) {
                activeThreads.get(i).deactivate();
                try {
                    activeThreads.get(i).interrupt();
                } catch (Exception e) {
                }
            }
            activeThreads.clear();
        }

        // finish recording
        if (options.isAudioActivated()|| options.isAudioSyncActivated()) {
            finishRecording();
            resetAudioSyncState();
        }
    }

  
    /**
     * Uploads one JPEG frame off the preview thread and posts the reply, tagged with threadId, to
     * recognitionHandler; it captures the key, id and database lists at creation, but reads
     * streamUrl when it runs.
     */
    private class StreamImageThread extends Thread {
        public int threadId;
        byte[] imageBytes;
        boolean active;
        private String deviceId;
        private String apiKey;
        private List<String> imageDatabases;
        private List<String> videoDatabases;
        private long creationTime;

        public void deactivate() {
            active = false;
        }

        public StreamImageThread(byte[] imgBytes, String dId, String apiKey, List<String> imageDatabases,
                List<String> videoDatabases) {
            imageBytes = imgBytes;
            active = true;
            Random rg = new Random();
            // The random id is the map key; a repeated value would replace the earlier entry in
            // activeThreads.
            threadId = rg.nextInt();
            this.apiKey = apiKey;
            this.deviceId = dId;
            this.imageDatabases = imageDatabases;
            this.videoDatabases = videoDatabases;
            creationTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            // active is checked both before and after the blocking request so a thread deactivated
            // meanwhile sends nothing.
            if (imageBytes != null && active) {
                Message msg = TQRequestUtil.getInstance().requestStreamImage(imageBytes, deviceId, apiKey,
                        imageDatabases, videoDatabases, streamUrl);
                if (active && msg != null) {
                    msg.arg2 = threadId;
                    recognitionHandler.sendMessage(msg);
                } else if (active) {
                    // A null reply becomes result -1 with arg2 set, so the handler still removes
                    // the thread and records a quality sample.
                    Message nmsg = new Message();
                    nmsg.arg2 = threadId;
                    nmsg.what = 99999999;
                    nmsg.arg1 = -1;
                    recognitionHandler.sendMessage(nmsg);
                }
            }
        }

        public long getCreationTime() {
            return creationTime;
        }
    }

    /**
     * Called for each camera preview frame:<br/>
     * <ul>
     * <li>Decodes QR codes and 1D codes when activated</li>
     * <li>Sends the frame to the image stream recognition service when the network is available</li>
     * <li>Detects the stream recognition inactivity</li>
     * </ul>
     */
    @Override
    public void onPreviewFrame(byte[] frameBytes, Camera camera) {
        // While stopped, frames are ignored entirely until onResume clears the flag.
        if (!stopped) {
            // The first callback's camera is kept for buildLuminanceSource and orientation
            // changes.
            if (this.camera == null) {
                this.camera = camera;
            }
            if (autoFocusManager == null && options.isAutoFocus()) {
                autoFocusManager = new AutoFocusManager(camera);
                autoFocusManager.start();
            }
            long actualTimeMs = System.currentTimeMillis();
            // Check if it is the time to sent a new image to the server
            if (actualTimeMs - lastFrameTime >= frameIntervalMs || activeThreads.isEmpty()) {
                if (previewWidth == -1) {
                    previewWidth = camera.getParameters().getPreviewSize().width;
                    previewHeight = camera.getParameters().getPreviewSize().height;
                }

                // Codes are decoded locally first; a hit fires its callback and returns before any
                // upload for this frame, and lastFrameTime is not updated.
                if (options.isQRCodesActivated()|| options.isOneDActivated()) {
                    PlanarYUVLuminanceSource source = buildLuminanceSource(frameBytes, previewWidth, previewHeight);
                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

                    // QRCode tests
                    if (options.isQRCodesActivated()) {
                        try {

                            // Any decode failure throws one of these exceptions, so reaching the
                            // next line means a code was read.
                            Result res = qrReader.decode(bitmap);
                            // No error = recognition
                            fireOnQRCodeRecognition(new TQQRCode(res.getText()));
                            stopAllRecognition();
                            return;
                        } catch (NotFoundException e) {
                        } catch (ChecksumException e) {
                        } catch (FormatException e) {
                        }
                    }
                    if (options.isOneDActivated()) {
                        try {
                            Result res = oneDReader.decode(bitmap);
                            String text = res.getText();
                           
                            TQ1DCode.OneDCodes oneDType = null;
                            // ZXing's format is mapped to the library's own enum; formats outside
                            // these four are reported as OTHER.
                            if (res.getBarcodeFormat() == BarcodeFormat.EAN_13) {
                                oneDType = TQ1DCode.OneDCodes.EAN_13;
                            } else if (res.getBarcodeFormat() == BarcodeFormat.EAN_8) {
                                oneDType = TQ1DCode.OneDCodes.EAN_8;
                            } else if (res.getBarcodeFormat() == BarcodeFormat.UPC_A) {
                                oneDType = TQ1DCode.OneDCodes.UPC_A;
                            } else if (res.getBarcodeFormat() == BarcodeFormat.UPC_E) {
                                oneDType = TQ1DCode.OneDCodes.UPC_E;
                            } else {
                                oneDType = TQ1DCode.OneDCodes.OTHER;
                            }
                            // No error = recognition
                            fireOnOneDRecognition(new TQ1DCode(oneDType, text));
                            stopAllRecognition();
                            return;
                        } catch (ReaderException e) {
                        }
                    }
                }
                // networkAvailable is false after any onStreamError, so uploads stay off until
                // onResume.
                if (networkAvailable) {
                    // If stream enabled
                    if (options.isStreamActivated()) {
                        // Marks the first streamed frame since the last recognition or resume;
                        // inactivity is measured from here.
                        if (streamStartTime == -1) {
                            streamStartTime = actualTimeMs;
                        }
                        // With three requests in flight the frame is dropped, though the
                        // inactivity check below still runs.
                        if (!(activeThreads.size() >= MAX_ACTIVE_THREADS)) {
                            // Onpreview frame = YUV
                            int x = previewWidth, y = previewHeight;
                            YuvImage yuvImage = new YuvImage(frameBytes, ImageFormat.NV21, x, y, null);
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            Log.d("WSNAP-CAM", "x=" + x + ", y=" + y);
                            // Wide frames are compressed at quality 95, scaled to 400 px wide and
                            // recompressed at 40; for example 1280x720 uses ratio 0.3125 and sends
                            // 400x225. Frames 400 px wide or less are compressed once at 40.
                            if (x > 400) {
                                yuvImage.compressToJpeg(new Rect(0, 0, x, y), 95, outputStream);
                                Bitmap img = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0,
                                        outputStream.size());

                                float ratio = 400f / x;
                                Matrix matrix = new Matrix();
                                matrix.setScale(ratio, ratio);
                                Bitmap converted = Bitmap.createBitmap(img, 0, 0, x, y, matrix, true);
                                outputStream = new ByteArrayOutputStream();
                                converted.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
                            } else {
                                yuvImage.compressToJpeg(new Rect(0, 0, x, y), 40, outputStream);
                            }
                            long currTime = System.currentTimeMillis();
                            // Close frozen threads
                            List<Integer> frozen = new ArrayList<Integer>();
                            // Stale detection and insertion share one lock so stopAllRecognition
                            // cannot clear the map halfway.
                            synchronized (activeThreads) {
                                for (Integer i : activeThreads.keySet()) {
                                    StreamImageThread th = activeThreads.get(i);
                                    // Threads older than 3000 ms are deactivated so their late
                                    // replies are ignored.
                                    if (currTime - th.getCreationTime() > STALE_THREAD_MS) {
                                        frozen.add(i);
                                        th.deactivate();
                                    }
                                }

                                // Create and launch a new image request thread
                                StreamImageThread signatureThread = new StreamImageThread(outputStream.toByteArray(), uuid,
                                        apiKey, imageDatabases, videoDatabases);
                                activeThreads.put(signatureThread.threadId, signatureThread);
                                signatureThread.setPriority(10);
                                signatureThread.start();
                            }
                            // Messages for stale threads are posted outside the lock with arg1 -2,
                            // so the handler removes each one and counts it toward errorStreak.
                            for (int i : frozen) {
                                Message nmsg = new Message();
                                nmsg.arg2 = i;
                                nmsg.what = 99999999;
                                nmsg.arg1 = -2;
                                recognitionHandler.sendMessage(nmsg);
                            }
                        } else {
                            Log.d("WSNAP-STREAM", "Buffer overflow, skip this frame");
                        }
                        // Tests the inactivity
                        if (options.getTimeImageStreamRecognitionInactivityToDetect() != 0) {
                            if (options.getTimeImageStreamRecognitionInactivityToDetect() * 1000 < (actualTimeMs - streamStartTime)
                                    && streamStartTime != -1) {
                                fireOnStreamInactivity();
                            }
                        }
                    }
                }
                // Updated for every processed frame, whether or not it was uploaded.
                lastFrameTime = actualTimeMs;
            }
        }
    }

    /**
     * Records the minimum of five seconds.
     */
    public void startAudioSync() throws Exception {
        startAudioSync(5);
    }

    /**
     * Throws unless audio sync is enabled and no capture is running; the duration is clamped to 5
     * to 10 seconds, so 3 becomes 5 and 12 becomes 10.
     */
    public void startAudioSync(int recordSec) throws Exception {
        if (!options.isAudioSyncActivated() || audioSyncState != SYNC_IDLE) {
            throw new Exception("Audio sync state in illegal status (is equal to " + audioSyncState
                    + ", and should be equal to " + SYNC_IDLE + "), or Audio sync not activated");
        }
        recordSeconds = recordSec < 5 ? 5 : recordSec;
        recordSeconds = recordSeconds > 10 ? 10 : recordSeconds;

        audioSyncState = SYNC_RECORDING;
        // Fresh buffers per capture, because finishRecording appends the WAV to wavOutput and the
        // loop appends PCM to pcmStream.
        pcmStream = new ByteArrayOutputStream();
        wavOutput = new ByteArrayOutputStream();
        new AudioSyncTask().execute();
        Log.d("WSNAP", "Audio sync start read");
    }

    /**
     * Records, converts and uploads on a background thread, then posts the outcome to
     * audioSyncHandler; the returned Message is not used further.
     */
    private class AudioSyncTask extends AsyncTask<Integer, Boolean, Message> {
        @Override
        protected Message doInBackground(Integer... params) {
            Message msg = new Message();
            // -1 is the default outcome, so an exception or a failed finishRecording reaches
            // listeners as audio sync error -1.
            msg.arg1 = -1;
            try {
                audioRecord.startRecording();
                do {
                    audioRecord.read(audioBuffer, 0, audioBuffer.length);
                    pcmStream.write(audioBuffer);
                } while (pcmStream.size() < recordSeconds * sampleRate * 2);
                if (pcmStream.size() >= recordSeconds * sampleRate * 2) {
                    // le traitement
                    if (finishRecording()) {
                        // The start notification goes out before the blocking upload so listeners
                        // learn processing has begun.
                        Message startMessage = new Message();
                        startMessage.arg1 = AUDIO_SYNC_STARTED;
                        audioSyncHandler.sendMessage(startMessage);

                        TQAudioSync sync = TQRequestUtil.getInstance().requestAudioSync(wavOutput.toByteArray(),
                                sampleRate, uuid, apiKey, "http://dev1.snapservice.example/ws/v1/audiosync");
                        // A null answer is reported as ENDED, which the handler turns into a
                        // not-found callback.
                        if (sync != null) {
                            Bundle bund = new Bundle();
                            bund.putParcelable("audioSyncParcel", sync);
                            msg.setData(bund);
                            msg.arg1 = AUDIO_SYNC_READY;
                            msg.arg2 = 1;
                        } else {
                            msg.arg1 = AUDIO_SYNC_ENDED;
                        }
                    } else {
                        if (audioSyncState == SYNC_RECORDING) {
                            msg.arg1 = -1;
                        }
                    }
                    // Moves PROCESSING back to IDLE so startAudioSync can run again.
                    resetAudioSyncState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioSyncHandler.sendMessage(msg);
            return msg;
        }
    }

    /**
     * Synchronized on the instance, so the capture task and stopAllRecognition cannot both write
     * the header; the RECORDING to PROCESSING switch makes the second caller return false.
     */
    private synchronized boolean finishRecording() {
        Lock lock = new ReentrantLock();
        lock.lock();
        try {
            if ((options.isAudioActivated() || options.isAudioSyncActivated()) && audioSyncState == SYNC_RECORDING) {
                audioSyncState = SYNC_PROCESSING;
                audioRecord.stop();

                DataOutputStream output = new DataOutputStream(wavOutput);
                byte[] PCMStreamT = pcmStream.toByteArray();
                // DataOutputStream writes big-endian, so every numeric WAV field is byte-reversed
                // into the little-endian form WAV requires, giving a 44-byte header before the PCM
                // data.
                output.writeBytes("RIFF");
                // RIFF size is the data length plus the 36 header bytes after this field; 441000
                // bytes of audio gives 441036.
                output.writeInt(Integer.reverseBytes(PCMStreamT.length + 36)); // Chunk
                // size
                output.writeBytes("WAVE");
                output.writeBytes("fmt ");
                output.writeInt(Integer.reverseBytes(16)); // Sub-chunk size, 16
                // for PCM
                output.writeShort(Short.reverseBytes((short) 1)); // AudioFormat,
                // 1
                // for
                // PCM
                output.writeShort(Short.reverseBytes((short) channelCount)); // Number
                // of
                // channels,
                // 1
                // for
                // mono
                output.writeInt(Integer.reverseBytes(sampleRate)); // Sample
                // rate
                output.writeInt(Integer.reverseBytes(sampleRate * bitsPerSample * channelCount / 8)); // Byte
                // rate
                output.writeShort(Short.reverseBytes((short) (bitsPerSample * channelCount / 8))); // Block
                // align
                output.writeShort(Short.reverseBytes((short) bitsPerSample)); // Bits
                // per
                // sample
                output.writeBytes("data");
                output.writeInt(Integer.reverseBytes(PCMStreamT.length));
                output.write(PCMStreamT);

            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * Only PROCESSING returns to IDLE; a capture still in RECORDING is left running.
     */
    private void resetAudioSyncState() {
        if (audioSyncState == SYNC_PROCESSING) {
            audioSyncState = SYNC_IDLE;
        }
    }

 
    /**
     * Needs the camera field set, which onPreviewFrame does before calling this; the format is
     * looked up once and cached in the static fields.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] frameBytes, int width, int height) {
        if (previewFormat == -1) {
            previewFormat = camera.getParameters().getPreviewFormat();
            previewFormatName = camera.getParameters().get("preview-format");
        }
        switch (previewFormat) {
        // In NV21 and NV16 the first width*height bytes are the luminance plane, which is all the
        // decoders use, so the whole frame area is taken without cropping.
        case ImageFormat.NV21:
        case ImageFormat.NV16:
            return new PlanarYUVLuminanceSource(frameBytes, width, height, 0, 0, width, height, false);
        default:
        if ("yuv420p".equals(previewFormatName)) {
            return new PlanarYUVLuminanceSource(frameBytes, width, height, 0, 0, width, height, false);
            }
            // Unsupported formats throw IllegalArgumentException, which the decode catch blocks in
            // onPreviewFrame do not handle, so it propagates out of the preview callback.
            throw new IllegalArgumentException("Unsupported picture format: " + previewFormat + '/' + previewFormatName);
        }
       
    }

    /**
     * Uses two Handlers bound to the calling thread's Looper: after i ms the preview is restarted
     * in the new orientation, and after 1500 ms orientationReady is set again. The work acts on
     * the camera field rather than the camera parameter.
     */
    private void scheduleOrientationChange(final TQOrientation newOrientation, final Camera camera, int i) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pause between scheduling and running cancels the change, since the preview may
                // already be released.
                if (!paused) {
                    try {
                        // The preview callback is detached and the preview stopped before
                        // setParameters, then both are restored in reverse order.
                        WhiteSnap.this.camera.cancelAutoFocus();
                        WhiteSnap.this.camera.setPreviewCallback(null);
                        WhiteSnap.this.camera.stopPreview();
                        Camera.Parameters params = WhiteSnap.this.camera.getParameters();
                        // setDisplayOrientation is looked up by reflection on SDK 8 and above:
                        // portrait rotates the display 90 degrees, landscape 0.
                        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
                            try {
                                Class clazz = WhiteSnap.this.camera.getClass();
                                Method method = clazz.getMethod("setDisplayOrientation", Integer.TYPE);
                                if (method != null) {
                                    if (newOrientation == Portrait) {
                                        method.invoke(WhiteSnap.this.camera, 90);
                                    } else if (newOrientation == Landscape) {
                                        method.invoke(WhiteSnap.this.camera, 0);
                                    }
                                }
                                if (newOrientation == Portrait) {
                                    params.set("orientation", "portrait");
                                    params.set("rotation", 90);
                                }
                                if (newOrientation == Landscape) {
                                    params.set("orientation", "landscape");
                                    params.set("rotation", 0);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            if (newOrientation == Portrait) {
                                params.set("orientation", "portrait");
                                params.set("rotation", 90);
                            }
                            if (newOrientation == Landscape) {
                                params.set("orientation", "landscape");
                                params.set("rotation", 0);
                            }
                        }

                        WhiteSnap.this.camera.setParameters(params);
                        WhiteSnap.this.camera.startPreview();
                        WhiteSnap.this.camera.setPreviewCallback(WhiteSnap.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("WSNAP-ORIENTATION", "Cancel by pause process");
                }
            }
        }, i);
        // Until this fires, 1500 ms after scheduling, setOrientation ignores new requests.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("WSNAP-ORIENTATION", "Ready for Orientation !");
                orientationReady = true;
            }
        }, 1500);
    }

   
    /**
     * Requests dropped while a change is pending leave orientation unchanged, so repeating the
     * same call later still applies it; a call with the current orientation does nothing.
     */
    public void setOrientation(TQOrientation ori, Camera camera) throws NullPointerException {
        // A camera is required
        if (camera == null) {
            throw new NullPointerException();
        }
        this.camera = camera;
        if (ori != orientation) {
            if (orientationReady) {
                orientationReady = false;
                scheduleOrientationChange(ori, camera, 500);
                orientation = ori;
            }
        }
    }
}
