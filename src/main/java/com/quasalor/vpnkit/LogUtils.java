/*
 * Wraps android.util.Log behind one static switch, isPrintLog, which starts false. Messages at
 * every level are dropped until a caller sets it to true.
 */
package com.quasalor.vpnkit;

import android.util.Log;

public class LogUtils {
    public static boolean isPrintLog = false ;

    private LogUtils(){
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
   public static void e(String tag, String msg){
       if(isPrintLog){
           Log.e(tag,msg);
       }
    }
    public static void d(String tag, String msg){
        if(isPrintLog){
            Log.d(tag,msg);
        }
    }
    public static void i(String tag, String msg){
        if(isPrintLog){
            Log.i(tag,msg);
        }
    }
    public static void v(String tag, String msg){
        if(isPrintLog){
            Log.v(tag,msg);
        }
    }
    public static void w(String tag, String msg){
        if(isPrintLog){
            Log.w(tag,msg);
        }
    }
}
