package unnamed;

/**
 * A cell of a LayoutBuilder: its actor, the size it is given (width, height, fillX, fillY), room
 * kept around it (pads), where it sits in the cell (align, centre by default) and whether its
 * column and row take a share of the builder's spare room (expand). end() ends the row after it.
 */
public class LayoutCell {
    final Actor actor;
    float width = -1, height = -1, padTop, padBottom, padRight;
    int align = 1;
    boolean fillX, fillY, expand, endsRow;

    LayoutCell(Actor actor) {
        this.actor = actor;
    }

    public LayoutCell width(float width) {
        this.width = width;
        return this;
    }

    public LayoutCell height(float height) {
        this.height = height;
        return this;
    }

    public LayoutCell fillX() {
        fillX = true;
        return this;
    }

    public LayoutCell fillY() {
        fillY = true;
        return this;
    }

    public LayoutCell padTop(float pad) {
        padTop = pad;
        return this;
    }

    public LayoutCell padBottom(float pad) {
        padBottom = pad;
        return this;
    }

    public LayoutCell padRight(float pad) {
        padRight = pad;
        return this;
    }

    public LayoutCell align(int align) {
        this.align = align;
        return this;
    }

    public LayoutCell expand() {
        expand = true;
        return this;
    }

    public LayoutCell end() {
        endsRow = true;
        return this;
    }
}
