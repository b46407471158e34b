// Stand-in for the Android support library (not served by the registries here): hands on to the platform.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
	/**
	 * Unlike the support library, there is no fallback below API 23, because
	 * Activity.requestPermissions only exists from API 23.
	 */
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
