// Stand-in for the game SDK framework's platform settings: a map that the host fills.
package cc.sylerel.framework.util;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final PlatformConfig instance = new PlatformConfig();
    private final Map<String, String> data = new HashMap<>();

    public static PlatformConfig getInstance() {
        return instance;
    }

    public String getData(String key, String def) {
        String value = data.get(key);
        return value == null ? def : value;
    }

    public void setData(String key, String value) {
        data.put(key, value);
    }
}
