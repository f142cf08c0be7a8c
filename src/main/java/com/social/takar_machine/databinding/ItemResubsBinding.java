/*
 * Holds the views of one item_resubs card: the card root, a subscribe text, an inner card,
 * duration, reward and title texts, an image, a linear layout and a plain view. It has a public
 * constructor and no bind, so nothing here checks the views before they are stored.
 */
package com.social.takar_machine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import java.lang.Override;

/**
 * View binding for item_resubs.xml, written in the style of the generated code. CampaignAdapter
 * looks the views up itself and builds it.
 */
public final class ItemResubsBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView btnSubscribe;

  public final MaterialCardView card1;

  public final TextView durationText;

  public final ImageView imageView;

  public final LinearLayout layout1;

  public final TextView rewardText;

  public final TextView titleText;

  public final View view;

  /**
   * Arguments map to fields by position, so swapping two TextView arguments such as durationText
   * and rewardText still compiles but stores the wrong views.
   */
  public ItemResubsBinding(MaterialCardView rootView, TextView btnSubscribe,
      MaterialCardView card1, TextView durationText, ImageView imageView,
      LinearLayout layout1, TextView rewardText, TextView titleText,
      View view) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.card1 = card1;
    this.durationText = durationText;
    this.imageView = imageView;
    this.layout1 = layout1;
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.view = view;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
