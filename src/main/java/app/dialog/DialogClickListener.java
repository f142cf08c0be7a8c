/*
 * Sends a dialog button click to the listener of the dialog that built it. For a
 * ConfirmDialogFragment, type 0 calls onConfirm and type 1 calls onCancel. The AlertMessageDialog
 * constructor sets type 2, which falls to the default branch and calls onAlertAction with the
 * dialog's amount. Each branch does nothing when the listener is null.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick, and the cast there must match the target. Passing 2 or more
     * with a ConfirmDialogFragment throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public DialogClickListener(ConfirmDialogFragment dialog, int type) {
        this.type = type;
        this.target = dialog;
    }
    public DialogClickListener(AlertMessageDialog dialog) {
        type = 2;
        this.target = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (type) {

            case 0: {
                final ConfirmDialogFragment target = (ConfirmDialogFragment) this.target;
                // The listener is read at click time, so one assigned after the dialog was built
                // still receives the call.
                final BaseDialogFragment.ConfirmListener listener = target.listener;
                if (listener != null) {
                    listener.onConfirm(target);
                }
                break;
            }
            case 1: {

                final ConfirmDialogFragment target = (ConfirmDialogFragment) this.target;
                final BaseDialogFragment.ConfirmListener listener = target.listener;
                if (listener != null) {
                    listener.onCancel(target);
                }
                break;
            }
            default: {

                final AlertMessageDialog target = (AlertMessageDialog) this.target;
                final BaseDialogFragment.AlertListener listener = target.listener;
                if (listener != null) {
                    listener.onAlertAction(target.amount, target);
                }
                break;
            }
        }
    }
}
