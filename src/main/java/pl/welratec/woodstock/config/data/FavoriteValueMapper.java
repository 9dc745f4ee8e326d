/*
 * Reduces a SingleFavoriteChange to its favourite flag, the last step of hasItem once changes for
 * other entertainments have been filtered out.
 */
package pl.welratec.woodstock.config.data;

import io.reactivex.functions.Function;

final class FavoriteValueMapper<T, R> implements Function<T, R> {
    public static final FavoriteValueMapper instance = new FavoriteValueMapper();

    FavoriteValueMapper() {
    }

    @Override
    public Object apply(Object o) {
        return isFavorite((FavoritesRepository.SingleFavoriteChange) o);
    }

    public final boolean isFavorite(FavoritesRepository.SingleFavoriteChange change) {
        return change.isFavorite();
    }
}
