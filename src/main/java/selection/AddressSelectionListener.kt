package selection

/**
 * A screen that holds a saved addresses list and hears about the rows picked in it.
 */
interface AddressSelectionListener
