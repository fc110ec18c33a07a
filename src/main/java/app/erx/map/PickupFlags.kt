package app.erx.map

// Whether the store pickup flow is on its first step.
object PickupFlags {
    /**
     * Process-wide; set back to true whenever isCleared becomes true.
     */
    var step1Enabled: Boolean = true
}
