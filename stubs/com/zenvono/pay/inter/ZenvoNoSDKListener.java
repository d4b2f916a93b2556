// Stand-in for the channel SDK's listener: the callbacks that the plug-in overrides.
package com.zenvono.pay.inter;

public interface ZenvoNoSDKListener {
    void onLoginSuccess(String openId, String token);
    void onLoginFailure(String message);
    void onLoginCancel();
    void onLogout();
    void onChangeUser();
    void onPaySuccess(String message);
    void onPayFailure(String message);
    void onPayCancel();
    void onPayUnderway(String message);
    void onPreventWallowQuery(String message);
    void onInitSuccess();
    void onInitFailure(String message);
    void onRealNameRegister(String message);
}
