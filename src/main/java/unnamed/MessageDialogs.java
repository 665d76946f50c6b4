package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Native message and yes/no dialogs; they must be shown on the UI thread.
 */
public final class MessageDialogs {
    public static void showAlert(Activity activity, String message, String title) {
        new AlertDialogs.AlertDialogBuilder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null)
                .show();
    }

    /**
     * Asks yes or no; No only closes the dialog, Yes also finishes the activity when finishOnYes is
     * set (the game's "exit the game?" on the back key).
     */
    public static void showConfirm(final Activity activity, String message, final boolean finishOnYes) {
        new AlertDialogs.AlertDialogBuilder(activity).setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishOnYes) {
                            activity.finish();
                        }
                    }
                }).setNegativeButton("No", null).show();
    }
}
