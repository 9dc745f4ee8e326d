/*
 * Initial source for hasItem: on each subscription it reads the stored flag for one entertainment
 * on the subscribing thread. It then emits that flag as a SingleFavoriteChange and completes,
 * which lets startWith move on to live changes.
 */
package pl.welratec.woodstock.config.data;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

final class SingleFavoriteOnSubscribe<T> implements ObservableSource<FavoritesRepository.SingleFavoriteChange> {
    final String entertainmentId;

    SingleFavoriteOnSubscribe(String entertainmentId) {
        this.entertainmentId = entertainmentId;
    }

    @Override
    public final void subscribe(Observer<? super FavoritesRepository.SingleFavoriteChange> observer) {
        FavoritesRepository.getExecutor(FavoritesRepository.INSTANCE);
        boolean isFavorite = FavoritesRepository.isFavorite(FavoritesRepository.INSTANCE, this.entertainmentId);
        observer.onNext(new FavoritesRepository.SingleFavoriteChange(this.entertainmentId, isFavorite));
        observer.onComplete();
    }
}
