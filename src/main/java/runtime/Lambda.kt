package runtime

import java.io.Serializable

/**
 * Base class for lambdas with a fixed number of parameters.
 */
public abstract class Lambda<out R>(public override val arity: Int) : FunctionWithArity<R>, Serializable {

    /**
     * Rendering is delegated to the reflection factory rather than built here.
     */
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
