package app.di;

import androidx.lifecycle.c0_2;

/**
 * The constructor stores only the two components. savedStateHandle and viewModelLifecycle stay
 * null until assigned from outside.
 */
public final class ActivityRetainedComponent implements t8.d_2 {
  public c0_2 savedStateHandle;

  public q8.c_2 viewModelLifecycle;

  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC;

  public ActivityRetainedComponent(AppComponent singletonC, ActivityRetainedImpl activityRetainedC,
      ActivityRetainedModule activityRetainedModuleParam) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }
}
