package app.di;

/**
 * ViewModelComponent extends this and must implement every method of both interfaces.
 */
public abstract class ViewModelBaseComponent implements u8.c_2.b_2, x8.a_2 {
}
