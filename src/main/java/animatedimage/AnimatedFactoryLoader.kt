/*
 * Builds an animated factory by reflection: it loads a class by name, finds the public constructor
 * whose parameter types match a fixed nine-entry list, and invokes it with the call's arguments in
 * the same order. Any throwable during lookup or construction is swallowed, and the caller gets
 * null instead of an exception.
 */
package animatedimage

import java.util.concurrent.ExecutorService

object AnimatedFactoryLoader {
    private var initialized: Boolean = false

    // Looks up the animated factory implementation by class name; any failure is ignored.
    @JvmStatic
    fun createAnimatedFactory(
        bitmapFactory: e3.b_2?,
        frameCache: h3.f_2?,
        executorSupplier: f3.r_2?,
        animatedCache: f3.d_2,
        configFlag: Boolean,
        extraConfigFlag: Boolean,
        configValue: Int,
        extraConfigValue: Int,
        executorService: ExecutorService?
    ): d3.a_2? {
        if (!initialized) {
            try {
                // Class.forName throws if the class is not on the classpath; the catch below turns
                // that into a null result.
                val cls = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // The Boolean and Int entries use javaPrimitiveType so they match primitive
                // boolean and int constructor parameters, which the boxed classes would not.
                val paramTypes =
                    arrayOf(
                        e3.b_2::class.java,
                        h3.f_2::class.java,
                        f3.r_2::class.java,
                        f3.d_2::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                        a2.d_2::class.java
                    )

                val foundConstructor =
                    cls.getConstructor(*paramTypes)

                val constructor = foundConstructor
                // Values must line up position by position with paramTypes; newInstance unboxes
                // the Boolean and Int values for the primitive parameters.
                val params: Array<Any?> =
                    arrayOf(
                        bitmapFactory,
                        frameCache,
                        executorSupplier,
                        animatedCache,
                    configFlag,
                    extraConfigFlag,
                    configValue,
                    extraConfigValue,
                        executorService
                    )

                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException and is also absorbed by the catch.
                return constructor.newInstance(*params) as d3.a_2
            } catch (ignore: Throwable) {
            }
        }

        return null
    }
}
