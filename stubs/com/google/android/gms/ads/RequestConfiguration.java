// Stand-in for Google Mobile Ads (not served on Maven Central): the targeting settings of all requests.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;

    public static class Builder {
        public Builder setTagForChildDirectedTreatment(int tag) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            return this;
        }

        public Builder setTestDeviceIds(List<String> deviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
