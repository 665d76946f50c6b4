package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The platform's native alert dialogs, under the name the code uses.
 */
public final class AlertDialogs {
    public static class AlertDialogBuilder extends AlertDialog.Builder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }
}
