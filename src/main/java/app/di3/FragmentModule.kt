package app.di3

import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Wraps the given fragment in a new RxPermissions on every call and keeps nothing.
 */
class FragmentModule {
    fun provideFragmentHelper(fragment: Fragment): RxPermissions {
        return RxPermissions(fragment)
    }
}
