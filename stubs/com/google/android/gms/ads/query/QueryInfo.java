// Stand-in for Google Mobile Ads (not served on Maven Central): the signals of a bid. generate reports 100 ms later on the
// main looper: onSuccess with a query string naming the format asked for ("INTERSTITIAL-query"),
// or onFailure with the message given to setFailure while it is not null.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private static String failure;

    /** Test hook: while not null, generations started from now on fail with this message. */
    public static void setFailure(String message) {
        failure = message;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        final String message = failure;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (message != null) {
                callback.onFailure(message);
            } else {
                callback.onSuccess(new QueryInfo(format + "-query"));
            }
        }, 100);
    }

    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
