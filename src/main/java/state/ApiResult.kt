/*
 * Models an API call's outcome: a success holding data, or a failure holding the exception and a
 * numeric code.
 */
package state

sealed class ApiResult<out R> {

    data class SignInSuccess<out T>(val data: T) : ApiResult<T>()

    data class Failure(val exception: Exception, val code: Int) : ApiResult<Nothing>() {

        val error: Exception get() = exception
    }

    override fun toString(): String {

        return when (this) {

            is SignInSuccess<*> -> "Success[data=$data]"

            is Failure -> "Error[code=$code exception=$exception]"

        }

    }

}
