package state

import org.junit.Assert.assertEquals
import org.junit.Test

class ApiException2Test {
    @Test
    fun readsTheErrorCodeFromItsMessage() {
        assertEquals(404, ApiException2("Request failed, Error Code: 404").parseErrorCode())
        assertEquals(-1, ApiException2("Request failed").parseErrorCode())
    }
}
