package app.connect.model

/**
 * Empty class; DeviceSelectListener casts adapter items to it.
 */
class DeviceDetailData
