package pl.welratec.woodstock.config.data;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes only changes for this id; comparison is null-safe equality.
 */
final class SingleFavoritePredicate<T> implements Predicate<FavoritesRepository.SingleFavoriteChange> {
    final String entertainmentId;

    SingleFavoritePredicate(String str) {
        this.entertainmentId = str;
    }

    @Override
    public final boolean test(FavoritesRepository.SingleFavoriteChange it) {
        return Intrinsics.areEqual((Object) it.getEntertainmentId(), (Object) this.entertainmentId);
    }
}
