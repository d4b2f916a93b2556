// Stand-in for the game SDK framework's holder of the pay channels that its server lists.
package cc.sylerel.framework.recharge;

import java.util.ArrayList;

public class AkPayChannelList {
    private static ArrayList<String> serverPayList = new ArrayList<>();

    public static void setServerPayList(ArrayList<String> payList) {
        serverPayList = payList;
    }

    public static ArrayList<String> getServerPayList() {
        return serverPayList;
    }
}
