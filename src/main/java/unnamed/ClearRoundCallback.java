/*
 * Second step after a round: resets the table and, when money covers the sum of the saved chip
 * values, schedules RestoreBetsCallback half a second later to bet them again, then resets the
 * GameScene unless game.isEmpty() is true.
 */
package unnamed;

public class ClearRoundCallback implements TweenCallback
{
    public final SettleBetsCallback settle;

    public ClearRoundCallback(SettleBetsCallback settle) {
        this.settle = settle;
    }

    @Override
    public void onEvent(int type, BaseTween<?> tween) {
        BlackjackTable table = settle.table;
        table.resetRound();
        table.betAmount = 0;
        table.bets.clear();
        if (settle.betValues.size() > 0) {
            long money;
            money = table.game.getMoney();
            if (money >= table.sumOfList(settle.betValues)) {
                ActionSequence.create().delay(0.5f).onComplete(new RestoreBetsCallback(this)).start(table.game.tweenManager);
            }
        }
        if (!table.game.isEmpty()) {
            ((GameScene)table.game.getScreen()).reset();
        }
    }
}
