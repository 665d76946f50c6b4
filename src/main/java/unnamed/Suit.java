package unnamed;

/**
 * Card suits, in the order of the card images: suit i has images cards/(13 i + 1) to cards/(13 i + 13).
 */
public enum Suit {
    SPADES, HEARTS, CLUBS, DIAMONDS
}
