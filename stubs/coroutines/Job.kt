// Stand-in for kotlinx.coroutines' Job: the type a job node belongs to.
package coroutines

interface Job
