package app.di;

/**
 * Abstract with no body; any concrete subclass must implement all methods of these interfaces.
 */
public abstract class ServiceBaseComponent implements r8.a_2,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, x8.a_2 {
}
