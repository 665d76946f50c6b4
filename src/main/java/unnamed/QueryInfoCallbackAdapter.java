/*
 * Adapts the Google Mobile Ads query-info generation callback to a QueryListener, tagging each
 * successful result with the request id given at construction.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Forwards QueryInfo generation results to a listener
 */
public class QueryInfoCallbackAdapter extends QueryInfoGenerationCallback {
    public QueryListener callback;
    
    public String requestId;
    
    public QueryInfoCallbackAdapter(final String requestId, final QueryListener callback) {
        this.requestId = requestId;
        this.callback = callback;
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // Passes the id, the query string from the QueryInfo and the QueryInfo itself; failures
        // pass only the error text, without the id.
        callback.onSuccess(requestId, queryInfo.getQuery(), queryInfo);
    }
}
