package app.di;

import android.app.Application;

import com.velnonor.moneymaker.MyApplication;

public abstract class HiltBaseApplication extends Application
    implements x8.b_2 {
  /**
   * i() delegates to this manager, and onCreate relies on it to reach the component.
   */
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object i() {
    return componentManager.i();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag keeps injection to one run per instance, even if onCreate is called again.
    // Injection happens before super.onCreate(). The cast fails unless this is a MyApplication and
    // the component implements ApplicationInjector.
    if (!injected) {
      injected = true;
      ((app.di.ApplicationInjector) componentManager.i()).injectApplication((MyApplication) this);
    }
    super.onCreate();
  }
}
