/*
 * Static helpers that write debug-level logs under a single tag; an exception's message and
 * toString are framed between start and end markers.
 */
package com.dralera.app;

import android.util.Log;

public class LogUtil {
	
	public static void logException(Exception e) {
    	Log.d("fake_gps_log", "====== Start Exception======" 
    			 + e.getMessage() + "\n" 
    			 + e + "\n" 
    			 +"====== End Exception======");
    }
    
    public static void logMessage(String message) {
    	Log.d("fake_gps_log", message);
    }
    
}
