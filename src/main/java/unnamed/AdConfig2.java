package unnamed;

/**
 * What one ad load needs: the placement it is for, the Google ad unit to load, and the ad string
 * of the winning bid.
 */
public class AdConfig2 {
    public String placementId;
    public String adUnitId;
    public String adString;

    public AdConfig2(String placementId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
