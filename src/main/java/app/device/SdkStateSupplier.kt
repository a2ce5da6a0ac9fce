package app.device

import app.protocol.command.CommandManager

/**
 * Supplies the {@link CommandManager} singleton.
 */
object SdkStateSupplier : () -> Any {
    /**
     * Each call returns whatever CommandManager.getInstance() gives; nothing new is built here.
     */
    override fun invoke(): Any = CommandManager.getInstance()
}
