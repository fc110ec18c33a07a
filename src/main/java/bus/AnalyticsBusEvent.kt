package bus

/**
 * Posted on LiveBus for an analytics action that the open screen handles.
 */
class AnalyticsBusEvent
