/*
 * Checks what ProxyPluginSDK sends to the game and to the channel for init, login, logout, pay,
 * customer service, role entry and back press. Before each test, start clears the shared login,
 * role, payType and paid state and reruns Example.start, so result 1 is already present and tests
 * look at other codes or at the whole key set. Channel and statistics calls are seen only as log
 * lines, and activities the plug-in starts are read from the game activity's shadow rather than
 * launched.
 */
package cc.raltato.zenvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.extend.AkCustomerAct;
import cc.sylerel.framework.recharge.AkRechargeSelectActivity;
import cc.sylerel.framework.util.PlatformConfig;
import cc.sylerel.openapi.AkSDK;
import com.zenvono.pay.ZenvoNoSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginSDKTest {
    /**
     * Holds only the last result for each code, because a second result with the same code
     * replaces the first.
     */
    private final Map<Integer, JSONObject> results = new HashMap<>();
    private final ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();
    private Activity game;

    @Before
    public void start() {
        AkSDKConfig.sUid = null;
        AkSDKConfig.onEnterRoleInfo = null;
        AkSDKConfig.getInstance().setIsInit(false);
        AkSDKConfig.getInstance().setIsLogin(false);
        // A null value reads back as unset, so the order carries no payType.
        PlatformConfig.getInstance().setData("payType", null);
        // With paid false, the channel's pay answers as unpaid.
        ZenvoNoSDK.paid = false;
        game = Example.start(results::put);
    }

    private void logIn(String account) {
        sdk.login();
        Example.answerLogin(account, AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Joins every captured log message regardless of tag, one per line, so a single check can
     * match the channel's pay line and the statistics lines alike.
     */
    private static String logs() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void initSendsResult1WithTheConfig() throws Exception {
        JSONObject info = results.get(1);
        assertEquals("1001", info.getString("game_id"));
        assertEquals("7", info.getString("partner_id"));
        assertEquals("zenvono", info.getString("channel_id"));
        assertEquals("com.example.game", info.getString("game_pkg"));
        assertTrue(AkSDKConfig.getInstance().isInit());
    }

    @Test
    public void loginWithAnAccountEndsLoggedIn() {
        logIn("alice");
        assertEquals("alice", AkSDKConfig.sUid);
        assertTrue(AkSDKConfig.getInstance().isLogin());
    }

    @Test
    public void emptyAccountAndCancelEachSendResult4() throws Exception {
        logIn("");
        // Removing this 4 lets the next check prove that the cancel sent a fresh one.
        assertEquals("登录失败", results.remove(4).getString("msg"));
        sdk.login();
        Example.answerLogin("bob", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("登录失败", results.get(4).getString("msg"));
        // No token check ran, so no uid was set.
        assertNull(AkSDKConfig.sUid);
    }

    @Test
    public void logoutSendsResult7WithTheUserLeft() throws Exception {
        logIn("alice");
        sdk.logout();
        // Both uid and account are the openId that was typed into the dialog.
        assertEquals("alice", results.get(7).getString("uid"));
        assertEquals("alice", results.get(7).getString("account"));
        assertFalse(AkSDKConfig.getInstance().isLogin());
    }

    @Test
    public void paidOrderSendsResult9WithTwoDecimalsAndStats() {
        logIn("alice");
        Example.enterRole();
        ZenvoNoSDK.paid = true;
        sdk.localpay(Example.item(6, "60 gems"));
        assertTrue(results.containsKey(9));
        // A price of 6 reaches the channel as the amount 6.00, and the spaces on both sides pin
        // the amount and the product name inside its pay log line.
        assertTrue(logs().contains(" 6.00 60 gems "));
        // Order ids are the uid, an underscore and the current time in milliseconds.
        assertTrue(logs().contains("setGamePaymentStart alice_"));
        assertTrue(logs().contains("setGamePayment alice_"));
    }

    @Test
    public void unpaidOrderSendsResult11() {
        logIn("alice");
        sdk.localpay(Example.item(0.5f, "5 gems"));
        assertTrue(results.containsKey(11));
        assertTrue(logs().contains(" 0.50 5 gems "));
        // Only the plain setPaymentStart call is checked here, because the string does not match
        // setGamePaymentStart.
        assertFalse(logs().contains("setPaymentStart"));
    }

    @Test
    public void payWithNoUidOpensTheLoginInstead() {
        sdk.localpay(Example.item(6, "60 gems"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Nothing beyond the init result reached the game.
        assertEquals(Set.of(1), results.keySet());
    }

    @Test
    public void payType2OpensTheChooserWithTheServerChannelsAndOrder() {
        logIn("alice");
        PlatformConfig.getInstance().setData("payType", "2");
        // Split at the comma, this becomes the two channels that the chooser should list.
        PlatformConfig.getInstance().setData("payChannel", "alipay,wechat");
        AkPayParam order = Example.item(6, "60 gems");
        sdk.localpay(order);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(AkRechargeSelectActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the chooser is built here from the same intent.
        Activity chooser = Robolectric.buildActivity(AkRechargeSelectActivity.class, started).setup().get();
        assertEquals("60 gems", chooser.getTitle().toString());
        // The chooser's content view is a bare ListView, which makes it the first child of the
        // content frame.
        ListView channels = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, channels.getCount());
        assertEquals("wechat", channels.getItemAtPosition(1));
        // The order id is written into the game's own AkPayParam.
        assertTrue(order.getOrderID().startsWith("alice_"));
        // No pay result is sent while the chooser is open.
        assertEquals(Set.of(1), results.keySet());
    }

    @Test
    public void payType3DoesNothing() {
        logIn("alice");
        PlatformConfig.getInstance().setData("payType", "3");
        sdk.localpay(Example.item(6, "60 gems"));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(Set.of(1), results.keySet());
    }

    @Test
    public void customerServiceOpensAkCustomerAct() {
        sdk.openCustomerserviceCenter();
        assertEquals(AkCustomerAct.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterGameSendsTheRoleToTheChannel() {
        sdk.enterGame();
        // Without a role, nothing reaches the channel.
        assertFalse(logs().contains("setRoleData"));
        Example.enterRole();
        sdk.enterGame();
        assertTrue(logs().contains("setRoleData r1 Hero 10 s1 North"));
    }

    @Test
    public void backPressHandsOverToTheChannelExitOnlyWithAnActivity() {
        assertTrue(sdk.onBackPressed());
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("Exit the game?", shadowOf(exit).getMessage().toString());
        // Storing a null activity before the channel restarts leaves the back press unhandled;
        // start reruns before the next test, so this does not leak.
        AkSDK.getInstance().init(null, results::put);
        sdk.initChannelSDK();
        assertFalse(sdk.onBackPressed());
    }
}
