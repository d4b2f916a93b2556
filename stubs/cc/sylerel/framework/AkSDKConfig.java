// Stand-in for the game SDK framework's shared config: ids set by the host, the login state set by AKHttpUtil.
package cc.sylerel.framework;

import cc.sylerel.framework.bean.AkRoleParam;

public class AkSDKConfig {
    public static String AK_GAMEID;
    public static String AK_PARTNERID;
    public static String AK_CHANNEL_ID;
    public static String sUid;
    public static String sAccount;
    public static AkRoleParam onEnterRoleInfo;

    private static final AkSDKConfig instance = new AkSDKConfig();
    private boolean isInit;
    private boolean isLogin;

    public static AkSDKConfig getInstance() {
        return instance;
    }

    public void setIsInit(boolean isInit) { this.isInit = isInit; }
    public boolean isInit() { return isInit; }
    public void setIsLogin(boolean isLogin) { this.isLogin = isLogin; }
    public boolean isLogin() { return isLogin; }
}
