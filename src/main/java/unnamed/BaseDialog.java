package unnamed;

/**
 * A dialog on the dialog Stage: a full-screen (720 x 1280) modal group that takes every touch on
 * the screen while shown. It fades in when shown, and fades out and removes itself when dismissed;
 * subclasses change the transitions by overriding show(Stage, Action) and applyOutTransition, and
 * answer the back key (sent to the top dialog) in onBackPressed.
 */
public class BaseDialog extends Group {
    public BaseDialog() {
        setSize(Camera.WIDTH, Camera.HEIGHT);
    }

    /**
     * Shows the dialog with the default fade-in, through show(Stage, Action).
     */
    public BaseDialog show(Stage stage) {
        return show(stage, Actions.sequence(Actions.alpha(0), Actions.alphaTo(1, 0.4f)));
    }

    /**
     * Adds the dialog on top of the stage and runs the action on it as given.
     */
    public BaseDialog show(Stage stage, Action action) {
        stage.addActor(this);
        addAction(action);
        return this;
    }

    /**
     * Runs the action, then takes the dialog off its stage.
     */
    public void applyOutTransition(Action action) {
        addAction(Actions.sequence(action, Actions.run(this::remove)));
    }

    /**
     * Closes the dialog with the default fade-out, through applyOutTransition.
     */
    public void dismiss() {
        applyOutTransition(Actions.alphaTo(0, 0.4f));
    }

    /**
     * The back key while this is the top dialog; nothing unless a subclass says.
     */
    public void onBackPressed() {
    }
}
