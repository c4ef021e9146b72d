package app.model

/**
 * The server's status: how many feeds there are, how many listen to them, and how many feeds
 * carry an alert.
 */
class AlertInfo(val feeds: Int, val listeners: Int, val count: Int)
