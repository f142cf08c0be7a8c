/*
 * Gathers the fragment for one FragmentComponentImpl and creates that component. It passes on the
 * app, retained and activity graphs it was made with. Through the activity graph, injected objects
 * reach the host activity, which InterstitialAdLoader takes as its context.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * fragment(..) must be called before build(); build() fails otherwise.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC;

  public final ActivityComponentImpl activityC;

  /**
   * Null until fragment(..) is called; it is public and mutable, so a later call replaces it.
   */
  public Fragment fragment;

  public FragmentComponentBuilderImpl(AppComponent singletonC, ActivityRetainedImpl activityRetainedC,
      ActivityComponentImpl activityC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activityC = activityC;
  }

  @Override
  public FragmentComponentBuilderImpl fragment(Fragment fragment) {
    // checkNotNull throws NullPointerException here on a null fragment.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // Each call creates a new component. FragmentComponentImpl takes the fragment as an argument
    // but does not keep it.
    return new FragmentComponentImpl(singletonC, activityRetainedC, activityC, fragment);
  }
}
