/*
 * Lets through only the changes for the entertainment id given at construction.
 * Intrinsics.areEqual makes the comparison null-safe, so two null ids also match.
 */
package pl.welratec.woodstock.config.data;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class SingleFavoritePredicate<T> implements Predicate<FavoritesRepository.SingleFavoriteChange> {
    final String entertainmentId;

    SingleFavoritePredicate(String entertainmentId) {
        this.entertainmentId = entertainmentId;
    }

    @Override
    public final boolean test(FavoritesRepository.SingleFavoriteChange change) {
        return Intrinsics.areEqual(change.getEntertainmentId(), this.entertainmentId);
    }
}
