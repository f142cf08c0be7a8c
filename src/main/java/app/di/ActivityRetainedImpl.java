package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Graph that outlives configuration changes of one activity. It holds the retained lifecycle, which
 * Hilt clears with the activity's retained view model, and builds the activity components.
 */
public final class ActivityRetainedImpl extends ServiceBaseComponent {
  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC = this;

  public Provider<ActivityRetainedLifecycle> activityRetainedLifecycle;

  public ActivityRetainedImpl(AppComponent singletonC) {
    this.singletonC = singletonC;
    initialize();

  }

  private void initialize() {
    this.activityRetainedLifecycle = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilderImpl(singletonC, activityRetainedC);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycle.get();
  }
}
