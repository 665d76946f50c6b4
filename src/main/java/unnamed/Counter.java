package unnamed;

/**
 * A pair of floats that tweens move through PositionAccessor: first is x (type 1), second is y
 * (type 2).
 */
public class Counter {
    public float first, second;

    public Counter() {
    }

    public Counter(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
