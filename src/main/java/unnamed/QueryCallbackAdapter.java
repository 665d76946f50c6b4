/*
 * Bridges the ads SDK's query-info callback to a QueryListener. On success it adds the ad unit
 * given at construction to the query string and QueryInfo, and on failure it passes only the
 * message.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryCallbackAdapter extends QueryInfoGenerationCallback {

    public String adUnit;
    public QueryListener listener;

    public QueryCallbackAdapter(String adUnit, QueryListener listener) {
        this.adUnit = adUnit;
        this.listener = listener;
    }

    @Override
    public void onFailure(String message) {
        listener.onFailure(message);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        listener.onSuccess(adUnit, queryInfo.getQuery(), queryInfo);
    }
}
