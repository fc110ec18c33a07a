/*
 * Steps BasicParamsDevice walks through per notification, ending in DATA or FACTORY_RESET.
 */
package app.ble.device;

public enum WriteState {
    START,
    BASIC_PARAMETERS_WRITTEN,
    TIME_WRITTEN,
    INTERVAL_ONE_RESET,
    INTERVAL_TWO_RESET,
    INTERVAL_THREE_RESET,
    INTERVAL_WRITTEN,
    DATA,
    FACTORY_RESET
}
