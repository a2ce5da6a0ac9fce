package app.protocol.codec

import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/** What ThreadPoolManager's pools do with a task past their queue and threads: log it and run it on the calling thread. */
class RejectedPolicy : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        DebugLog.warn("thread pool full, running on the caller: $r")
        if (!executor.isShutdown) r.run()
    }

    companion object {
        @JvmField
        val INSTANCE = RejectedPolicy()
    }
}
