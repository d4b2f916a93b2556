// Stand-in for the game SDK framework's payment statistics: each call writes one log line.
package cc.sylerel.framework.plugin;

import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.bean.AkRoleParam;
import cc.sylerel.framework.util.AKLogUtil;

public class AKStatistics {
    private static final AKStatistics instance = new AKStatistics();

    public static AKStatistics getInstance() {
        return instance;
    }

    public void setPaymentStart(String orderId, String channel, String currency, float price) {
        log("setPaymentStart", orderId, price);
    }

    public void setPayment(String orderId, String channel, String currency, float price) {
        log("setPayment", orderId, price);
    }

    public void setGamePaymentStart(AkRoleParam role, AkPayParam param, String orderId, String channel,
            String currency, float price, float virtualAmount, String productName, int count) {
        log("setGamePaymentStart", orderId, price);
    }

    public void setGamePayment(AkRoleParam role, AkPayParam param, String orderId, String channel,
            String currency, float price, float virtualAmount, String productName, int count) {
        log("setGamePayment", orderId, price);
    }

    private static void log(String name, String orderId, float price) {
        AKLogUtil.d(name + " " + orderId + " " + price);
    }
}
