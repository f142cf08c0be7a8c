package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Every build() returns a new activity-retained component bound to the app component.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  public final AppComponent singletonC;

  public ActivityRetainedComponentBuilderImpl(AppComponent singletonC,
      ActivityRetainedModule activityRetainedModuleParam) {
    this.singletonC = singletonC;
  }

  @Override
  public dagger.hilt.android.components.ActivityRetainedComponent build() {
    return new ActivityRetainedImpl(singletonC);
  }
}
