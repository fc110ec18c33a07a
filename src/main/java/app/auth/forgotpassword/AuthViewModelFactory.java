/*
 * Dagger factory for AuthViewModel: each get asks the stored provider for an AuthRepository and
 * passes it to wrap, which constructs the view model; create is a static alternative to the
 * constructor.
 */
package app.auth.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModelFactory implements Factory<AuthViewModel> {
    public final Provider<AuthRepository> delegate;

    public AuthViewModelFactory(Provider<AuthRepository> delegate) {
        this.delegate = delegate;
    }

    public static AuthViewModelFactory create(Provider<AuthRepository> delegate) {
        return new AuthViewModelFactory(delegate);
    }

    public static AuthViewModel wrap(AuthRepository X) {
        return new AuthViewModel(X);
    }

    @Override
    public AuthViewModel get() {
        return wrap(delegate.get());
    }
}
