/*
 * Binds the withdraw screen: inflate creates activity_withdraw and bind finds the progress bar,
 * the list and four texts for current money, payment type, user name and phone, then wraps them
 * with the FrameLayout root. A view missing from the layout makes bind throw a
 * NullPointerException naming it, so no binding is built with an unset field.
 */
package com.social.takar_machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.social.takar_machine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for activity_withdraw.xml, written in the style of the generated code.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView textCurrentMoney;

  public final TextView textPaymentType;

  public final TextView textUserName;

  public final TextView textUserPhone;

  private ActivityWithdrawBinding(FrameLayout rootView, ProgressBar progressBar,
      RecyclerView recyclerView, TextView textCurrentMoney,
      TextView textPaymentType, TextView textUserName,
      TextView textUserPhone) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textCurrentMoney = textCurrentMoney;
    this.textPaymentType = textPaymentType;
    this.textUserName = textUserName;
    this.textUserPhone = textUserPhone;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned unattached.
   */
  public static ActivityWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWithdrawBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom and each records its ID first, so breaking out of this block
    // leaves id on the earliest missing view; if only text_user_name and text_user_phone are
    // absent, the message names text_user_name.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_current_money;
      TextView textCurrentMoney = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentMoney == null) {
        break missingId;
      }

      id = R.id.text_payment_type;
      TextView textPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentType == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_user_phone;
      TextView textUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (textUserPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a FrameLayout or this cast
      // throws.
      return new ActivityWithdrawBinding((FrameLayout) rootView, progressBar, recyclerView,
          textCurrentMoney, textPaymentType, textUserName, textUserPhone);
    }
    // getResourceName maps the int ID back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
