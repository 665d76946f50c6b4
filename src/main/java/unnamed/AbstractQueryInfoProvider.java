package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Collects query info for lists of placements; subclasses generate it for one placement.
 */
public abstract class AbstractQueryInfoProvider implements QueryInfoProvider {

	/**
	 * The listener hears once, after every generation has ended: the last failure if any failed,
	 * otherwise the query strings.
	 */
	@Override
	public void collectQueryInfo(Context context, String[] interstitialIds, String[] rewardedIds, PermissionsListener listener) {
		// One extra count, ended after the loop, so that empty lists report too.
		Results results = new Results(listener, interstitialIds.length + rewardedIds.length + 1);
		for (String id : interstitialIds) {
			generateQueryInfo(context, id, true, results, results);
		}
		for (String id : rewardedIds) {
			generateQueryInfo(context, id, false, results, results);
		}
		results.onGenerationFinished();
	}

	static class Results implements QueryInfoListener, GenerationListener {
		final Map<String, String> queries = new HashMap<String, String>();
		final PermissionsListener listener;
		int pending;
		String failure;

		Results(PermissionsListener listener, int pending) {
			this.listener = listener;
			this.pending = pending;
		}

		@Override
		public synchronized void onQueryGenerated(String id, String query) {
			queries.put(id, query);
		}

		@Override
		public synchronized void onGenerationFailed(String message) {
			failure = message;
		}

		@Override
		public synchronized void onGenerationFinished() {
			if (--pending > 0) {
				return;
			}
			if (failure != null) {
				listener.onCollectionFailed(failure);
			} else {
				listener.onQueryInfoCollected(new JSONObject(queries).toString());
			}
		}
	}
}
