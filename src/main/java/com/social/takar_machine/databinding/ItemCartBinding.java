package com.social.takar_machine.databinding;

import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import java.lang.Override;

/**
 * View binding for item_cart.xml, written in the style of the generated code. WithdrawAmountAdapter
 * looks the views up itself and builds it.
 */
public final class ItemCartBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardView;

  public final TextView textBalance1;

  public final TextView textBalance2;

  public ItemCartBinding(MaterialCardView rootView, MaterialCardView cardView,
      TextView textBalance1, TextView textBalance2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textBalance1 = textBalance1;
    this.textBalance2 = textBalance2;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
