package app.protocol.model

/** One phone contact as CommandManager.buildContactPacket sends it: its [index] of [total], group [letter] and [position] in the group. */
class ContactPacket {
    @JvmField
    var total = 0
    @JvmField
    var index = 0
    @JvmField
    var name: String? = null
    @JvmField
    var number: String? = null
    @JvmField
    var letter: String? = null
    @JvmField
    var position = 0
}
