/*
 * Singleton dialog button handler whose onClick copies InfoDialog.DEFAULT_VALUE into a local and
 * has no other effect.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Built once in the static initializer; share it rather than making more.
     */
    public static final NoOpDialogClickListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int n = InfoDialog.DEFAULT_VALUE;

    }

    static {
        instance = new NoOpDialogClickListener();
    }
}
