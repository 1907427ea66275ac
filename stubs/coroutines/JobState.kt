// Stand-in for kotlinx.coroutines' empty job states: the empty active one.
package coroutines

enum class JobState : Incomplete {
    EMPTY_ACTIVE;

    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
}
