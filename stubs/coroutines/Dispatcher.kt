// Stand-in for kotlinx.coroutines' CoroutineDispatcher: the base an event loop extends.
package coroutines

/**
 * Declares no dispatch method, unlike kotlinx.coroutines, where subclasses must implement it.
 */
abstract class Dispatcher
