/*
 * Click handler for a ReferralFragment. Type 0 shares the stored referral link as plain text
 * through ACTION_SEND and then closes the fragment, and any other type just dismisses it. Share
 * taps are debounced with the static ClickDebounce.lastClickTime, which is updated only when a tap
 * is accepted.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.social.takar_machine.R;

import util.ClickDebounce;

public final class ShareClickListener implements View.OnClickListener {

    public final int type;
    public final ReferralFragment target;

    public ShareClickListener(ReferralFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0: {
                ReferralFragment target = this.target;
                // Ignore a tap that comes less than 500 ms after the last accepted one
                if (!(SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 500L)) {
                    // Only accepted taps move the timestamp, so a burst is measured from its first
                    // tap. For example, with taps at 0, 300 and 600 ms, the tap at 300 is ignored
                    // and the one at 600 passes.
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();

                    final Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // Reads the link saved under _key_refer_link; if nothing is stored, the extra
                    // is null.
                    shareIntent.putExtra("android.intent.extra.TEXT", target.preferences.sharedPreferences.getString("_key_refer_link", null));
                    shareIntent.setType("text/plain");

                    try {
                        target.startActivity(shareIntent);
                        // Dismiss runs only when startActivity returns normally, so a failed share
                        // keeps the fragment open and shows the toast.
                        target.dismiss();
                    } catch (ActivityNotFoundException e) {
                        String msg = target.getString(R.string.msg_share_not_found);
                        Context ctx = target.requireContext();
                        // A short toast using the localized msg_share_not_found text.
                        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                    }
                }


                break;
            }
            default: {
                final DialogFragment target = this.target;
                target.dismiss();
                break;

            }
        }
    }
}
