// Stand-in for the game SDK framework's log helper, over android.util.Log.
package cc.sylerel.framework.util;

import android.util.Log;

public class AKLogUtil {
    private static final String TAG = "AkSDK";

    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String msg) { Log.e(TAG, msg); }
    public static void d(String msg) { Log.d(TAG, msg); }
}
