/*
 * Gathers the activity for one ActivityComponentImpl and creates that component. It passes on the
 * app graph and retained graph it was built with.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * activity(..) must be called before build(); build() fails otherwise.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC;

  public Activity activity;

  public ActivityComponentBuilderImpl(AppComponent singletonC, ActivityRetainedImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  @Override
  public ActivityComponentBuilderImpl activity(Activity activity) {
    // checkNotNull throws NullPointerException at once, so a null activity never reaches build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    // Each build() creates a new component. A later activity(..) call replaces the stored activity
    // for the next build.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(singletonC, activityRetainedC, activity);
  }
}
