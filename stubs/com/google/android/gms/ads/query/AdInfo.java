// Stand-in for Google Mobile Ads (not served on Maven Central): the query info and ad string of a bid, for a request.
package com.google.android.gms.ads.query;

public class AdInfo {
    public AdInfo(QueryInfo queryInfo, String adString) {}
}
