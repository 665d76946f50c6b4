/*
 * Interpolates along evenly spaced control values: t in [0,1] picks a segment among length points,
 * and catmullRom blends four neighbours, repeating the first or last point at the ends.
 */
package unnamed;

/**
 * Spline based interpolation using Catmull-Rom tangents.
 */
public class SplineInterpolator implements ValueInterpolator {

	@Override
	public float interpolate(float t, float[] percents, int length) {
		// Example: t=0.6 with length 5 gives p=2.4, intPart 2, weight 0.4, blending percents[1] to
		// percents[4].
		float p = (length - 1) * t;

		int intPart = (int) Math.max(Math.floor(p), 0);
		// Clamping keeps intPart in [0, length-2], so t=1 uses the last segment at weight 1;
		// length must be at least 3 because every branch reads three points.
		intPart = Math.min(intPart, length - 2);

		float weight = p - intPart;

		if (intPart == 0) {
			return catmullRom(percents[0], percents[0], percents[1], percents[2], weight);
		}
		if (intPart == length - 2) {
			return catmullRom(
				percents[length - 3],
				percents[length - 2],
				percents[length - 1],
				percents[length - 1],
				weight);
		}
		return catmullRom(
			percents[intPart - 1], percents[intPart], percents[intPart + 1], percents[intPart + 2],
			weight);
	}

	public final float catmullRom(
		float intermediate0,
		float intermediate1,
		float intermediate2,
		float intermediate3,
		float weight) {
		float twoWeightSquared = 2.0F * weight * weight;
		float threeWeightSquared = 3.0F * weight * weight;
		float weightSquared = weight * weight;
		float weightCubed = weightSquared * weight;
		// Cubic Hermite form: the first two terms move from intermediate1 at weight 0 to
		// intermediate2 at weight 1, and the last two add tangents of half the neighbour
		// differences.
		return intermediate1 * (twoWeightSquared * weight - threeWeightSquared + 1.0F)
			+ intermediate2 * (-2.0F * weight * weight * weight + threeWeightSquared)
			+ (intermediate2 - intermediate0) * 0.5F * (weightCubed - twoWeightSquared + weight)
			+ (intermediate3 - intermediate1) * 0.5F * (weightCubed - weightSquared);
	}
}
