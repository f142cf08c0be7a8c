/*
 * Adds a suppressed throwable with Throwable.addSuppressed when the SDK level is KitKat or higher,
 * or unknown, and otherwise hands it to the base strategy.
 */
package throwable

import android.os.Build
import suppression.BaseSuppressedStrategy

open class SuppressedAddingStrategy : BaseSuppressedStrategy() {

    // Read through reflection; a missing or non-positive value counts as unknown
    object SdkVersionHelper {
        val sdkVersion: Int? = runCatching {
            // A failed lookup and a value that is not an Int both end as null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    override fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        val version = SdkVersionHelper.sdkVersion
        // A null version takes the addSuppressed path, the same as level 19 and above.
        if (version == null || version >= Build.VERSION_CODES.KITKAT) {
            exception.addSuppressed(suppressed)
        } else {
            super.addSuppressed(exception, suppressed)
        }
    }
}
