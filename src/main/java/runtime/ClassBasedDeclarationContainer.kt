/*
 * Wraps a Java class as a declaration container whose identity is the class alone. Equality and
 * hashing use only jClass, and moduleName is neither stored nor compared.
 */
package runtime

class ClassBasedDeclarationContainer(override val jClass: Class<*>, moduleName: String)
    : DeclarationContainer {

    override fun equals(other: Any?): Boolean =
        other is ClassBasedDeclarationContainer && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
