// Stand-in for the game SDK framework's customer service screen.
package cc.sylerel.framework.extend;

import android.app.Activity;
import android.os.Bundle;

public class AkCustomerAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Customer service");
    }
}
