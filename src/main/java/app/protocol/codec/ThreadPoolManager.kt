/*
 * Keeps one ThreadPoolExecutor per string tag, created on first use and reused afterwards. Every
 * pool shares the same CPU-based sizing, a 128-slot bounded queue, and RejectedPolicy.INSTANCE for
 * overflow. Because the constructor is private, Pools.worker holds the instance.
 */
package app.protocol.codec

import java.util.HashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager private constructor() {
    /**
     * 线程池通道
     */
    val executors = HashMap<String, ThreadPoolExecutor>()
    /**
     * 核心线程池大小
     */
    private val corePoolSize: Int
    /**
     * 最大线程池大小
     */
    private val maxPoolSize: Int
    /**
     * 线程池维护线程所允许的空闲时间（秒）
     */
    private val keepAliveTime = 3L
    /**
     * 线程池所使用的缓冲队列大小
     */
    private val workQueueSize = 128
    private val cpuNum = Runtime.getRuntime().availableProcessors()

    /**
     * 在该方法中的业务支持多线程并发！
     *
     * @param tag 通道是用来区分
     */
    fun execute(tag: String, r: Runnable) {
        // Locking the map stops two first calls with the same tag from creating two pools; the
        // task itself is submitted outside the lock.
        val pool: ThreadPoolExecutor = synchronized(executors) {
            var executor = executors[tag]
            if (executor == null) {
                executor = ThreadPoolExecutor(corePoolSize, maxPoolSize,
                    keepAliveTime, TimeUnit.SECONDS, ArrayBlockingQueue(workQueueSize),
                    Executors.defaultThreadFactory(), RejectedPolicy.INSTANCE)
                // Core threads also exit after 3 idle seconds, so a quiet tag's pool holds no
                // threads.
                executor.allowCoreThreadTimeOut(true)
                executors[tag] = executor
            }
            executor
        }
        pool.execute(r)
    }

    object Pools {
        @JvmField
        val worker = ThreadPoolManager()
    }

    init {
        // With 4 CPUs, the core size is 5 and the maximum is 13; threads beyond the core start
        // only after the 128-slot queue is full.
        corePoolSize = cpuNum + 1
        maxPoolSize = cpuNum * 3 + 1
    }
}
