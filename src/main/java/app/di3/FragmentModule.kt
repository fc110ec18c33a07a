package app.di3

import androidx.fragment.app.Fragment
import lj.b_2

/**
 * Wraps the given fragment in a new b_2 on every call and keeps nothing.
 */
class FragmentModule {
    fun provideFragmentHelper(fragment: Fragment): b_2 {
        return b_2(fragment)
    }
}
