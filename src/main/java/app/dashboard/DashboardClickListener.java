/*
 * Handles clicks for several dashboard views with one class, choosing the action from the type
 * passed to the constructor. Type 0 runs a repository flow in the view model's scope, type 1 opens
 * FraudActivity, and type 2 shows the phone payment picker dialog with the fragment as its
 * listener. Types 3 to 6 show fixed title and message pairs, and any other value shows the warning
 * pair. The fragment is read at click time, and types 1 and 2 call requireContext or
 * requireActivity, which throw if it is not attached.
 */
package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.velnonor.moneymaker.ui.dashboard.DashboardFragment;
import com.velnonor.moneymaker.ui.dashboard.DashboardViewModel;
import com.velnonor.moneymaker.ui.fraud.FraudActivity;
import com.social.takar_machine.R;

import app.data.Repository;
import app.data.RepositoryFlowBlock;
import app.dialog.PhonePaymentPickerDialog;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DashboardClickListener implements View.OnClickListener {
    // Selects which dashboard action this listener performs
    public final int type;
    public final DashboardFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            // Build the repository flow and launch it in the view model's scope
            DashboardFragment fragment = this.fragment;
            DashboardViewModel model = fragment.getDashboardViewModel();
            Repository repository = model.repository;
            RepositoryFlowBlock block = new RepositoryFlowBlock(repository);
            // flow() uses the block as the flow body, and onEach passes each emitted Boolean to
            // PermissionCheckAction.
            Flow<Boolean> flow = FlowKt.flow(block);
            PermissionCheckAction action = new PermissionCheckAction(model);
            // launchIn collects the flow in viewModelScope, so collection is cancelled when the
            // view model is cleared.
            FlowKt.launchIn(FlowKt.onEach(flow, action), ViewModelKt.getViewModelScope(model));
        } else if (i == 1) {
            Fragment fragment = this.fragment;
            Context context = fragment.requireContext();
            try {
                context.startActivity(new Intent(context, FraudActivity.class));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (i == 2) {
            DashboardFragment fragment = this.fragment;
            int selectedPaymentMethod = fragment.getSelectedPaymentType();
            String paymentNumber = fragment.getSelectedPhone();
            // The dialog is built from the fragment's current payment type and phone number.
            PhonePaymentPickerDialog dialog = new PhonePaymentPickerDialog(selectedPaymentMethod, paymentNumber);
            // Setting the fragment as the listener routes the dialog's result back to the
            // dashboard.
            dialog.listener = fragment;
            // The dialog is shown on the activity's fragment manager under the tag
            // PHONE_PAYMENT_PICKER.
            dialog.show(fragment.requireActivity().getSupportFragmentManager(), "PHONE_PAYMENT_PICKER");
        } else if (i == 3) {
            DashboardFragment fragment = this.fragment;
            String title = fragment.getString(R.string.title_money_withdraw);
            String format = fragment.getString(R.string.message_money_withdraw);
            // The stored minimum withdrawal balance is inserted into the message format, and if
            // the key is absent the default null is passed to the format instead.
            String message = String.format(format,
                    fragment.getSharedPref().sharedPreferences.getString("MIN_WITHDRAWAL_BALANCE", null));
            fragment.showMessage(title, message);
        } else if (i == 4) {
            DashboardFragment fragment = this.fragment;
            String title = fragment.getString(R.string.title_accepted);
            String message = fragment.getString(R.string.message_accepted);
            fragment.showMessage(title, message);
        } else if (i == 5) {
            DashboardFragment fragment = this.fragment;
            String title = fragment.getString(R.string.title_pending);
            String message = fragment.getString(R.string.message_pending);
            fragment.showMessage(title, message);
        } else if (i == 6) {
            DashboardFragment fragment = this.fragment;
            String title = fragment.getString(R.string.title_paid);
            String message = fragment.getString(R.string.message_paid);
            fragment.showMessage(title, message);
        } else {
            DashboardFragment fragment = this.fragment;
            String title = fragment.getString(R.string.title_warning);
            String message = fragment.getString(R.string.message_warning);
            fragment.showMessage(title, message);
        }
    }

    public DashboardClickListener(DashboardFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
