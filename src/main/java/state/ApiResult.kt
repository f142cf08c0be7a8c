package state

sealed class ApiResult<out R> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val exception: Exception, val code: Int) : ApiResult<Nothing>()

    object LoadingResult : ApiResult<Nothing>()

    /**
     * The when is exhaustive over the sealed subclasses; a new subclass needs a branch.
     */
    override fun toString(): String {

        return when (this) {

            is Success<*> -> "Success[data=$data]"

            is Error -> "Error[code=$code exception=$exception]"

            is LoadingResult -> "Loading"

        }

    }

}
