package app.event

class MessageEvent {
    var messageType: Any? = null
    var message: Any? = null
    var data: Any? = null

    /**
     * The data field stays null with this constructor and the single-argument one.
     */
    constructor(messageType: Any, message: Any) {
        this.messageType = messageType
        this.message = message
    }

    constructor(messageType: Any) {
        this.messageType = messageType
    }

    /**
     * Argument order is message first here but messageType first in the two-argument constructor.
     */
    constructor(message: Any?, messageType: Any?, data: Any?) {
        this.message = message
        this.messageType = messageType
        this.data = data
    }

    override fun toString(): String = "MessageEvent(message=$message, messageType=$messageType, data=$data)"
}
