// Stand-in for Google Mobile Ads (not served on Maven Central): the reward a user has earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {}
