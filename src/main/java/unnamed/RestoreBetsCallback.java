/*
 * Last step after a round: places the chip values saved by SettleBetsCallback back on the table
 * through placeRestoredBets.
 */
package unnamed;

public class RestoreBetsCallback implements TweenCallback
{
    public final ClearRoundCallback clearRound;

    public RestoreBetsCallback(ClearRoundCallback clearRound) {
        this.clearRound = clearRound;
    }

    @Override
    public void onEvent(int type, BaseTween<?> tween) {
        clearRound.settle.table.placeRestoredBets(clearRound.settle.betValues);
    }
}
