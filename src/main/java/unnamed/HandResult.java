package unnamed;

/**
 * How a hand ends against the dealer's.
 */
public enum HandResult {
    PLAYER_BUSTED, DEALER_WON_BLACKJACK, DEALER_WON, PUSH, PLAYER_LOOSE, PLAYER_WON, PLAYER_WON_BLACKJACK, DEALER_BUSTED
}
