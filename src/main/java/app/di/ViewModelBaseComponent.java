package app.di;

/**
 * ViewModelComponent extends this and must implement every method of these interfaces.
 */
public abstract class ViewModelBaseComponent implements dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
