/*
 * Application base that owns the AppComponent through Hilt's ApplicationComponentManager and runs
 * injection in onCreate before the platform's onCreate.
 */
package app.di;

import android.app.Application;

import com.velnonor.moneymaker.MyApplication;

public abstract class HiltBaseApplication extends Application
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * generatedComponent() delegates to this manager, and onCreate relies on it to reach the
   * component. The supplier builds AppComponent once, on the first request.
   */
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponent(
                  new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltBaseApplication.this), null);
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Set to true before injectApplication runs, so a second onCreate call skips injection even if
   * the first one threw.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    // The cast requires the running application to be a MyApplication; any other subclass fails
    // with ClassCastException here.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((MyApplication) this);
    }
    // The generatedComponent() call above triggers the supplier, so AppComponent exists before
    // super.onCreate() runs.
    super.onCreate();
  }
}
