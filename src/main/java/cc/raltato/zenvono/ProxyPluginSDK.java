/*
 * Adapts one channel's login, payment and role-reporting SDK to the platform's AkSDK callback
 * model through a lazily created singleton. applicationOnCreate initializes the channel SDK, and
 * initChannelSDK then captures the game activity in mActivity and registers one listener. That
 * listener turns channel events into numbered results on AkSDK's result callback: 1 for init, 4
 * for login failure, 7 for account change, 9 for payment success and 11 for payment failure. Login
 * tokens go through server verification. Payments first request an order from the server, which
 * picks the channel checkout or a channel-selection screen. The last order handed to the channel
 * is kept in a static field so the success callback can report statistics for it.
 */
package cc.raltato.zenvono;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.extend.AkCustomerAct;
import cc.sylerel.framework.plugin.AKStatistics;
import cc.sylerel.framework.recharge.AkPayChannelList;
import cc.sylerel.framework.recharge.AkRechargeSelectActivity;
import cc.sylerel.framework.util.AKHttpUtil;
import cc.sylerel.framework.util.AKLogUtil;
import cc.sylerel.framework.util.PlatformConfig;
import cc.sylerel.framework.util.StringUtil;
import cc.sylerel.framework.utils.x;
import cc.sylerel.openapi.AkSDK;

import com.zenvono.pay.ZenvoNoSDK;
import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPluginSDK{

    /**
     * Created on the first getInstance call and then reused, so every caller shares the same
     * activity, user and order state.
     */
    private static ProxyPluginSDK instance = null;

    public static ProxyPluginSDK getInstance() {
        if (instance == null) {
            instance = new ProxyPluginSDK();
        }
        return instance;
    }

    /**
     * Set only in initChannelSDK, so login, payment, logout and back-press handling all use the
     * activity that was current at init time.
     */
    private Activity mActivity;
    /**
     * Filled from AkSDKConfig after a successful token verification, then sent as the previous
     * user's uid and account when the channel reports an account change.
     */
    private String mUid = "";
    private String mAccount = "";
    private String mToken = "";
    /**
     * Static holder for the last order passed to SdkPay, read in onPaySuccess to log statistics
     * for that order.
     */
    private static AkPayParam sParam = null;
    private ProxyPluginSDK() {
    }

    /*
     *  初始化SDK
     */
    public void attachBaseContext(Context base) {

    }
    /**
     * Must run before initChannelSDK, because the channel SDK is initialized here and only given
     * the activity and listener there.
     */
    public void applicationOnCreate(Context ctx){
        ZenvoNoSDK.init(x.app());
    }
    public void init() {

    }

    public void initChannelSDK() {
        mActivity=AkSDK.getInstance().getActivity();
        AKLogUtil.e("result", "init start");
        ZenvoNoSDK.sdkInit(mActivity, new ZenvoNoSDKListener() {
            @Override
            public void onLoginSuccess(String openId, String token) {
                // The server gets one pipe-joined string, e.g. openId "u1", appId "100" and token
                // "t" give "u1|100|t". A missing appId config leaves an empty middle field, as in
                // "u1||t".
                String appId= PlatformConfig.getInstance().getData("appId","");
                loginVerifyToken(openId+"|"+appId+"|"+token);
            }

            @Override
            public void onLoginFailure(String message) {
                AkSDK.getInstance().getResultCallback().onResult(4,
                        StringUtil.toJSON("{msg:'登录失败'}"));
            }

            @Override
            public void onLoginCancel() {
                AkSDK.getInstance().getResultCallback().onResult(4,
                        StringUtil.toJSON("{msg:'登录失败'}"));
            }

            @Override
            public void onLogout() {
                // A channel logout ends the whole app: the captured activity is finished, then the
                // process is killed.
                if (mActivity != null) {
                    mActivity.finish();
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onChangeUser() {
                // The payload carries the uid and account of the user being switched away from,
                // and the login flag is cleared before code 7 is reported.
                JSONObject js = new JSONObject();
                try {
                    js.put("uid", mUid);
                    js.put("account", mAccount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AkSDKConfig.getInstance().setIsLogin(false);
                AkSDK.getInstance().getResultCallback().onResult(7,js);
            }

            @Override
            public void onPaySuccess(String message) {
                // Payment statistics need both the stored order and the role info; without either,
                // only the success result is reported.
                if(sParam !=null && AkSDKConfig.onEnterRoleInfo!=null ){
                    AKStatistics.getInstance().setPayment(sParam.getOrderID(), "zenvono", "CNY", sParam.getPrice());
                    AKStatistics.getInstance().setGamePayment(AkSDKConfig.onEnterRoleInfo,sParam,
                            sParam.getOrderID(), "zenvono", "CNY", sParam.getPrice(), 0f,
                            sParam.getProductName(), 1);
                }
                AkSDK.getInstance().getResultCallback().onResult(9,
                        StringUtil.toJSON("{msg:'支付成功'}"));
            }

            @Override
            public void onPayFailure(String message) {
                AkSDK.getInstance().getResultCallback().onResult(11,
                        StringUtil.toJSON("{msg:'支付失败'}"));
            }

            @Override
            public void onPayCancel() {
                AkSDK.getInstance().getResultCallback().onResult(11,
                        StringUtil.toJSON("{msg:'支付失败'}"));
            }

            @Override
            public void onPayUnderway(String message) {

            }

            @Override
            public void onPreventWallowQuery(String message) {

            }

            @Override
            public void onInitSuccess() {
                // The init flag is set before the callback. If building the JSON fails, the
                // exception is printed and code 1 is never reported.
                AkSDKConfig.getInstance().setIsInit(true);
                JSONObject initInfo = new JSONObject();
                try {
                    initInfo.put("game_id",AkSDKConfig.AK_GAMEID);
                    initInfo.put("partner_id",AkSDKConfig.AK_PARTNERID);
                    initInfo.put("channel_id", AkSDKConfig.AK_CHANNEL_ID);
                    initInfo.put("game_pkg", PlatformConfig.getInstance().getData("AK_GAME_PKG", ""));
                    AkSDK.getInstance().getResultCallback().onResult(1, initInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInitFailure(String message) {

            }

            @Override
            public void onRealNameRegister(String message) {

            }
        });
    }
    /*
     *  登录接口
     */
    public void login() {
        AKLogUtil.e("resultMI开始登陆");
        ZenvoNoSDK.Login(mActivity);
    }
    /*
     * 登录校验token
     */
    public void loginVerifyToken(String verifyToken){
        // On success, uid and account are copied from AkSDKConfig into this instance and the login
        // flag is set. On failure nothing is reported from here.
        AKHttpUtil.login(mActivity, verifyToken, new AKHttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                mUid = AkSDKConfig.sUid;
                mAccount = AkSDKConfig.sAccount;
                AkSDKConfig.getInstance().setIsLogin(true);
            }

            @Override
            public void onFaile(String result) {

            }
        });
    }
    /*
     * 注销登录
     */
    public void logout() {
        if (mActivity != null) {
            ZenvoNoSDK.changeAccount(mActivity);
        }
    }

    public void localpay(final AkPayParam param) {
        // Without a logged-in uid, no order is created and login starts instead. The caller has to
        // start the payment again once logged in.
        if (null == AkSDKConfig.sUid || TextUtils.isEmpty(AkSDKConfig.sUid)) {
            login();
        } else {
            AKHttpUtil.payOrderId(mActivity, AkSDKConfig.sUid, param, new AKHttpUtil.SuccessCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    String orderid;
                    try {
                        // A reply without orderId still goes ahead, with an empty order ID on the
                        // param.
                        if (result.has("orderId")) {
                            orderid = result.getString("orderId");
                        }else{
                            orderid="";
                        }
                        param.setOrderID(orderid);
                        // A missing payType counts as 1, so a minimal reply goes straight to the
                        // channel checkout.
                        int payType=1;
                        if (result.has("payType")) {
                            payType = result.getInt("payType");
                        }
                        // 1 and any unknown value go to SdkPay, 2 opens the channel-selection
                        // screen with the server's list, and 3 does nothing here.
                        switch (payType){
                            case 1: SdkPay(param);break;
                            case 2:
                                AKLogUtil.d(result.toString());
                                JSONArray payChannels=new JSONArray();
                                if (result.has("payChannel")) {
                                    payChannels = result.getJSONArray("payChannel");
                                }
                                ArrayList<String> payList = new ArrayList<String>();
                                // Each entry is cast to String in order, e.g. ["a","b"] gives
                                // payList [a, b]. A missing payChannel gives an empty list.
                                for (int i=0;i<payChannels.length();i++){
                                    payList.add(i, (String) payChannels.get(i));
                                }
                                AkPayChannelList.setServerPayList(payList);
                                Intent intent = new Intent(mActivity, AkRechargeSelectActivity.class);
                                // The param is handed over through a static setter before the
                                // activity starts, so the selection screen can read it.
                                AkRechargeSelectActivity.setAkPayParam(param);
                                mActivity.startActivity(intent);
                                break;
                            case 3:break;
                            default:SdkPay(param);break;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFaile(String result) {

                }
            });
        }
    }

    public void SdkPay(final AkPayParam param) {
        // Payment-start statistics are recorded only once role info exists, which matches the
        // condition for the success statistics in onPaySuccess.
        if(AkSDKConfig.onEnterRoleInfo!=null){
            AKStatistics.getInstance().setPaymentStart(param.getOrderID(), "zenvono", "CNY", param.getPrice());
            AKStatistics.getInstance().setGamePaymentStart(AkSDKConfig.onEnterRoleInfo,param,
                    param.getOrderID(), "zenvono", "CNY", param.getPrice(), 0f,
                    param.getProductName(), 1);
        }
        // Stored before calling the channel, so onPaySuccess can find this order when the result
        // comes back.
        sParam =param;
        DecimalFormat df = new DecimalFormat("0.00");
        // The price is turned into text, parsed as a double and formatted to two decimals, e.g. 6
        // becomes "6.00" and 0.5 becomes "0.50".
        double payAmount=Double.parseDouble(param.getPrice()+"");
        OrderInfo info = new OrderInfo(
                param.getOrderID(),
                df.format(payAmount),
                param.getProductName(),
                param.getProductDesc());

        // The payment notification URL comes from the AK_PAYNOTICEURL config, with a built-in
        // default when that key is absent.
        String payNoticeUrl=PlatformConfig.getInstance().getData("AK_PAYNOTICEURL","https://sdk.gameproxy.example/Pay_Platform_ZenvoNoHandle");
        ZenvoNoSDK.pay(mActivity, info, payNoticeUrl);
    }


    /*
     * 打开客服中心
     */
    public void openCustomerserviceCenter(){
        if(AkSDK.getInstance().getActivity()!=null){
            Intent intent = new Intent(AkSDK.getInstance().getActivity(),AkCustomerAct.class);
            AkSDK.getInstance().getActivity().startActivity(intent);
        }
    }
    /*
     *  更新接口
     */
    public void CheckUpdateStart(){

    }
    public void CheckUpdateFinish(){

    }

    public void ClickEnterGameButton(){

    }
    /*
     * 提交角色信息 createRole , enterGame , roleUpLevel
     */
    public void createRole(){
        submitExtendData("createRole");
    }
    public void enterGame(){
        submitExtendData("enterGame");
    }
    public void roleUpLevel(){
        submitExtendData("roleUpLevel");
    }
    /*
     * 提交角色信息
     */
    public void submitExtendData(String channel_type) {
        // Role data goes to the channel only once role info exists. Any exception from the channel
        // call is swallowed, so reporting never breaks the game flow.
        if (null != AkSDKConfig.onEnterRoleInfo) {
            try {
                ZenvoNoSDK.setRoleData(mActivity,
                        AkSDKConfig.onEnterRoleInfo.getRoleId(),
                        AkSDKConfig.onEnterRoleInfo.getRoleName(),
                        AkSDKConfig.onEnterRoleInfo.getRoleLevel(),
                        AkSDKConfig.onEnterRoleInfo.getServerId(),
                        AkSDKConfig.onEnterRoleInfo.getServerName());
            }catch (Exception e){

            }

        }
    }

    /*
     * Activity生命周期等
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }



    public void onStart() {

    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    /**
     * Returns true only when an activity was captured and the back press was handed to the
     * channel's Logout. Otherwise it returns false, leaving the press to the caller.
     */
    public boolean onBackPressed() {
        boolean isExitSDK = false;
        if (mActivity != null) {
            ZenvoNoSDK.Logout(mActivity);
            isExitSDK = true;
        }
        return isExitSDK;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

    }

}
