package runtime

/**
 * A function with a fixed number of parameters.
 */
interface FunctionWithArity<out R> : Function<R> {
    /**
     * The number of declared parameters in this function.
     */
    val arity: Int
}
