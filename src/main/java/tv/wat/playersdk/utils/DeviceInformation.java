/*
 * Gathers application, hardware, operating-system, display, language and identifier details into
 * one process-wide instance. It exposes them as typed getters, a query string, name/value pairs
 * and a list cursor. get() builds the instance, and its constructor looks up the hidden
 * system-properties getter by reflection before running retrieveDeviceInformation, which fills
 * both the fields and the ordered properties map. Retrieval calls getDisplayMetrics before reading
 * deviceType, and it calls getDeviceId_2, which saves its identifier in private preferences so
 * later instances and launches reuse it. The properties map is the shared state behind
 * getQueryString, getParameters and getPropertiesCursor, so all three list the same entries in the
 * same order.
 */
package tv.wat.playersdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.BaseColumns;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import tv.wat.playersdk.R;
import tv.wat.playersdk.constants.Language;
import tv.wat.playersdk.constants.LanguageConstants;

/**
 * Utility class that allows to access devices information.
 */
@SuppressLint("DefaultLocale")
public class DeviceInformation extends ContextWrapper implements LanguageConstants {

/*************************************************************************
 * Constants
 *************************************************************************/
    private static final String							LOG_TAG						= DeviceInformation.class.getSimpleName();
    private static final int							LOG_LEVEL					= Log.DEBUG;
    private static final int							LOG_LEVEL_LOCAL				= Log.DEBUG;

    /**
     * Columns that the fragment's adapter maps onto row views; PROPERTIES_COLUMNS adds the _id
     * column that cursor adapters require.
     */
    public static final String[]						PROPERTIES_PUBLIC_COLUMNS	= {"name", "value"};
    private static final String[]						PROPERTIES_COLUMNS			= {BaseColumns._ID,
                                                                                    "name", "value"};

    /**
     * Keys read through getSystemProperty, whose result is null for every key when the reflective
     * setup failed.
     */
    private static final String							OS_RELEASE					= "ro.build.version.release";
    private static final String							API_VERSION					= "ro.build.version.sdk";
    private static final String							MODEL_ID					= "ril.model_id";
    private static final String							SERIAL						= "ro.serialno";
    /**
     * Private preferences file and key that keep the device identifier, so getDeviceId_2 computes
     * a new one only when the stored entry is missing.
     */
    private static final String							PREFS_FILE					= "device_id.xml";
    private static final String							PREFS_DEVICE_ID				= "device_id";
    /**
     * Keys that getPropertiesCursor leaves out of the displayed list; any such entries stay in the
     * map and still reach getQueryString and getParameters.
     */
    public static final String							EXCLUDED_PROPERTIES[]		= { //
                                                                                    "incumbentStore",
                                                                                    "apiVersion"								  //
                                                                                };

/*************************************************************************
 * Enumerations
 *************************************************************************/
    /**
     * Enumeration of the possible device types.
     */
    public enum DeviceType {
        /**
         * These names apply to Gson serialization only; toString, used in the user agent and the
         * properties map, still gives Phone and Pad.
         */
        @SerializedName("phone")
        Phone,
        @SerializedName("pad")
        Pad
    }

/*************************************************************************
 * Attributes
 *************************************************************************/
    private Map<String, String>							properties					= new LinkedHashMap<String, String>();

    /**
     * Both stay null if the constructor's reflective lookup fails, and getSystemProperty then
     * returns null.
     */
    private Class<?>									systemPropertiesClass;
    private Method										getMethod;
    /**
     * Filled on the first getDisplayMetrics call and never refreshed, so a later rotation or
     * resize is not reflected.
     */
    private DisplayMetrics								displayMetrics;
    /**
     * Cache for getLanguage; a value of Unknown counts as not cached and triggers a new lookup.
     */
    private Language									language;
    private String										languageName;
    private String										countryCode;

    private String										applicationId;
    private String										applicationName;
    private String										applicationVersion;
    private String										buildInfo;
    private int											applicationVersionCode;
    private String										brandName;
    private String										manufacturerName;
    private String										modelName;
    private String										modelId;
    private String										osName;
    private String										osVersion;
    private String										apiVersion;
    /**
     * Set only during the first computation in getDisplayMetrics, so it is null until that method
     * has run once.
     */
    private DeviceType									deviceType;
    private String										displayInformation;
    /**
     * Once set, getDeviceId_2 returns it without reading preferences again.
     */
    private String										deviceId;
    /**
     * Built only at the end of retrieveDeviceInformation, so it stays null if construction fails
     * before that point.
     */
    private String										userAgentString;

    /**
     * The static weak reference to the instance of this class that will be
     * returned to the user.
     */
    private static volatile WeakReference<DeviceInformation>	singletonReference			= new WeakReference<DeviceInformation>(
                                                                                                    null);
    /**
     * The user agent string that is to be used in this application to identify
     * it.
     */
    public static String								USER_AGENT_STRING			= "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/31.0.1650.57 Safari/537.36";

    /**
     * Wraps the application context rather than the caller's, so the shared instance does not keep
     * an activity alive. The reflective lookup and all information gathering share one try block.
     * If the class or its get method cannot be found, retrieval never runs and every field stays
     * empty, the map included. An exception partway through retrieval leaves the map partly
     * filled.
     */
    protected DeviceInformation(Context context) {
        super(context.getApplicationContext());

        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties");
            getMethod = systemPropertiesClass.getMethod("get", String.class);
            retrieveDeviceInformation();
            Log.d(LOG_TAG, String.format("DeviceInformation() User agent [%s]", userAgentString));
        } catch (Exception e) {
            Utils.w("Won't be able to return system information");
        }
    }

    /**
     * Tries, in order, the stored preference, the serial system property, the telephony device ID,
     * the Wi-Fi MAC address and the secure ANDROID_ID, then falls back to a random UUID. A prefix
     * records which source won; for example, a serial of ABC123 gives "serial:ABC123". The lock
     * serializes computation, and a thread that waited reads back the value the first one stored.
     */
    public String getDeviceId_2() {
        if (deviceId == null) {
            synchronized (this) {
                SharedPreferences prefs = getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                try {
                    deviceId = prefs.getString(PREFS_DEVICE_ID, null);

                    // Hardware sources are probed only when no value is stored; a stored empty
                    // string is kept as it is.
                    if (deviceId == null) {
                        // Hard hardware ID
                        deviceId = getSystemProperty(SERIAL);

                        // Each fallback is tried whenever NullSafe.isEmpty reports the previous
                        // source's result as empty.
                        if (NullSafe.isEmpty(deviceId)) {
                            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                            // The telephony service can be missing on some devices; a null manager
                            // falls through to the Wi-Fi source.
                            if (tm != null)
                                deviceId = tm.getDeviceId();

                            if (NullSafe.isEmpty(deviceId)) {
                                WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);

                                if (wm != null) {
                                    WifiInfo info = wm.getConnectionInfo();

                                    if (info != null)
                                        deviceId = info.getMacAddress();
                                }

                                if (NullSafe.isEmpty(deviceId)) {
                                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                                    // One specific ANDROID_ID value is handled like an empty one
                                    // and replaced by a random UUID.
                                    if (NullSafe.isEmpty(deviceId) ||
                                            deviceId.equals("9774d56d682e549c"))
                                        deviceId = "uuid:" + UUID.randomUUID().toString();
                                    else
                                        deviceId = "android:" + deviceId;
                                } else
                                    deviceId = "mac:" + deviceId;
                            } else
                                deviceId = "imei:" + deviceId;
                        } else
                            deviceId = "serial:" + deviceId;
                    }
                } catch (Throwable e) {
                    // Any failure while reading preferences or probing sources ends in a random
                    // identifier. The commit below then runs on every computation, including when
                    // the value was only read back, and it writes synchronously.
                    deviceId = "uuid:" + UUID.randomUUID().toString();
                }

                // Save result

                prefs.edit()
                    .putString(PREFS_DEVICE_ID, deviceId)
                    .commit();
            }
        }

        return deviceId;
    }

    /**
     * Test whether the current device is an Amazon Tablet or not.
     * 
     * @return A boolean saying whether the current device is an Amazon Tablet.
     */
    public boolean isAmazonTablet() {
        // Exact, case-sensitive match against a single manufacturer string; getDisplayMetrics uses
        // it to narrow the reported width.
        return "Amazon".equals(android.os.Build.MANUFACTURER);
    }

    /**
     * Retrieve display metrics information about the home device.
     * 
     * @return The display metrics of the device, in landscape orientation.
     */
    public DisplayMetrics getDisplayMetrics() {
        // The same cached object is returned on every later call, so a caller who modifies it
        // modifies the cache.
        if (displayMetrics == null) {
            // Retrieve screen resolution information
            displayMetrics = new DisplayMetrics();

            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            // Screen size and orientation

            if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
                // Swaps to landscape so that width is never smaller than height. For example, a
                // portrait 1080x1920 report becomes 1920x1080, and xdpi and ydpi are swapped so
                // each stays paired with its axis.
                int swapInt = displayMetrics.widthPixels;

                displayMetrics.widthPixels = displayMetrics.heightPixels;
                displayMetrics.heightPixels = swapInt;

                float swapFloat = displayMetrics.xdpi;

                displayMetrics.xdpi = displayMetrics.ydpi;
                displayMetrics.ydpi = swapFloat;
            }

            // The type comes from the configuration's smallest screen width, not from the pixels
            // above: 600dp or more gives Pad, while 360dp gives Phone. This is the only place
            // deviceType is assigned.
            deviceType = getResources().getConfiguration().smallestScreenWidthDp >= 600 ? DeviceType.Pad
                    : DeviceType.Phone;

            // Reduce the usable width on Amazon tablets

            if (isAmazonTablet())
                displayMetrics.widthPixels -= 60;
        }

        // On the matched manufacturer, 60 pixels have already been taken off the landscape width
        // before caching, so 1920 is stored as 1860.
        return displayMetrics;
    }

    /**
     * Retrieve the language of the current device.
     * 
     * @return A Language object representing the language or country of the
     *         device.
     */
    public Language getLanguage() {
        // Recomputes while the cache is null or Unknown. If the default locale's country is US,
        // the result stays Inter. Otherwise the three-letter ISO language code is uppercased with
        // the default locale and passed to Language.fromIso; for example, fra becomes FRA.
        if (language == null || language == Language.Unknown) {
            language = Language.Inter;

            if (!Locale.getDefault()
                .getCountry()
                .equals("US"))
                language = Language.fromIso(Locale.getDefault()
                    .getISO3Language()
                    .toUpperCase(Locale.getDefault()));
        }

        return language;
    }

    /**
     * Retrieve the country code of the current device.
     * 
     * @return A two letters country code.
     */
    public String getCountryCode() {
        // Computed once from the Language's languageCode: en-GB is mapped to uk, and null falls
        // back to fr. Later changes to the language do not update the cached value.
        if (countryCode == null) {
            countryCode = getLanguage().languageCode;

            if ("en-GB".equals(countryCode))
                countryCode = "uk";

            if (countryCode == null)
                countryCode = "fr";
        }

        return countryCode;
    }

    /**
     * Retrieve information about the current device.
     */
    private void retrieveDeviceInformation() {
        // Application information

        applicationId = getPackageName();
        // Because the map is a LinkedHashMap, the order of these puts is the order of entries in
        // the query string, the parameters and the cursor rows, from applicationId first to build
        // last.
        properties.put("applicationId", applicationId);

        try {
            // The version name and code fall back to 1.0 and 1 when the package cannot be found.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(applicationId, 0);
            applicationVersion = packageInfo.versionName;
            applicationVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            applicationVersion = "1.0";
            applicationVersionCode = 1;
        }

        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            // This lookup has its own try block, so a failure sets only applicationName to
            // Unknown. applicationName is never added to the properties map.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(),
                                                                                0);
            applicationName = packageManager.getApplicationLabel(applicationInfo)
                .toString();
        } catch (PackageManager.NameNotFoundException e) {
            applicationName = "Unknown";
        }

        properties.put("applicationVersion", applicationVersion);
        properties.put("applicationVersionCode", Integer.toString(applicationVersionCode));

        // Device information

        brandName = android.os.Build.BRAND;
        properties.put("brandName", brandName);

        manufacturerName = android.os.Build.MANUFACTURER;
        properties.put("manufacturerName", manufacturerName);

        modelName = android.os.Build.MODEL;
        properties.put("modelName", modelName);

        // Values read through reflection can be null and are stored as null; the query string
        // turns them into empty values, and the cursor shows the localized unknown label.
        modelId = getSystemProperty(MODEL_ID);
        properties.put("modelId", modelId);

        // Operating system information

        osName = "Android";
        properties.put("osName", osName);

        osVersion = getSystemProperty(OS_RELEASE);
        properties.put("osVersion", osVersion);

        apiVersion = getSystemProperty(API_VERSION);
        properties.put("apiVersion", apiVersion);

        // Other infos

        getDisplayMetrics();
        // deviceType is read only after getDisplayMetrics has run, because that call is what sets
        // it; reversing the two lines would throw a NullPointerException here.
        properties.put("deviceType", deviceType.toString());

        // This second call returns the cached landscape metrics, already narrowed on the matched
        // manufacturer.
        displayInformation = Utils.displayInformation(getDisplayMetrics());
        properties.put("displayInformation", displayInformation);

        // Device identification

        properties.put("deviceId", getDeviceId_2());

        // Compute user agent. It is of the form :
        // applicationId(applicationVersion)/manufacturer(brand)/model(modelId)/deviceType/osName:apiVersion(osVersion)
        userAgentString = applicationId + "(" + applicationVersion + ")/" + manufacturerName + "("
                + brandName + ")/" + modelName + "(" + modelId + ")/" + deviceType.toString() + "/"
                + osName + ":" + apiVersion + "(" + osVersion + ")";
        // Spaces become '+'. For example, com.example.app(2.1)/Maker(Brand)/Model
        // X(null)/Phone/Android:19(4.4.2) gets Model+X; a null field appears as the text null, and
        // deviceType appears as its enum name.
        userAgentString = userAgentString.replace(' ', '+');
        // Publishes the value in the static field, replacing its default for any code that reads
        // USER_AGENT_STRING; each new instance overwrites it.
        USER_AGENT_STRING = userAgentString;

        // Language / build

        languageName = getLanguage().languageCode;
        // Holds the languageCode of getLanguage() until setLanguageName replaces it.
        properties.put("language", languageName);

        // A fixed build description, stored in both the field and the map.
        this.buildInfo = "1.3-27-g313a50a 2014-08-26 17:35:43 CEST";
        properties.put("build", buildInfo);
    }

    /**
     * Retrieve the singleton instance of the DeviceInformation class.
     * 
     * @return A singleton DeviceInformation instance.
     */
    public static DeviceInformation get(Context context) {
        // Double-checked creation on a weak reference: the unlocked read is the fast path, and the
        // second read inside the lock stops two threads from both constructing. Once no caller
        // holds the instance it can be collected, and the next call rebuilds it, rerunning all
        // retrieval. The device id is then read back from preferences, so it stays the same. The
        // context argument is used only when a new instance is built.
        DeviceInformation result = singletonReference.get();

        if (result == null) {
            synchronized (DeviceInformation.class) {
                result = singletonReference.get();
                if (result == null) {
                    result = new DeviceInformation(context);
                    singletonReference = new WeakReference<DeviceInformation>(result);
                }
            }
        }

        return result;
    }

    /**
     * Retrieve a system property given a property name.
     * 
     * @param propName
     *            Name of the property whose value is to be returned.
     * @return The property value if it exists, null if not.
     */
    public String getSystemProperty(String propName) {
        // Null is returned both when the reflective setup failed and when the call throws, so
        // callers cannot tell a missing property from an error.
        String result = null;

        if (systemPropertiesClass != null && getMethod != null)
            try {
                result = (String) getMethod.invoke(systemPropertiesClass, propName);
            } catch (Exception e) {
                Utils.w("Error while retrieving peoperty " + propName);
            }

        return result;
    }

    /**
     * Retrieve the user agent string that can be used for HTTP request.
     * 
     * @return A filled or null user agent string.
     */
    public String getUserAgentString() {
        // Null when construction failed before retrieveDeviceInformation finished.
        return userAgentString;
    }

    /**
     * Retrieve the string describing the language of this device.
     * 
     * @return Language code of this device.
     */
    public String getLanguageName() {
        return languageName;
    }

    /**
     * Set the language value in this device information object.
     * 
     * @param languageName
     *            A String describing the preferred language of this device.
     */
    public void setLanguageName(String languageName) {
        // Putting an existing key keeps its position in the LinkedHashMap, so the order of entries
        // in the query string is unchanged.
        this.languageName = languageName;
        properties.put("language", languageName);
    }

    /**
     * Retrieve the device properties as a query string suitable for network
     * request.
     * 
     * @return A query string list.
     */
    public String getQueryString() {
        // Each entry becomes key=value, with null turned into an empty string and the value
        // URL-encoded as UTF-8; keys are not encoded. Entries are joined with &, so modelName
        // "Model X" gives modelName=Model+X.
        return Utils.join(Utils.map(properties.entrySet(), new Utils.Mapper<Map.Entry<String, String>, String>() {

            @Override
            public String map(Map.Entry<String, String> type) {
                String value = type.getValue() == null ? "" : type.getValue();
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Utils.w("Error while encoding property " + type.getKey());
                }
                return type.getKey() + "=" + value;
            }
        }), "&");
    }

    /**
     * Returns a "parameters" list to be used with a GET/POST request.
     * 
     * @return A collection of name value pairs.
     */

    public Collection<NameValuePair> getParameters() {

        // Names pass through Utils.translateName while values go in raw, null included, so names
        // here can differ from those in the query string.
        return Utils.map(properties.entrySet(),
                         new Utils.Mapper<Map.Entry<String, String>, NameValuePair>() {

                             @Override
                             public NameValuePair map(Map.Entry<String, String> type) {

                                 return new BasicNameValuePair(
                                                               Utils.translateName(type.getKey()),
                                                               type.getValue());
                             }
                         });
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelId() {
        return modelId;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Retrieve the device information as a map of properties associated to their
     * values.
     * 
     * @return A map containing the properties of this device.
     */
    public Map<String, String> getProperties() {
        // Returns the live map rather than a copy, so changes made by callers show up in the query
        // string, the parameters and the cursor.
        return properties;
    }

    public String getBuildInfo() {
        return buildInfo;
    }

    public void setBuildInfo(String buildInfo) {
        // Only the field changes; the build entry in properties keeps the value set during
        // retrieval.
        this.buildInfo = buildInfo;
    }

    /**
     * Retrieve a database cursor containing properties and their values.
     * 
     * @return A database cursor object.
     */
    public Cursor getPropertiesCursor(final Context context) {
        // Each row holds the key's hashCode as _id, a label and a value. The label is the string
        // resource named after the key when one exists (getIdentifier returns 0 otherwise);
        // failing that, it is the key passed through Utils.upperCaseFirstLetter. Empty values are
        // shown as the localized unknown string.
        final MatrixCursor cursor = new MatrixCursor(PROPERTIES_COLUMNS);
        final String unknown = context.getString(R.string.unknown);

        Utils.map(properties.entrySet(), new Utils.Mapper<Map.Entry<String, String>, Void>() {

            @Override
            public Void map(Map.Entry<String, String> type) {
                if (!Utils.isIn(type.getKey(), EXCLUDED_PROPERTIES)) {
                    String idString;
                    int id = context.getResources()
                        .getIdentifier(type.getKey(), "string", context.getPackageName());

                    if (id == 0)
                        idString = Utils.upperCaseFirstLetter(type.getKey());
                    else
                        idString = context.getString(id);

                    cursor.addRow(new Object[] {
                        type.getKey()
                            .hashCode(),
                        idString,
                        NullSafe.isEmpty(type.getValue()) ? unknown : type.getValue()
                    });
                }

                // The mapper is used only for its side effect of adding rows, so it returns null
                // and the mapped collection is discarded.
                return null;
            }
        });

        return cursor;
    }
}
