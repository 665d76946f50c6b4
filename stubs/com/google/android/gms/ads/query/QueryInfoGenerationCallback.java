// Stand-in for Google Mobile Ads (not served on Maven Central): told how a query info generation ended.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {}

    public void onFailure(String message) {}
}
