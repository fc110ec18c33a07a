package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository;

import app.prefs.PrefsStore;

/**
 * Supplies an AlgoliaRepository from a client of type f1.c, a Gson instance, the application and a
 * PrefsStore. It needs no token or session source.
 */
public final class AlgoliaRepositoryFactory implements bk.c<AlgoliaRepository> {
    public final ServiceModule module;
    public final pn.a_2<f1.c> client;
    public final pn.a_2<Gson> gson;
    public final pn.a_2<Application> application;
    public final pn.a_2<PrefsStore> localStore;

    public AlgoliaRepositoryFactory(ServiceModule module, pn.a_2<f1.c> client, pn.a_2<Gson> gson, pn.a_2<Application> application, pn.a_2<PrefsStore> localStore) {
        this.module = module;
        this.client = client;
        this.gson = gson;
        this.application = application;
        this.localStore = localStore;
    }

    @Override
    public AlgoliaRepository get() {
        // The order here is client, gson, application, localStore, matching
        // createAlgoliaRepository.
        return provide(module, client.get(), gson.get(), application.get(), localStore.get());
    }

    public static AlgoliaRepositoryFactory create(ServiceModule module, pn.a_2<f1.c> client, pn.a_2<Gson> gson, pn.a_2<Application> application, pn.a_2<PrefsStore> localStore) {
        return new AlgoliaRepositoryFactory(module, client, gson, application, localStore);
    }

    /**
     * The result passes through bk.f.d.
     */
    public static AlgoliaRepository provide(ServiceModule module, f1.c client, Gson gson, Application application, PrefsStore localStore) {
        return bk.f.d(module.createAlgoliaRepository(client, gson, application, localStore));
    }
}
