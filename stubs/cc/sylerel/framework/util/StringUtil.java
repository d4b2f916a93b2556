// Stand-in for the game SDK framework's string helper: parses lenient JSON such as {msg:'...'}.
package cc.sylerel.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
    /** A string that doesn't parse gives an empty object. */
    public static JSONObject toJSON(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
