/*
 * Static helpers for a short toast, for opening a URL with ACTION_VIEW and for a connectivity
 * check.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class AppUtils {

	public static void showToast(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static void openUrl(Context context, String url) {
		Intent webviewIntent = new Intent(Intent.ACTION_VIEW);
		webviewIntent.setData(Uri.parse(url));
		// If no installed app handles the URL, startActivity throws ActivityNotFoundException.
		context.startActivity(webviewIntent);
	}

	public static boolean isNetworkAvailable(Context context) {
		// Any exception during the check, such as a missing connectivity service, is caught, and
		// the result stays false.
		boolean status = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// devices without a mobile or wifi radio return null here
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// True only when mobile or wifi is connected; other network types are not checked and
			// count as offline.
			if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
					|| (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
				status = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}
}
