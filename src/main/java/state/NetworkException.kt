package state

import java.io.IOException

/**
 * Thrown when the device is offline. An IOException, so OkHttp passes it out of an interceptor;
 * callers map it to code -1.
 */
class NetworkException(message: String) : IOException(message)
