// Stand-in for kotlinx.coroutines' Incomplete: a job state that has not completed.
package coroutines

interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}
