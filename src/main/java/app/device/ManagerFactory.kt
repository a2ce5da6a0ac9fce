package app.device

/**
 * Creates the {@link DeviceManager} instance.
 */
object ManagerFactory : () -> Any {
    /**
     * Unlike the two suppliers, every call builds a new DeviceManager.
     */
    override fun invoke(): Any = DeviceManager()
}
