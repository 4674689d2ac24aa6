/*
 * Constant strings for the package: the log tag used by ApiClient, plus key names and an intent
 * action.
 */
package clean.cache;

public class AppKeys {

    static public final String TAG = "TL";

    static public final String PACKAGE_NAME_KEY = "package_name";
    static public final String APP_NAME_KEY = "app_name";
    static public final String ADD_APP_ACTION = "com.trustlook.cleansdk.add_app";
    static public final String PACKAGE_PATH_KEY = "package_path";


}
