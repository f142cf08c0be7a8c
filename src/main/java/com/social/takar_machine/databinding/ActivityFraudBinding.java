/*
 * Binds the fraud screen: inflate creates the activity_fraud views and bind collects the back
 * button, coin text, fraud-behaviour text, progress bar, list and unsubscribed text by ID into one
 * holder. Lookups run in field order and end at the first absent view, which is named in a
 * NullPointerException, so every field of a built binding is set.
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
import com.google.android.material.button.MaterialButton;
import com.social.takar_machine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for activity_fraud.xml, written in the style of the generated code.
 */
public final class ActivityFraudBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnBack;

  public final TextView coinsText;

  public final TextView fraudBehaviourText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Refers to the same FrameLayout as rootView; it is taken from the root, not looked up by ID.
   */
  public final FrameLayout rootLayout;

  public final TextView unsubscribedText;

  private ActivityFraudBinding(FrameLayout rootView, MaterialButton btnBack,
      TextView coinsText, TextView fraudBehaviourText,
      ProgressBar progressBar, RecyclerView recyclerView,
      FrameLayout rootLayout, TextView unsubscribedText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.coinsText = coinsText;
    this.fraudBehaviourText = fraudBehaviourText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.unsubscribedText = unsubscribedText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attach, so the root comes back detached.
   */
  public static ActivityFraudBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFraudBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attaching happens only through addView below; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFraudBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so that, after a break, it holds the ID of the first view not
    // found, which the code after the block turns into a name for the message.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.coins_text;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.fraud_behaviour_text;
      TextView fraudBehaviourText = ViewBindings.findChildViewById(rootView, id);
      if (fraudBehaviourText == null) {
        break missingId;
      }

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

      // Obtained by casting the root rather than by lookup, so it can never cause the break and is
      // the same object as rootView.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.unsubscribed_text;
      TextView unsubscribedText = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribedText == null) {
        break missingId;
      }

      return new ActivityFraudBinding((FrameLayout) rootView, btnBack, coinsText,
          fraudBehaviourText, progressBar, recyclerView, rootLayout, unsubscribedText);
    }
    // Maps the int ID back to its package:type/name string so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
