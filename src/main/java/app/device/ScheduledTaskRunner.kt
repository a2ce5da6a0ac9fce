package app.device

import java.util.TimerTask

// Timer task that runs the manager's scheduled task.
class ScheduledTaskRunner(private val manager: WatchSyncManager) : TimerTask() {
  /**
   * Runs on the Timer's thread, not the thread that scheduled it.
   */
  override fun run() = manager.runScheduledTask()
}
