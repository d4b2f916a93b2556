// Stand-in for the game SDK framework's holder of the Application that the host gives it at start.
package cc.sylerel.framework.utils;

import android.app.Application;

public class x {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application app() {
        return app;
    }
}
