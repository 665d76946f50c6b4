/*
 * Prefixes a token id with UNITY_PREFIX to form the tag, and builds a Bundle with one fixed
 * query-type entry that leaves the tag out.
 */
package unnamed;

import android.os.Bundle;

public class SessionTag {
    /**
     * Not final, so reassigning these changes every later tag and bundle.
     */
    public static String QUERY_INFO_TYPE_KEY = "query_info_type";
    public static String UNITY_PREFIX = "UnityScar";
    public static String REQUESTER_TYPE_VALUE = "requester_type_5";
    public String sessionTag;

    public SessionTag(String tokenId) {
        this.sessionTag = UNITY_PREFIX + tokenId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(QUERY_INFO_TYPE_KEY, REQUESTER_TYPE_VALUE);
        return bundle;
    }

    public String getSessionTag() {
        return this.sessionTag;
    }
}
