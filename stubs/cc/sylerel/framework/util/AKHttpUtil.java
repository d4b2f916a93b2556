// Stand-in for the game SDK framework's server calls (token check, order creation), done in place with no network.
package cc.sylerel.framework.util;

import android.app.Activity;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AKHttpUtil {
    public interface SuccessCallback {
        void onSuccess(JSONObject result);

        void onFaile(String result);
    }

    /** Checks a token of the form openId|appId|token; the openId becomes the uid and account. */
    public static void login(Activity activity, String verifyToken, SuccessCallback callback) {
        String[] parts = verifyToken.split("\\|", -1);
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty() || parts[2].isEmpty()) {
            callback.onFaile("openId, appId and token are all needed: " + verifyToken);
            return;
        }
        AkSDKConfig.sUid = parts[0];
        AkSDKConfig.sAccount = parts[0];
        try {
            callback.onSuccess(new JSONObject().put("uid", parts[0]).put("account", parts[0]));
        } catch (JSONException e) {
            callback.onFaile(e.toString());
        }
    }

    /** Makes an order; payType and payChannel (comma separated) come from PlatformConfig when set. */
    public static void payOrderId(Activity activity, String uid, AkPayParam param, SuccessCallback callback) {
        PlatformConfig config = PlatformConfig.getInstance();
        String payType = config.getData("payType", null);
        String payChannel = config.getData("payChannel", null);
        try {
            JSONObject order = new JSONObject().put("orderId", uid + "_" + System.currentTimeMillis());
            if (payType != null) {
                order.put("payType", Integer.parseInt(payType));
            }
            if (payChannel != null) {
                order.put("payChannel", new JSONArray(Arrays.asList(payChannel.split(","))));
            }
            callback.onSuccess(order);
        } catch (JSONException e) {
            callback.onFaile(e.toString());
        }
    }
}
