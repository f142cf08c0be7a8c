/*
 * Binds one withdrawal row, a LinearLayout holding an amount, a date and a state TextView. inflate
 * builds the row without attaching it, adds it to the parent only on request, and always finishes
 * through bind. bind looks up the three children in a fixed order and stops at the first one that
 * is missing. That missing view is reported by its resource name in a NullPointerException.
 */
package com.social.takar_machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.social.takar_machine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for item_withdraw.xml, written in the style of the generated code.
 */
public final class ItemWithdrawBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textAmount;

  public final TextView textDate;

  public final TextView textState;

  private ItemWithdrawBinding(LinearLayout rootView, TextView textAmount,
      TextView textDate, TextView textState) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textState = textState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added afterwards, so a null parent only fails when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWithdrawBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id last looked up, so leaving the block names the first missing view,
    // e.g. text_date when text_amount was found.
    missingId: {
      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new ItemWithdrawBinding((LinearLayout) rootView, textAmount, textDate, textState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
