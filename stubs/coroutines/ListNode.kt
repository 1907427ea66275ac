// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode: a node of a doubly linked ring.
package coroutines

open class ListNode {
    private var next: ListNode = this
    private var prev: ListNode = this

    /**
     * Unlinks without atomics, unlike kotlinx.coroutines, whose removal is lock-free.
     */
    fun remove() {
        prev.next = next
        next.prev = prev
        next = this
        prev = this
    }
}
