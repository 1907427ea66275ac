// Stand-in for kotlinx.coroutines' NodeList: the head of a job's list of nodes.
package coroutines

class NodeList : ListNode()
