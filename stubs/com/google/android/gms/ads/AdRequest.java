// Stand-in for Google Mobile Ads (not served on Maven Central): an ad request and its builder; what the builder is given does not change the stand-in ads.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.query.AdInfo;

public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder setAdInfo(AdInfo adInfo) {
            return this;
        }

        public Builder setAdString(String adString) {
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
