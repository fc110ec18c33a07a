/*
 * Wraps module.createAlgoliaRepository as a Dagger Factory so the object graph can obtain an
 * AlgoliaRepository on demand. The constructor and create only store the module and four
 * Providers, and nothing is resolved until get runs. get then pulls one value from each Provider
 * in the order client, gson, application, localStore and hands them to the static provide, which
 * code already holding resolved instances can also call directly.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.google.gson.Gson;
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository;

import app.prefs.PrefsStore;

/**
 * Supplies an AlgoliaRepository from a client of type com.algolia.search.saas.Client, a Gson instance, the application and a
 * PrefsStore. It needs no token or session source.
 */
public final class AlgoliaRepositoryFactory implements Factory<AlgoliaRepository> {
    public final ServiceModule module;
    /**
     * This holds the Provider rather than the client itself, so each get call asks it again;
     * whether that gives back the same client depends on the Provider.
     */
    public final Provider<com.algolia.search.saas.Client> client;
    public final Provider<Gson> gson;
    public final Provider<Application> application;
    public final Provider<PrefsStore> localStore;

    public AlgoliaRepositoryFactory(ServiceModule module, Provider<com.algolia.search.saas.Client> client, Provider<Gson> gson, Provider<Application> application, Provider<PrefsStore> localStore) {
        this.module = module;
        this.client = client;
        this.gson = gson;
        this.application = application;
        this.localStore = localStore;
    }

    @Override
    public AlgoliaRepository get() {
        return provide(module, client.get(), gson.get(), application.get(), localStore.get());
    }

    public static AlgoliaRepositoryFactory create(ServiceModule module, Provider<com.algolia.search.saas.Client> client, Provider<Gson> gson, Provider<Application> application, Provider<PrefsStore> localStore) {
        return new AlgoliaRepositoryFactory(module, client, gson, application, localStore);
    }

    /**
     * The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static AlgoliaRepository provide(ServiceModule module, com.algolia.search.saas.Client client, Gson gson, Application application, PrefsStore localStore) {
        // checkNotNullFromProvides returns a non-null value unchanged and throws a
        // NullPointerException when the module method returned null, so callers never receive null
        // from this factory.
        return Preconditions.checkNotNullFromProvides(module.createAlgoliaRepository(client, gson, application, localStore));
    }
}
