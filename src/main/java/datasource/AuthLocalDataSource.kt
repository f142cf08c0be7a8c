package datasource

/**
 * Marker for the auth data source that AuthRepositoryImpl receives; it declares no members.
 */
interface AuthLocalDataSource
