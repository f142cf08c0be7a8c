/*
 * View click handler for a PermissionDialog: type 0 calls the dialog's ActionListener, if one is
 * set, and then dismisses; any other type only dismisses.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final int type;
    public final PermissionDialog target;

    public DismissClickListener(PermissionDialog dialog, int type) {
        this.type = type;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0: {
                PermissionDialog target = this.target;
                BaseDialogFragment.ActionListener listener = target.listener;
                if (listener != null) {
                    listener.onAction();
                }
                // Runs even when no listener is set, so the dialog closes either way, and always
                // after the callback.
                target.dismiss();
                break;
            }
            default: {
                DialogFragment target = this.target;
                target.dismiss();
                break;
            }
        }

    }
}
