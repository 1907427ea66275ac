// Stand-in for kotlinx.coroutines' scheduled task: a runnable unit of work.
package coroutines

interface Task<out T> : Runnable
