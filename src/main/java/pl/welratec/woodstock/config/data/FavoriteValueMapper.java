package pl.welratec.woodstock.config.data;

/**
 * Extracts the boolean flag, dropping the id once the predicate has filtered on it.
 */
final class FavoriteValueMapper<T, R> implements io.b.d.f<T, R> {
    public static final FavoriteValueMapper instance = new FavoriteValueMapper();

    FavoriteValueMapper() {
    }

    @Override
    public Object a(Object o) {
        return isFavorite((FavoritesRepository.SingleFavoriteChange) o);
    }

    public final boolean isFavorite(FavoritesRepository.SingleFavoriteChange it) {
        return it.isFavorite();
    }
}
