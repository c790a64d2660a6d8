/*
 * Sends a message to the Android log at warning level, with the tag Debug.
 */
package cx.tools;

import android.util.Log;

/**
 * 调试输出
 */
public class Debug {
	public static void warrning(String msg) {
		Log.w("Debug", msg);
	}
}
