// Stand-in for the channel's payment and sign-in SDK: plain dialogs for login and exit; pay answers unpaid.
package com.zenvono.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.util.UUID;

public class ZenvoNoSDK {
    private static final String TAG = "ZenvoNoSDK";
    /** No payment is taken here: pay fails as unpaid unless a test sets this. */
    public static boolean paid = false;
    private static Context context;
    private static ZenvoNoSDKListener listener;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void sdkInit(Activity activity, ZenvoNoSDKListener sdkListener) {
        listener = sdkListener;
        if (context == null) {
            listener.onInitFailure("not initialised");
        } else {
            listener.onInitSuccess();
        }
    }

    public static void Login(Activity activity) {
        final EditText account = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Log in")
                .setView(account)
                .setPositiveButton("Log in", (dialog, which) -> {
                    String name = account.getText().toString();
                    if (name.isEmpty()) {
                        listener.onLoginFailure("empty account");
                    } else {
                        listener.onLoginSuccess(name, UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.onLoginCancel())
                .show();
    }

    public static void changeAccount(Activity activity) {
        listener.onChangeUser();
    }

    public static void pay(Activity activity, OrderInfo info, String notifyUrl) {
        Log.d(TAG, "pay " + info.getOrderId() + " " + info.getAmount() + " " + info.getProductName() + " " + notifyUrl);
        if (paid) {
            listener.onPaySuccess(info.getOrderId());
        } else {
            listener.onPayFailure("unpaid");
        }
    }

    public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
            String serverId, String serverName) {
        Log.d(TAG, "setRoleData " + roleId + " " + roleName + " " + roleLevel + " " + serverId + " " + serverName);
    }

    public static void Logout(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("OK", (dialog, which) -> listener.onLogout())
                .setNegativeButton("Cancel", null)
                .show();
    }
}
