// Stand-in for kotlinx.coroutines' DisposableHandle: a registration that can be removed.
package coroutines

interface Active {
    fun dispose()
}
