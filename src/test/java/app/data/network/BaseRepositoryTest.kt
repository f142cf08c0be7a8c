package app.data.network

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import state.ApiException2

class BaseRepositoryTest {
    private fun failure(status: Int, body: String): ApiException2 = try {
        runBlocking {
            BaseRepository().apiCall<Unit> {
                throw HttpException(Response.error<Unit>(status, ResponseBody.create(MediaType.parse("application/json"), body)))
            }
        }
        throw AssertionError("no exception")
    } catch (e: ApiException2) {
        e
    }

    @Test
    fun serverErrorsCarryTheDisplayMessageAndTheStatus() {
        val error = failure(404, """{"display_message": ["No campaign left.", "Try later."]}""")
        assertEquals("No campaign left.\nTry later.\nError Code: 404", error.message)
        assertEquals(404, error.code)
        assertEquals("Response.error()\nError Code: 500", failure(500, "oops").message)
    }
}
