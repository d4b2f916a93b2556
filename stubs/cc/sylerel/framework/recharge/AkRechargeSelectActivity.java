// Stand-in for the game SDK framework's pay channel chooser: lists the server's channels for the order.
package cc.sylerel.framework.recharge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cc.sylerel.framework.bean.AkPayParam;

public class AkRechargeSelectActivity extends Activity {
    private static AkPayParam akPayParam;

    public static void setAkPayParam(AkPayParam param) {
        akPayParam = param;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(akPayParam.getProductName());
        ListView channels = new ListView(this);
        channels.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                AkPayChannelList.getServerPayList()));
        setContentView(channels);
    }
}
