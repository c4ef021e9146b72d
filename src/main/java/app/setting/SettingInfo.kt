package app.setting

/**
 * A settings row: the action id, its icon and texts.
 */
class SettingInfo(val id: Int, val icon: Int, val title: String, val subtitle: String)
