/*
 * Binds fragment_cross: inflate creates its views and bind gathers fourteen of them by ID, a buy
 * text, an app image, two layouts, a progress bar, five rating images and the offer, description,
 * downloads and title texts, into a holder with the FrameLayout root. Only the three-argument
 * inflate exists, so callers always pass a parent, which may be null, and the attach flag. A
 * missing ID stops bind with a NullPointerException naming it.
 */
package com.social.takar_machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.social.takar_machine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for fragment_cross.xml, written in the style of the generated code.
 */
public final class FragmentCrossBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView buyButtonId;

  public final ImageView imageApp;

  public final LinearLayout layoutClick;

  public final LinearLayout layoutRating;

  public final ProgressBar progressBar;

  /**
   * Five separate rating image fields, one per ID from rating_bar1 to rating_bar5; bind keeps them
   * as found and sets no image on any of them.
   */
  public final ImageView ratingBar1;

  public final ImageView ratingBar2;

  public final ImageView ratingBar3;

  public final ImageView ratingBar4;

  public final ImageView ratingBar5;

  public final TextView specialOfferText;

  public final TextView textDescription;

  public final TextView textDownloads;

  public final TextView textTitle;

  /**
   * Private, so bind is the only way to build a binding and every argument has already been
   * checked as non-null.
   */
  private FragmentCrossBinding(FrameLayout rootView, TextView buyButtonId, ImageView imageApp, LinearLayout layoutClick, LinearLayout layoutRating, ProgressBar progressBar, ImageView ratingBar1, ImageView ratingBar2, ImageView ratingBar3, ImageView ratingBar4, ImageView ratingBar5, TextView specialOfferText, TextView textDescription, TextView textDownloads, TextView textTitle) {
    this.rootView = rootView;
    this.buyButtonId = buyButtonId;
    this.imageApp = imageApp;
    this.layoutClick = layoutClick;
    this.layoutRating = layoutRating;
    this.progressBar = progressBar;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.ratingBar5 = ratingBar5;
    this.specialOfferText = specialOfferText;
    this.textDescription = textDescription;
    this.textDownloads = textDownloads;
    this.textTitle = textTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets the root take that parent's layout params even when it is not attached;
   * the inflater never attaches, and addView below does so only when asked, which then needs a
   * non-null parent.
   */
  public static FragmentCrossBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCrossBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each of the fourteen searches, so a break leaves it on the first
    // missing ID in this order; with rating_bar3 and text_title both absent, the error names
    // rating_bar3.
    missingId: {
      id = R.id.buy_button_id;
      TextView buyButtonId = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonId == null) {
        break missingId;
      }

      id = R.id.image_app;
      ImageView imageApp = ViewBindings.findChildViewById(rootView, id);
      if (imageApp == null) {
        break missingId;
      }

      id = R.id.layout_click;
      LinearLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Each rating image is checked on its own, so a single absent star ID stops bind even when
      // the other four exist.
      id = R.id.rating_bar1;
      ImageView ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.rating_bar2;
      ImageView ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.rating_bar3;
      ImageView ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.rating_bar4;
      ImageView ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.rating_bar5;
      ImageView ratingBar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar5 == null) {
        break missingId;
      }

      id = R.id.special_offer_text;
      TextView specialOfferText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferText == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_downloads;
      TextView textDownloads = ViewBindings.findChildViewById(rootView, id);
      if (textDownloads == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned a view; the root must be a FrameLayout for
      // the cast.
      return new FragmentCrossBinding((FrameLayout) rootView, buyButtonId, imageApp, layoutClick, layoutRating, progressBar, ratingBar1, ratingBar2, ratingBar3, ratingBar4, ratingBar5, specialOfferText, textDescription, textDownloads, textTitle);
    }
    // Turns the recorded int ID into its package:type/name form so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
