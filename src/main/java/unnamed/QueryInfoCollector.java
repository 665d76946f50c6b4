package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * Generates query info with plain requests and keeps each in the registry under its placement id,
 * where the loaders read it.
 */
public class QueryInfoCollector extends AbstractQueryInfoProvider {

	public ConcurrentRegistry<QueryInfo> queryInfos;

	public QueryInfoCollector(ConcurrentRegistry<QueryInfo> queryInfos) { this.queryInfos = queryInfos; }

	@Override
	public void generateQueryInfo(Context context, String id, boolean interstitial, QueryInfoListener listener, GenerationListener generationListener) {
		QueryInfo.generate(
			context,
			interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
			new AdRequest.Builder().build(),
			new QueryCallbackAdapter(id, new ListenerPair<>(listener, generationListener, queryInfos))
		);
	}
}
