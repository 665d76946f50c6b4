package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

public abstract class QueryAdLoader implements ActivityCallback {
  public Context context;
  public AdConfig2 adConfig;
  public QueryInfo queryInfo;
  public ErrorHandler errorHandler;
  /** Set only for loaders that take their request from a factory instead of query info. */
  public AdRequestFactory requestFactory;

  public QueryAdLoader(
          Context context, AdConfig2 adConfig, QueryInfo queryInfo, ErrorHandler errorHandler) {
    this.context = context;
    this.adConfig = adConfig;
    this.queryInfo = queryInfo;
    this.errorHandler = errorHandler;
  }

  /**
   * Without queryInfo or requestFactory nothing is loaded. The error goes to errorHandler, and adLoadListener is not
   * used.
   */
  public void load(AdLoadListener adLoadListener) {
    if (requestFactory != null) {
      loadRequest(adLoadListener, requestFactory.createWithAdString(adConfig.getAdString()));
      return;
    }
    if (queryInfo != null) {
      // The request carries queryInfo together with the ad string from adConfig.
      AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
      AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
      loadRequest(adLoadListener, adRequest);
    } else {
      errorHandler.handleError(AdError2.queryNotFound(adConfig));
    }
  }

  /**
   * Subclasses receive the ready-built request and perform the actual load.
   */
  public abstract void loadRequest(AdLoadListener adLoadListener, AdRequest adRequest);
}
