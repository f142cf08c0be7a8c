/*
 * One View click handler for six screens, with each target cast back in onClick according to type.
 * Its branches close the referral fragment or a dismissible dialog, and check and submit the phone
 * number entered in the payment picker. They also post a Google sign-in intent for the auth
 * screen, go back on the fraud screen and reload the timeline's transactions.
 */
package app.dialog;

import android.accounts.Account;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.velnonor.moneymaker.data.model.ActivityResult;
import com.velnonor.moneymaker.ui.auth.AuthActivity;
import com.velnonor.moneymaker.ui.auth.AuthViewModel;
import com.velnonor.moneymaker.ui.fraud.FraudActivity;
import com.velnonor.moneymaker.ui.timeline.TimelineFragment;

import kotlin.text.StringsKt;

import state.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Handles view clicks for several screens; the constructor used decides which one.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Ranges from 0 to 5; the default branch serves 5, the TimelineFragment.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(ReferralFragment fragment) {
        type = 0;
        this.target = fragment;
    }
    public ViewClickListener(PhonePaymentPickerDialog dialog) {
        type = 1;
        this.target = dialog;
    }

    public ViewClickListener(DismissibleDialog dialog) {
        type = 2;
        this.target = dialog;
    }

    public ViewClickListener(AuthActivity activity) {
        type = 3;
        this.target = activity;
    }

    public ViewClickListener(FraudActivity activity) {
        type = 4;
        this.target = activity;
    }

    public ViewClickListener(TimelineFragment fragment) {
        type = 5;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0: {

                final ReferralFragment target = (ReferralFragment) this.target;
                target.dismiss();
                break;
            }

            case 1: {

                final PhonePaymentPickerDialog target = (PhonePaymentPickerDialog) this.target;
                final EditText numberInput = target.numberInput;
                // Trims surrounding whitespace, so an entry of only spaces counts as empty.
                final String number = StringsKt.trim(String.valueOf(numberInput != null ? numberInput.getText() : null)).toString();
                final int length = number.length();
                final boolean isEmpty = length == 0;
                // Empty input keeps the dialog open, with an error and focus on the field, and the
                // listener is not called.
                if (isEmpty) {
                    if (numberInput != null) {
                        numberInput.setError("Please insert correct number!");
                    }
                    if (numberInput != null) {
                        numberInput.requestFocus();
                    }
                } else {
                    final BaseDialogFragment.PaymentMethodListener listener = target.listener;
                    if (listener != null) {
                        // Sends the radio id last stored by ItemClickListener together with the
                        // trimmed number; a selection that was never made leaves the field's
                        // initial value.
                        listener.onPaymentMethodSelected(target, target.selectedId, number);
                    }
                }
                break;
            }

            case 2: {

                final DismissibleDialog target = (DismissibleDialog) this.target;
                target.dismiss();
                break;

            }

            case 3: {

                AuthActivity target = (AuthActivity) this.target;
                // The ViewModel is used only to carry the sign-in intent out through its event.
                AuthViewModel viewModel = target.getViewModel();
                // Sign-in options start from the defaults and ask for the email, an ID token and a
                // server auth code for the same web client id.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .build();
                // A new client is built on each tap from the activity context and these options.
                GoogleSignInClient signInClient = GoogleSignIn.getClient((Context) target, options);
                // Sign-in is not started here: the intent and 1001 travel as an ActivityResult
                // inside an Event posted to the ViewModel's activityResultEvent, for whoever
                // observes it to launch.
                viewModel.activityResultEvent.postValue(new Event<>(new ActivityResult(signInClient.getSignInIntent(), 1001)));
                break;
            }

            case 4: {

                FraudActivity target = (FraudActivity) this.target;
                // Goes through the back dispatcher, so enabled back callbacks get the press first,
                // as with a system back.
                target.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

            default: {
                TimelineFragment target = (TimelineFragment) this.target;
                // Refetches through the timeline's ViewModel without touching the view directly.
                target.getTimelineViewModel().fetchTransactions();
                break;
            }
        }
    }
}
