package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Android helpers for MainActivity: thread, device, network, links, version, layout and permissions.
 */
public final class PlatformUtils {
    /**
     * The permissions granted in the latest answer to each request; a later denial removes one.
     */
    public static final Set<String> grantedPermissions = new HashSet<String>();

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Maker, model, Android version and screen size, e.g. for a feedback e-mail.
     */
    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API "
                + Build.VERSION.SDK_INT + "), " + metrics.widthPixels + "x" + metrics.heightPixels + " px";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Whether some installed activity can view the route (a web address, a store link...).
     */
    public static boolean canOpenLink(String route, Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(route)).resolveActivity(context.getPackageManager()) != null;
    }

    public static void openLink(Activity activity, String route) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(route)));
    }

    /**
     * The versionName of the app's own package.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Layout for the game view in the full screen (system bars included, as the game runs immersive):
     * the design size scaled to fit with its aspect kept, centred across, with all the spare height
     * in topMargin. The boolean is stretch: true fills the whole screen instead, aspect not kept.
     */
    public static FrameLayout.LayoutParams createLayoutParams(Activity activity, int designWidth, int designHeight,
                                                              boolean stretch) {
        if (stretch) {
            return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        float scale = Math.min((float) screen.x / designWidth, (float) screen.y / designHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(designWidth * scale),
                Math.round(designHeight * scale));
        params.leftMargin = (screen.x - params.width) / 2;
        params.topMargin = screen.y - params.height;
        return params;
    }

    /**
     * Adds the view over the activity's content.
     */
    public static void addView(Activity activity, View view, FrameLayout.LayoutParams params) {
        activity.addContentView(view, params);
    }

    /**
     * Keeps which of the asked permissions were granted, in grantedPermissions.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            } else {
                grantedPermissions.remove(permissions[i]);
            }
        }
    }
}
