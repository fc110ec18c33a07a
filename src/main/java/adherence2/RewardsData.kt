/*
 * Holds one reward row's optional image and its title text.
 */
package adherence2

import android.graphics.drawable.Drawable

data class RewardsData(val image: Drawable?, val title: String)
