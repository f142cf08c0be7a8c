/*
 * Joins the injector interfaces of five fragment screens with Hilt's fragment component and
 * view-model entry point into one abstract base for a concrete fragment component.
 */
package app.di;

public abstract class FragmentBaseComponent implements app.dialog.ReferralFragmentInjector,
    com.velnonor.moneymaker.ui.cross.CrossFragmentInjector,
    app.dashboard.DashboardFragmentInjector,
    com.velnonor.moneymaker.ui.earn.EarnFragmentInjector,
    com.velnonor.moneymaker.ui.timeline.TimelineFragmentInjector,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
