/*
 * Abstract base that AppComponent extends, joining ApplicationInjector with Hilt's
 * retained-builder and fragment context flag entry points.
 */
package app.di;

public abstract class ActivityRetainedBaseComponent implements ApplicationInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
