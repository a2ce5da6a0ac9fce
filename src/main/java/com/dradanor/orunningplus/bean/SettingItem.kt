package com.dradanor.orunningplus.bean

/**
 * One row of a settings list: its icon, title, whether it is a switch row and the switch's state,
 * and what it runs: a tap's `() -> Unit`, a switch's `(Boolean) -> Unit`, or an action's name that
 * the list's host carries out ("FIND_DEVICE").
 */
class SettingItem private constructor(
    val function: Any?, val icon: Int, val title: String, val isSwitch: Boolean, var enable: Boolean
) {
    constructor(icon: Int, title: String, isSwitch: Boolean, function: () -> Unit) : this(function, icon, title, isSwitch, false)

    constructor(icon: Int, title: String, isSwitch: Boolean, action: String) : this(action, icon, title, isSwitch, false)

    constructor(icon: Int, title: String, isSwitch: Boolean, enable: Boolean, function: (Boolean) -> Unit) : this(function, icon, title, isSwitch, enable)
}
