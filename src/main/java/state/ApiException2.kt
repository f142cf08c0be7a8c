package state

import java.io.IOException

class ApiException2(message: String) : IOException(message) {
    /** The HTTP status carried in the message, as parseErrorCode reads it. */
    val code: Int get() = parseErrorCode()

    fun errorCode(): Int = parseErrorCode()

    fun parseErrorCode(): Int {
        val errorMessage = message.toString()
        val errorCodePattern = "Error Code: (\\d+)"
        val errorCodeRegex = errorCodePattern.toRegex()
        val matchResult = errorCodeRegex.find(errorMessage)
        // Returns -1 when no "Error Code: n" appears; a code beyond Int range throws.
        return matchResult?.groupValues?.get(1)?.toInt() ?: -1
    }
}
