package app.connect.model

class ExpandableDeviceItem : g.e.a.c.a.b.b_2, g.e.a.c.a.b.a {

    override fun b(): Int {
        return 1
    }

    override fun c(): Int {
        return 0
    }

    override fun a(): List<*>? {
        return null
    }

    @JvmField
    var expanded: Boolean = false

    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
