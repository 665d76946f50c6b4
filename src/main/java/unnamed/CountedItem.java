package unnamed;

/**
 * A chip on the table: its value and its sprite.
 */
public class CountedItem {
    public final int value;
    public final AdSlot item;

    public CountedItem(int value, AdSlot item) {
        this.value = value;
        this.item = item;
    }
}
