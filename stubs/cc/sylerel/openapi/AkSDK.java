// Stand-in for the game SDK framework's entry point: the host hands in its activity and the game's callback.
package cc.sylerel.openapi;

import android.app.Activity;

import org.json.JSONObject;

public class AkSDK {
    /** The game's callback for results; the game implements it. */
    public interface ResultCallback {
        void onResult(int code, JSONObject data);
    }

    private static final AkSDK instance = new AkSDK();
    private Activity activity;
    private ResultCallback resultCallback;

    public static AkSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, ResultCallback resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    public Activity getActivity() {
        return activity;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }
}
