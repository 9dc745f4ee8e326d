/*
 * Used by switchMap in getItems: each refresh signal, whose value is ignored, maps to the shared
 * favourites stream, so the previous subscription is dropped and a fresh one starts.
 */
package pl.welratec.woodstock.config.data;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;

final class FavoritesReloader<T, R> implements Function {
    public static final FavoritesReloader instance = new FavoritesReloader();

    FavoritesReloader() {
    }

    public final Observable<List<EntertainmentPresentation>> getFavorites(FavoritesRepository.FavoritesRefresh refresh) {
        return FavoritesRepository.getFavoritesObservable(FavoritesRepository.INSTANCE);
    }

    @Override
    public Object apply(Object o) {
        return getFavorites((FavoritesRepository.FavoritesRefresh) o);
    }
}
