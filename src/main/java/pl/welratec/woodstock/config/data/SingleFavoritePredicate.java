package pl.welratec.woodstock.config.data;

/**
 * Passes only changes for this id; comparison is null-safe equality.
 */
final class SingleFavoritePredicate<T> implements io.b.d.j<FavoritesRepository.SingleFavoriteChange> {
    final String entertainmentId;

    SingleFavoritePredicate(String str) {
        this.entertainmentId = str;
    }

    @Override
    public final boolean a(FavoritesRepository.SingleFavoriteChange it) {
        return c.e.b.j.a((Object) it.getEntertainmentId(), (Object) this.entertainmentId);
    }
}
