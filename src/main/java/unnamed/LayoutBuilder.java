package unnamed;

import java.util.ArrayList;

/**
 * A small table. Cells added by cell() sit side by side in a row until one ends the row. Each
 * column is as wide as its widest cell and each row as tall as its tallest; expanding columns and
 * rows share the room the builder's box has to spare. The whole sits in the box by setAlign (1
 * centre by default, 2 top, 4 bottom, 8 left, 16 right). Laid out before every act, draw and hit.
 */
public class LayoutBuilder extends Group {
    final ArrayList<LayoutCell> cells = new ArrayList<LayoutCell>();
    int align = 1;

    public void setAlign(int align) {
        this.align = align;
    }

    public LayoutCell cell(Actor actor) {
        LayoutCell cell = new LayoutCell(actor);
        cells.add(cell);
        addActor(actor);
        return cell;
    }

    final void layout() {
        int count = cells.size();
        int[] rowOf = new int[count], columnOf = new int[count];
        int rows = 0, columns = 0;
        for (int i = 0, column = 0; i < count; i++) {
            rowOf[i] = rows;
            columnOf[i] = column++;
            columns = Math.max(columns, column);
            if (cells.get(i).endsRow || i == count - 1) {
                rows++;
                column = 0;
            }
        }
        float[] widths = new float[columns], heights = new float[rows];
        boolean[] wideColumns = new boolean[columns], tallRows = new boolean[rows];
        for (int i = 0; i < count; i++) {
            LayoutCell cell = cells.get(i);
            if (cell.width >= 0) {
                cell.actor.setWidth(cell.width);
            }
            if (cell.height >= 0) {
                cell.actor.setHeight(cell.height);
            }
            widths[columnOf[i]] = Math.max(widths[columnOf[i]], cell.actor.getWidth() + cell.padRight);
            wideColumns[columnOf[i]] |= cell.expand;
        }
        share(widths, wideColumns, width);
        for (int i = 0; i < count; i++) {
            LayoutCell cell = cells.get(i);
            if (cell.fillX) {
                cell.actor.setWidth(widths[columnOf[i]] - cell.padRight);
            }
            heights[rowOf[i]] = Math.max(heights[rowOf[i]], cell.actor.getHeight() + cell.padTop + cell.padBottom);
            tallRows[rowOf[i]] |= cell.expand;
        }
        share(heights, tallRows, height);
        float left = place(align, 8, 16, 0, width, sum(widths, columns));
        float top = place(align, 4, 2, 0, height, sum(heights, rows)) + sum(heights, rows);
        for (int i = 0; i < count; i++) {
            LayoutCell cell = cells.get(i);
            float cellWidth = widths[columnOf[i]] - cell.padRight;
            float cellHeight = heights[rowOf[i]] - cell.padTop - cell.padBottom;
            float cellX = left + sum(widths, columnOf[i]);
            float cellY = top - sum(heights, rowOf[i] + 1) + cell.padBottom;
            if (cell.fillY) {
                cell.actor.setHeight(cellHeight);
            }
            cell.actor.setPosition(place(cell.align, 8, 16, cellX, cellWidth, cell.actor.getWidth()),
                    place(cell.align, 4, 2, cellY, cellHeight, cell.actor.getHeight()));
        }
    }

    /**
     * Where something of the given size starts in the span from start: at the start for the low
     * bit (left, bottom), at the end for the high bit (right, top), else centred.
     */
    static float place(int align, int low, int high, float start, float span, float size) {
        return (align & low) != 0 ? start : (align & high) != 0 ? start + span - size : start + (span - size) / 2;
    }

    static float sum(float[] sizes, int count) {
        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += sizes[i];
        }
        return sum;
    }

    static void share(float[] sizes, boolean[] growing, float total) {
        int count = 0;
        for (boolean grows : growing) {
            count += grows ? 1 : 0;
        }
        float spare = total - sum(sizes, sizes.length);
        for (int i = 0; i < sizes.length && spare > 0; i++) {
            sizes[i] += growing[i] ? spare / count : 0;
        }
    }

    @Override
    public void act(float delta) {
        layout();
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        layout();
        super.draw(batch, parentAlpha);
    }

    @Override
    public Actor hit(float x, float y) {
        layout();
        return super.hit(x, y);
    }
}
