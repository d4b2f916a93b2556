/*
 * Runs one game session against ProxyPluginSDK under Robolectric: start fills the framework's
 * static config and the AkSDK singleton and brings up the channel, then run logs in through the
 * channel's dialog, records a role, pays for one item and logs out, printing each result the game
 * receives. start, answerLogin and enterRole work through shared singletons and static fields, so
 * start must come first.
 */
package cc.raltato.zenvono;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.bean.AkRoleParam;
import cc.sylerel.framework.util.PlatformConfig;
import cc.sylerel.framework.utils.x;
import cc.sylerel.openapi.AkSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Does the host framework's part: starts the plug-in for a game and runs its jobs once. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** Sets the host's config, hands in the game's activity and callback, and starts the channel. */
    static Activity start(AkSDK.ResultCallback game) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        x.init(RuntimeEnvironment.getApplication());
        // AK_GAME_PKG comes back as game_pkg in result 1, and the three ids below as game_id,
        // partner_id and channel_id, as the tests check.
        PlatformConfig.getInstance().setData("appId", "demo-app");
        PlatformConfig.getInstance().setData("AK_GAME_PKG", "com.example.game");
        AkSDKConfig.AK_GAMEID = "1001";
        AkSDKConfig.AK_PARTNERID = "7";
        AkSDKConfig.AK_CHANNEL_ID = "zenvono";
        // The callback must be in place before the plug-in starts, since result 1 is delivered
        // during start.
        AkSDK.getInstance().init(activity, game);
        ProxyPluginSDK.getInstance().applicationOnCreate(activity);
        ProxyPluginSDK.getInstance().initChannelSDK();
        return activity;
    }

    /** Types an account into the channel's login dialog and presses the button. */
    static void answerLogin(String account, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(button).performClick();
        // The dialog delivers clicks through the main looper, so the channel's login listener runs
        // only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The name also serves as the description, and the order id stays null until localpay fills
     * it; the plug-in shows the price with two decimals, so 6 becomes 6.00.
     */
    static AkPayParam item(float price, String name) {
        AkPayParam param = new AkPayParam();
        param.setPrice(price);
        param.setProductName(name);
        param.setProductDesc(name);
        return param;
    }

    /**
     * enterGame sends these five values to the channel in this order, and sends nothing while
     * onEnterRoleInfo is null.
     */
    static void enterRole() {
        AkRoleParam role = new AkRoleParam();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("10");
        role.setServerId("s1");
        role.setServerName("North");
        AkSDKConfig.onEnterRoleInfo = role;
    }

    @Test
    public void run() {
        start((code, data) -> System.out.println("result " + code + " " + data));
        ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();
        sdk.login();
        answerLogin("player1", AlertDialog.BUTTON_POSITIVE);
        System.out.println("uid " + AkSDKConfig.sUid + ", logged in: " + AkSDKConfig.getInstance().isLogin());

        enterRole();
        sdk.enterGame();

        sdk.localpay(item(6, "60 gems"));
        sdk.logout();
    }
}
