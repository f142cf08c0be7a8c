/*
 * Builder that collects a SavedStateHandle and a ViewModelLifecycle, then produces a
 * ViewModelComponent tied to the shared AppComponent and ActivityRetainedImpl.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityRetainedComponent implements ViewModelComponentBuilder {
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC;

  /**
   * Keeps the two parent components that every ViewModelComponent built here will share.
   */
  public ActivityRetainedComponent(AppComponent singletonC, ActivityRetainedImpl activityRetainedC,
      ActivityRetainedModule activityRetainedModuleParam) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  /**
   * Null is rejected at once by checkNotNull; returning this lets the two setters be chained
   * before build().
   */
  @Override
  public ActivityRetainedComponent savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ActivityRetainedComponent viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // Both setters must have run first; a missing value throws here instead of reaching
    // ViewModelComponent.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponent(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle, null);
  }
}
