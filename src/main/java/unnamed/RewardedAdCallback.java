package unnamed;

/**
 * Adds the earned reward to the events of a rewarded ad.
 */
public interface RewardedAdCallback extends AdShowCallback {
	void onUserEarnedReward();
}
