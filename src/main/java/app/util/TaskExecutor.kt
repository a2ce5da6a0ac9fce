/*
 * Runs Runnables on thread pools kept per tag, creating a tag's pool on its first use and reusing
 * it afterwards. Pools are never removed from the map.
 */
package app.util

import java.util.HashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskExecutor {
    private val executors = HashMap<String, ThreadPoolExecutor>()
    private val cpuCount = Runtime.getRuntime().availableProcessors()
    private val corePoolSize = cpuCount + 1
    /**
     * With 4 CPUs: core 5 threads, max 13.
     */
    private val maxPoolSize = 3 * cpuCount + 1
    private const val keepAliveSeconds = 3L
    /**
     * Once core threads are busy, tasks queue until 128 are waiting, then extra threads start up
     * to maxPoolSize, after which DiscardRejectedHandler receives the task.
     */
    private const val queueCapacity = 128

    /**
     * Synchronized so two callers with a new tag cannot both create a pool and lose one.
     */
    @Synchronized
    fun executeTagged(tag: String, runnable: Runnable) {
        var executor = executors[tag]
        if (executor == null) {
            executor = ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                ArrayBlockingQueue(queueCapacity),
                Executors.defaultThreadFactory(),
                DiscardRejectedHandler.INSTANCE
            )
            // Core threads also exit after 3 idle seconds, so an unused tag's pool holds no
            // threads.
            executor.allowCoreThreadTimeOut(true)
            executors[tag] = executor
        }
        executor.execute(runnable)
    }
}
