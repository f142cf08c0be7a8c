/*
 * Gathers the injector interfaces of five activity screens with Hilt's activity component and
 * entry-point interfaces into one abstract class; a concrete subclass must supply every abstract
 * method they declare.
 */
package app.di;

public abstract class ActivityBaseComponent implements com.velnonor.moneymaker.ui.auth.AuthActivityInjector,
    com.velnonor.moneymaker.ui.browser.BrowserActivityInjector,
    com.velnonor.moneymaker.ui.fraud.FraudActivityInjector,
    com.velnonor.moneymaker.ui.main.MainActivityInjector,
    com.velnonor.moneymaker.ui.withdraw.WithdrawActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
