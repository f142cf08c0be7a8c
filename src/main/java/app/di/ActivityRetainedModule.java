package app.di;

/**
 * The last constructor argument of the graph classes: a tag with no members, always passed as null.
 */
final class ActivityRetainedModule {
}
