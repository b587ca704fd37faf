/*
 * Static wrappers over android.util.Log that drop each message when isPrintLog is false; the flag
 * starts true and no shown code changes it.
 */
package com.quasalor.camkit;

import android.util.Log;

public class LogUtils {
    private static boolean isPrintLog = true;

    /**
     * 私有构造函数，防止被实例化
     */
    private LogUtils() {
        // Throwing even blocks reflective construction of this static-only class.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void e(String TAG, String msg) {
        if (isPrintLog)
            Log.e(TAG, msg);
    }
    public static void d(String TAG, String msg) {
        if (isPrintLog)
            Log.d(TAG, msg);
    }
    public static void i(String TAG, String msg) {
        if (isPrintLog)
            Log.i(TAG, msg);
    }
    public static void v(String TAG, String msg) {
        if (isPrintLog)
            Log.v(TAG, msg);
    }
}
