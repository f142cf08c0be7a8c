package app.di;

/**
 * AppComponent extends this, which is why it must implement injectApplication from
 * ApplicationInjector.
 */
public abstract class ActivityRetainedBaseComponent implements ApplicationInjector,
    s8.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.a_2, x8.a_2 {
}
