/*
 * Singleton dialog button handler: onClick copies AlertMessageDialog.DEFAULT_VALUE into a local
 * and has no other effect.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DefaultNoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Created once in the static initializer; reuse it rather than constructing new ones.
     */
    public static final DefaultNoOpDialogClickListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int n = AlertMessageDialog.DEFAULT_VALUE;
    }

    static {
        instance = new DefaultNoOpDialogClickListener();
    }
}
