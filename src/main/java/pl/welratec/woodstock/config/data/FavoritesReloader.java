package pl.welratec.woodstock.config.data;

import io.b.g_2;

import java.util.List;

import pl.welratec.woodstock.model2.EntertainmentPresentation;

/**
 * Maps each refresh signal to the shared favourites stream; every signal yields that same stream
 * object.
 */
final class FavoritesReloader<T, R> implements io.b.d.f {
    public static final FavoritesReloader instance = new FavoritesReloader();

    FavoritesReloader() {
    }

    public final g_2<List<EntertainmentPresentation>> getFavorites(FavoritesRepository.FavoritesRefresh it) {
        return FavoritesRepository.access$getFavoritesFlowable$p(FavoritesRepository.INSTANCE);
    }

    @Override
    public Object a(Object o) {
        return getFavorites((FavoritesRepository.FavoritesRefresh) o);
    }
}
