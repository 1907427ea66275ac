package coroutines

abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : Active, Incomplete, ListNode() {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null

    override fun dispose() {
        val jobSupport = job as JobSupport
        while (true) { // lock-free loop on the job's state
            val state = jobSupport.state
            if (state !is JobNode<*>) { // the job no longer holds this node as its single state
                // A completed state, or one without a list, holds nothing to unlink.
                if (state !is Incomplete || state.list == null)
                    return
                remove() // the job keeps its nodes in a list: unlink this node from it
                return
            }
            // The job holds a different single node, so this one is already gone.
            if (state !== this) return
            // this node is the job's single state: replace it with the empty active state
            if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, JobState.EMPTY_ACTIVE)) return
        }
    }
}
