package unnamed;

/**
 * An error of the Google ad path: its category and the placement it concerns.
 */
public class AdError2 extends ErrorInfo {

    public enum Category { AD_NOT_LOADED, QUERY_NOT_FOUND }

    public AdError2(Category category, String placementId) {
        super(category, category + " for placement " + placementId, placementId);
    }

    public static AdError2 create(AdConfig2 config) {
        return new AdError2(Category.AD_NOT_LOADED, config.getPlacementId());
    }

    public static AdError2 queryNotFound(AdConfig2 config) {
        return new AdError2(Category.QUERY_NOT_FOUND, config.getPlacementId());
    }
}
