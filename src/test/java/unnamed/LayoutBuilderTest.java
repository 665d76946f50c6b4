/*
 * Tests of LayoutBuilder, where cell adds an actor to the current row, end closes that row, and
 * act(0) runs the layout before positions are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutBuilderTest {
    static Actor sized(float width, float height) {
        Actor actor = new Actor();
        actor.setSize(width, height);
        return actor;
    }

    @Test
    public void expandingCellsShareTheRowAroundTheAlignedPoint() {
        LayoutBuilder row = new LayoutBuilder();
        row.setWidth(400);
        Actor a = sized(80, 40), b = sized(60, 40);
        row.cell(a).expand();
        row.cell(b).expand();
        row.setPosition(200, 100, 1);
        row.act(0);
        // Columns 80 and 60 wide share 260 spare: 210 and 190; each actor centred in its cell.
        assertEquals(65, a.getX(), 1e-4);
        assertEquals(275, b.getX(), 1e-4);
        // Only the width is set, so the 40-high actors are centred on the row's own origin, half
        // their height below it.
        assertEquals(-20, a.getY(), 1e-4);
        assertEquals(100, row.getY(), 1e-4);
    }

    @Test
    public void endedRowsStackFromTheTopWithFillAndPads() {
        LayoutBuilder table = new LayoutBuilder();
        table.setSize(300, 200);
        table.setAlign(2);
        Actor title = sized(100, 30), message = sized(200, 50);
        table.cell(title).fillX().padBottom(10).end();
        table.cell(message).padTop(5).end();
        table.act(0);
        assertEquals(200, title.getWidth(), 1e-4);
        // The widest cell, 200, sets the column, which fillX stretches the title to; centred in
        // 300 it starts at 50.
        assertEquals(50, title.getX(), 1e-4);
        assertEquals(170, title.getY(), 1e-4);
        assertEquals(50, message.getX(), 1e-4);
        // Rows hang from the top: 200 - 30 = 170 for the title, then 170 - 10 - 5 - 50 = 105 for
        // the message.
        assertEquals(105, message.getY(), 1e-4);
    }
}
