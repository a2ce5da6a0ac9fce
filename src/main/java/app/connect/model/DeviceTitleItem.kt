package app.connect.model

class DeviceTitleItem : g.e.a.c.a.b.b_2 {
    /**
     * Returns 1 where ExpandableDeviceItem returns 0.
     */
    override fun c(): Int = 1
}
