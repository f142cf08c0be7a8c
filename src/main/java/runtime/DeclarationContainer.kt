package runtime

/**
 * A container of declarations that belongs to one Java class.
 */
interface DeclarationContainer {
    val jClass: Class<*>
}
