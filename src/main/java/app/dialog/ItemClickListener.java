/*
 * One View click handler reused by five screens. Each constructor fixes type and stores a target
 * and the clicked item, and onClick casts both back according to type. Type 0 records a radio
 * button's id as the picker's choice, and type 1 opens a promotion URL in another app. Types 2 to
 * 4 pass the bound item to the adapter's listener when one is set.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.velnonor.moneymaker.data.model.response.PromotionResponse;
import com.velnonor.moneymaker.domain.model.CampaignData;
import com.velnonor.moneymaker.domain.model.EarnActionData;
import com.velnonor.moneymaker.ui.earn.EarnActionAdapter;
import com.velnonor.moneymaker.ui.fraud.CampaignAdapter;
import com.velnonor.moneymaker.ui.withdraw.WithdrawAmountAdapter;

import cross.CrossFragment;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, to a value from 0 to 4; the default branch handles 4.
     */
    public final int type;
    public final Object target;
    public final Object item;

    public ItemClickListener(PhonePaymentPickerDialog dialog, RadioButton button) {
        type = 0;
        this.target = dialog;
        this.item = button;
    }
    public ItemClickListener(CrossFragment fragment, PromotionResponse promotion) {
        type = 1;
        this.target = fragment;
        this.item = promotion;
    }

    public ItemClickListener(EarnActionAdapter adapter, EarnActionData action) {
        type = 2;
        this.target = adapter;
        this.item = action;
    }

    public ItemClickListener(CampaignAdapter adapter, CampaignData campaign) {
        type = 3;
        this.target = adapter;
        this.item = campaign;
    }

    public ItemClickListener(WithdrawAmountAdapter adapter, String amount) {
        type = 4;
        this.target = adapter;
        this.item = amount;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0: {
                final PhonePaymentPickerDialog target = (PhonePaymentPickerDialog) this.target;
                final RadioButton item = (RadioButton) this.item;
                // Only stores the id; the picker's confirm click in ViewClickListener later sends
                // selectedId to its listener.
                target.selectedId = item.getId();
                break;
            }
            case 1: {
                final CrossFragment target = (CrossFragment) this.target;
                final PromotionResponse promotion = (PromotionResponse) this.item;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                final Context context = target.requireContext();
                final String url = promotion.getUrl();

                try {
                    // The implicit ACTION_VIEW intent lets the system pick an app for the URL. If
                    // none exists, the catch shows a long toast instead of letting the exception
                    // escape.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No application can handle this request.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                final EarnActionAdapter target = (EarnActionAdapter) this.target;
                final EarnActionData item = (EarnActionData) this.item;
                // The listener is read at click time, so one set after binding still gets the
                // item.
                final EarnActionAdapter.OnItemClickListener listener = target.listener;
                if (listener != null) {
                    listener.onItemClick(item);
                }
                break;
            }
            case 3: {
                final CampaignAdapter target = (CampaignAdapter) this.target;
                // Same pattern as type 2: the campaign bound to this row goes to the adapter's
                // listener, if any.
                final CampaignData item = (CampaignData) this.item;
                CampaignAdapter.OnItemClickListener listener = target.listener;
                if (listener != null) {
                    listener.onItemClick(item);
                }
                break;
            }
            default: {
                // Type 4: the item is the amount string bound to the clicked row.
                final WithdrawAmountAdapter target = (WithdrawAmountAdapter) this.target;
                final String item = (String) this.item;
                WithdrawAmountAdapter.OnAmountSelectedListener listener = target.listener;
                if (listener != null) {
                    listener.onAmountSelected(item);
                }
                break;
            }
        }

    }
}
