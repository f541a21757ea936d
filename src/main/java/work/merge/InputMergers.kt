package work.merge

import androidx.work.InputMerger
import androidx.work.Logger

private val TAG: String = Logger.tagWithPrefix("InputMerger")

/**
 * Creates a [InputMerger] from the fully qualified `className`
 * reference to a type.
 */
fun createInputMerger(className: String): InputMerger? {
    var merger: InputMerger? = null
    // Any failure, such as a missing class, no no-argument constructor or a non-InputMerger type,
    // is logged and yields null.
    try {
        val clazz = Class.forName(className)
        val constructor = clazz.getDeclaredConstructor()
        merger = constructor.newInstance() as InputMerger
    } catch (e: Exception) {
        Logger.get().debug(TAG, "Trouble instantiating $className", e)
    }
    return merger
}
