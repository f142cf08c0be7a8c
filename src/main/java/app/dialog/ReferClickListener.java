package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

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

                // Builds an aa.u_2 request tagged category "refer" with the transaction id. It
                // reaches the listener only if one is set.
                aa.u_2.a_2 builder = new aa.u_2.a_2();
                builder.d(aa.u_2.f);
                builder.a("category", "refer");
                // target.transaction must be non-null at click time.
                builder.a("transaction", String.valueOf(target.transaction.getId()));
                aa.u_2 request = builder.c();
                BaseDialogFragment.InviteListener listener = target.listener;
                if (listener != null) {
                    listener.onInviteRequested(request);
                }
                break;
            }
            // Any type other than 0 only dismisses the dialog.
            default: {

                final DialogFragment target = this.target;
                target.dismissInternal(false, false, false);
                break;
            }
        }

    }
}
