package events

/**
 * The app's hand-off point for events (see Event and EventListener). The membership screen is
 * given one when it is injected.
 */
class EventBridge
