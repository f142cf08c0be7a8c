/*
 * Click handler for an InviteSuccessDialog. Type 0 builds a multipart form request from the
 * dialog's transaction and passes it to the InviteListener. Any other type dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import okhttp3.MultipartBody;

public final class ReferClickListener implements View.OnClickListener {

    public final int type;
    public final InviteSuccessDialog target;

    public ReferClickListener(InviteSuccessDialog dialog, int type) {
        this.type = type;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0: {
                InviteSuccessDialog target = this.target;

                // Builds a multipart form tagged category "refer" with the transaction id. It
                // reaches the listener only if one is set.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("category", "refer");
                // String.valueOf turns the id into text for the form part. A null transaction
                // throws here, before any listener call.
                builder.addFormDataPart("transaction", String.valueOf(target.transaction.getId()));
                MultipartBody request = builder.build();
                BaseDialogFragment.InviteListener listener = target.listener;
                if (listener != null) {
                    // Type 0 leaves the dialog open; only the other branch dismisses it.
                    listener.onInviteRequested(request);
                }
                break;
            }
            default: {

                final DialogFragment target = this.target;
                // Dismisses without calling any listener.
                target.dismiss();
                break;
            }
        }

    }
}
