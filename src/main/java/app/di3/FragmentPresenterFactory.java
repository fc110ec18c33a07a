/*
 * Supplies RxPermissions for a Fragment. get() resolves the Fragment and calls provide, which
 * passes it to the module and turns a null result into an exception.
 */
package app.di3;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies RxPermissions by handing the injected Fragment to FragmentModule.provideFragmentHelper.
 */
public final class FragmentPresenterFactory implements Factory<RxPermissions> {
    public final FragmentModule module;

    /**
     * Read once per get(); the Fragment it yields is the only input to the module method.
     */
    public final Provider<Fragment> fragmentProvider;

    public FragmentPresenterFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentPresenterFactory create(FragmentModule module,
        Provider<Fragment> fragmentProvider) {
        return new FragmentPresenterFactory(module, fragmentProvider);
    }

    public static RxPermissions provide(FragmentModule module, Fragment fragment) {
        // Throws NullPointerException if provideFragmentHelper returns null, instead of passing
        // the null on.
        return Preconditions.checkNotNullFromProvides(module.provideFragmentHelper(fragment));
    }

    @Override
    public RxPermissions get() {
        return provide(module, fragmentProvider.get());
    }
}
