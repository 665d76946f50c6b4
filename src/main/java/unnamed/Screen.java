package unnamed;

/**
 * A screen of the game: drawn every frame while current, and given the input that no dialog
 * takes, in world units. GameContext shows it when it starts or the app comes back, and hides it
 * when it is replaced or the app goes to the background.
 */
public interface Screen {
    void render(float delta);

    void show();

    void hide();

    default void resize(int width, int height) {
    }

    default void pause() {
    }

    default void resume() {
    }

    default boolean onPanStop(float x, float y) {
        return false;
    }

    boolean onBackPressed();

    default boolean keyDown(int keycode) {
        return false;
    }

    default boolean keyUp(int keycode) {
        return false;
    }

    boolean touchDown(float x, float y, int pointer);

    default boolean touchDragged(float x, float y) {
        return false;
    }

    default boolean touchUp(float x, float y) {
        return false;
    }

    default boolean mouseMoved(float x, float y) {
        return false;
    }
}
