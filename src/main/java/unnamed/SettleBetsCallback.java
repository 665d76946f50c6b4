/*
 * Runs when clearTable's card sequence ends. It holds the table and the chip values copied from
 * bets, waits 0.5 s, then hands both to ClearRoundCallback.
 */
package unnamed;

import java.util.ArrayList;

public class SettleBetsCallback implements TweenCallback
{
    public final BlackjackTable table;
    public final ArrayList betValues;

    public SettleBetsCallback(BlackjackTable table, ArrayList betValues) {
        this.table = table;
        this.betValues = betValues;
    }

    @Override
    public void onEvent(int type, BaseTween<?> tween) {
        ActionSequence.create().delay(0.5f).onComplete(new ClearRoundCallback(this)).start(table.game.tweenManager);
    }
}
