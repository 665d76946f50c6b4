/*
 * Builds a deck with one card actor per suit and rank pair, shuffles it, and deals cards from the
 * end of the list. arrangeCards takes three cards of different suits whose values are chosen so
 * that the last two fill up 21 after the first, and reinserts them near the end so they come out
 * among the first pops. The setters apply one size, position, scale, pivot or back sprite to every
 * card, so they affect only cards already in the list.
 */
package unnamed;

public class CardTable {

	public ItemList<TransformableActor> cards;
	public Resources resources;
	public AdSlot cardBack;
	
	public CardTable(final Resources resources, final AdSlot cardBack){
		cards = new ItemList<TransformableActor>();
		this.resources = resources;
		this.cardBack = cardBack;
		createCards();
		// Runs after createCards because setSize and setPosition only update cards that already
		// exist.
		setSize(82, 126);
		setPosition(400, 680);
	}
	
	public final TransformableActor findCard(final Suit suit, final Rank value){
		for(final TransformableActor card : cards){
			// Compares suit and rank by identity and returns null when no card matches, for
			// example when that card was already removed from the list.
			if(card.getSuit() == suit && card.getRank() == value){
				return card;
			}
		}
		return null;
	}
	
	public final void createCards(){
		final Suit[] suitValues = Suit.values();
		final Rank[] valueValues = Rank.values();
		for(int i = 0; i < suitValues.length; i++){
			for(int j = 0; j < valueValues.length; j++){
				// The region index assumes 13 ranks per suit: the second suit (i = 1) with the
				// third rank (j = 2) loads region 1 * 13 + 2 + 1 = 16.
				final ImageRegion r = resources.getRegion("cards/" + (i * 13 + j + 1));
				cards.add(new TransformableActor(
						suitValues[i], 
						valueValues[j],
						r, new AdSlot(cardBack), false));
			}
		}
		// Shuffles a random number of times, with the count taken from MathHelper.random(3, 7).
		for(int i = 0, max = MathHelper.random(3, 7); i < max; i++){
			cards.shuffle();
		}
	}
	
	//moves three chosen cards near the top of the deck
	public void arrangeCards(){
		final Rank[] valueValues = Rank.values();
		final Suit[] suitValues = Suit.values();
		final ItemList<Suit> suitCache = new ItemList<Suit>();
		suitCache.addAll(suitValues);
		suitCache.shuffle();
		// Each card takes its suit from the end of a shuffled suit list, so the three chosen cards
		// have different suits; this needs at least three suit values.
		final TransformableActor firstCard = 
					findCard(suitCache.removeAt(suitCache.size - 1),
							 valueValues[MathHelper.random(0, 12)]);
		cards.removeValue(firstCard, true);

		final int max = 21;
		final int caughtCardWeight = Config.cardValue(firstCard.getRank());
		// Splits what is left of 21 over the two other cards, putting the odd point on the second
		// total. For example, a caught card worth 7 leaves 14, giving 7 and 7; one worth 10 leaves
		// 11, giving 5 and 6.
		int firstOfferedTotal = (max - caughtCardWeight) / 2;
		int secondOfferedTotal = firstOfferedTotal;
		//total doesnt match, so add 1 to secondOfferedTotal
		if(((max - caughtCardWeight) % 2) != 0){
			secondOfferedTotal++;
		}
		TransformableActor secondCard, thirdCard;
		//draw first offered card
		secondCard = 
				findCard(suitCache.removeAt(suitCache.size - 1), 
					(firstOfferedTotal >= 10 ? valueValues[MathHelper.random(9, 
							12)] : valueValues[firstOfferedTotal - 1]));
		cards.removeValue(secondCard, true);
		
		//rinse and repeat with second card
		thirdCard = 
				findCard(suitCache.removeAt(suitCache.size - 1), 
					(secondOfferedTotal >= 10 ? valueValues[MathHelper.random(9, 
							12)] : valueValues[secondOfferedTotal - 1]));
		cards.removeValue(thirdCard, true);
		
		// With 52 cards, 49 remain after the three removals. The first card goes in at index 47,
		// the second at 47 (moving the first to 48), and the third at 47 (moving them to 48 and
		// 49). popCard therefore returns two other cards, then firstCard, secondCard and
		// thirdCard.
		cards.insert(cards.size - 2, firstCard);
		cards.insert(cards.size - 3, secondCard);
		cards.insert(cards.size - 4, thirdCard);
	}
	
	public TransformableActor popCard(){
		// Deals from the end of the list and returns null when the deck is empty.
		return cards.size > 0 ? cards.removeAt(cards.size - 1) : null;
	}
	
	//some utility methods so that if things are added to the table or scaled or positioned
	//all the cards view this change
	
	public void setPosition(float x, float y){
		// The setters below lock on the cards list while they iterate over it.
		synchronized (cards) {
			for(final TransformableActor card : cards){
				card.setPosition(x, y);
			}
		}
	}
	
	public void setScale(float scaleX){
		synchronized (cards) {
			for(final TransformableActor card : cards){
				card.setScale(scaleX);
			}
		}
	}
	
	public void setPivot(float x, float y){
		synchronized (cards) {
			for(final TransformableActor card : cards){
				card.setOrigin(x, y);
			}
		}
	}
	
	public void setSize(float w, float h){
		synchronized (cards) {
			for(final TransformableActor card : cards){
				card.setSize(w, h);
			}
		}
	}
	
	public void setCardBack(final AdSlot cardBack){
		synchronized (cards) {
			for(final TransformableActor card : cards){
				card.setBackSprite(cardBack);
			}
		}
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		if(cards != null){
			for(final TransformableActor card : cards){
				sb.append(",").append(card);
			}
		}
		// Each card is appended with a leading comma and substring(1) drops the first one; an
		// empty deck falls back to Object's default string.
		return sb.length() == 0 ? super.toString() : sb.substring(1);
	}
}
