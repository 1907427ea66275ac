// Stand-in for kotlinx.coroutines' JobSupport: a job whose state is swapped atomically.
package coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class JobSupport : Job {
    @Volatile
    @JvmField
    var state: Any? = JobState.EMPTY_ACTIVE

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
    }
}
