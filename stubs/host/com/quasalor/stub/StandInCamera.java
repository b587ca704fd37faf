// Stands in for the two Wi-Fi cameras on 127.0.0.1 (Constant.IP in tests): the action camera and the F1 car camera, sharing one card folder root.
package com.quasalor.stub;

import java.io.File;
import java.io.IOException;

public class StandInCamera {
    private static ActionCamera action;
    private static F1Camera f1;

    /** Starts both cameras on root and returns the action camera, for tests to drive its own side. */
    public static ActionCamera start(File root) throws IOException {
        stop();
        ActionCamera camera = new ActionCamera(root);
        camera.start();
        f1 = new F1Camera(root);
        f1.start();
        return action = camera;
    }

    public static ActionCamera action() {
        return action;
    }

    public static F1Camera f1() {
        return f1;
    }

    public static void stop() throws IOException {
        if (action != null) {
            action.stop();
            f1.stop();
            action = null;
        }
    }
}
