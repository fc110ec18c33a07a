package app.auth.forgotpassword;

import bk.c;

import pn.a_2;

public final class AuthViewModelFactory implements c<AuthViewModel> {
    public final a_2<AuthRepository> delegate;

    public AuthViewModelFactory(a_2<AuthRepository> delegate) {
        this.delegate = delegate;
    }

    public static AuthViewModelFactory create(a_2<AuthRepository> delegate) {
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
