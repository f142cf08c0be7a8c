package runtime

/**
 * Holds the factory that renders lambdas as text.
 */
internal object Reflection {
    @JvmField
    val factory = ReflectionFactory()
}

/**
 * Renders a lambda as the function type it implements, without the kotlin.jvm.functions. prefix.
 */
internal class ReflectionFactory {
    fun renderLambdaToString(lambda: FunctionWithArity<*>): String =
        lambda.javaClass.genericInterfaces[0].toString().removePrefix("kotlin.jvm.functions.")
}
