package unnamed;

/**
 * Card ranks, ace first; the order matches the card images and Config.cardValue.
 */
public enum Rank {
    ACE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING
}
