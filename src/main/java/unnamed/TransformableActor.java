package unnamed;

/**
 * A playing card. It is a sprite showing its face; while face down, the back sprite is drawn with
 * the card's position, size, origin, scale, rotation and colour instead.
 */
public class TransformableActor extends AdSlot {
    public final Suit suit;
    public final Rank rank;
    public AdSlot back;
    public boolean faceUp;

    public TransformableActor(Suit suit, Rank rank, ImageRegion face, AdSlot back, boolean faceUp) {
        super(face);
        this.suit = suit;
        this.rank = rank;
        this.back = back;
        this.faceUp = faceUp;
    }

    public Suit getSuit() {
        return suit;
    }

    public Rank getRank() {
        return rank;
    }

    public boolean isFaceUp() {
        return faceUp;
    }

    public void setFaceUp(boolean faceUp) {
        this.faceUp = faceUp;
    }

    public void setBackSprite(AdSlot back) {
        this.back = back;
    }

    /**
     * The sprite that shows the card now: the card itself face up, else its back placed like it.
     */
    public AdSlot getSprite() {
        if (faceUp) {
            return this;
        }
        back.setPosition(x, y);
        back.setSize(width, height);
        back.setOrigin(originX, originY);
        back.setScale(scaleX, scaleY);
        back.setRotation(rotation);
        back.setColor(color);
        return back;
    }

    @Override
    public void draw(Batch batch) {
        if (faceUp) {
            super.draw(batch);
        } else {
            getSprite().draw(batch);
        }
    }

    @Override
    public String toString() {
        return rank + " of " + suit;
    }
}
