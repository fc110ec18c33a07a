package app.banner

/**
 * Mutable source labels that trackClick places into its slot and card strings.
 */
object TrackingSources {
    var sliderSource: String = "Slider7"
    var categoriesSource: String = "Categories"
}
