package com.velnonor.moneymaker.common

class Encrypt {
    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    external fun getMessage(task: String, version: Long): String
    /**
     * Each external call fails at runtime unless the loaded library provides a matching symbol.
     */
    val secret: Array<String> external get
    val transformation: Array<String> external get

    companion object {
        // Loads the 'native-lib' library when this class is first used.
        init {
            System.loadLibrary("native-lib")
        }
    }
}
