package com.dradanor.orunningplus.bean

/** A phone notification to forward to the watch: the posting app's package, its title and its text. */
class NotificationDate(
    var pkg: String? = null,
    var contentTitle: String? = null,
    var contentText: String? = null
) {
    override fun toString(): String = "NotificationDate(pkg=$pkg, contentTitle=$contentTitle, contentText=$contentText)"
}
