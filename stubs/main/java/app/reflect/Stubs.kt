// Stand-ins for the kotlin.jvm.internal reflection helpers that app/reflect/CallableReference.java and
// JavaClassReflection.java name in their own package: DeclarationContainer = ClassBasedDeclarationContainer,
// ReflectionHelper.createClass = Reflection.getOrCreateKotlinClass (without kotlin-reflect: the class alone).
// Only the members they use.
package app.reflect

interface DeclarationContainer {
    fun getJClass(): Class<*>
}

object ReflectionHelper {
    @JvmStatic
    fun createClass(cls: Class<*>): DeclarationContainer = object : DeclarationContainer {
        override fun getJClass(): Class<*> = cls
    }
}
