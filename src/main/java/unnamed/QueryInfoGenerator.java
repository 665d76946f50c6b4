/*
 * Requests ad query info for one id, building a fresh AdRequest on each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public class QueryInfoGenerator extends AbstractQueryInfoProvider implements QueryInfoProvider {
	
	public AdRequestFactory requestFactory;
	
	public QueryInfoGenerator(AdRequestFactory requestFactory) { this.requestFactory = requestFactory; }

	@Override
	public void generateQueryInfo(Context context, final String id, boolean interstitial, final QueryInfoListener listener, final GenerationListener generationListener) {
		// Each call asks the factory for a new request, so no request object is shared between
		// generations.
		AdRequest request = requestFactory.create();
		
		// Any request that is not interstitial asks for REWARDED query info. The id travels with
		// both listeners.
		QueryInfo.generate(
			context, 
			interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, 
			request, 
			new QueryCallbackAdapter(id, new ListenerPair<>(listener, generationListener))
		);
	}
}
