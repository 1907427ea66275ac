// Stand-in for kotlinx.coroutines' internal ArrayQueue: a first-in, first-out queue.
package coroutines.internal

class ArrayQueue<T : Any> {
    private val elements = ArrayDeque<T>()

    fun addLast(element: T) = elements.addLast(element)

    fun removeFirstOrNull(): T? = elements.removeFirstOrNull()
}
