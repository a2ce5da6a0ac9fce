package app.device

import kotlin.jvm.internal.Lambda

// A single Kotlin function to create a new instance.
object InstanceFactory : Lambda<ClassicBtConnector>(0), Function0<ClassicBtConnector> {
  /**
   * Every call returns a new connector. The shared one comes from ClassicBtConnector.getInstance.
   */
  override fun invoke(): ClassicBtConnector {
    return ClassicBtConnector()
  }
}
