/*
 * Turns the full EntertainmentDate list into the entertainment ids of the dates marked favourite,
 * and feeds that id list to EntertainmentFilter in the favourites stream.
 */
package pl.welratec.woodstock.config.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.welratec.woodstock.model.EntertainmentDate;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class FavoriteIdsExtractor<T, R> implements Function {
    public static final FavoriteIdsExtractor instance = new FavoriteIdsExtractor();

    FavoriteIdsExtractor() {
    }

    @Override
    public Object apply(Object o) {
        return favoriteIds((List) o);
    }

    public final List<String> favoriteIds(List<EntertainmentDate> dates) {
        Collection<EntertainmentDate> favouriteDates = new ArrayList();
        for (EntertainmentDate date : dates) {

            if (date.isFavourite())
                favouriteDates.add(date);
        }

        // The capacity equals the number of favourite dates. An entertainment favourited on two
        // dates appears twice, which EntertainmentFilter's contains check tolerates.
        Collection<String> ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(favouriteDates, 10));
        for (EntertainmentDate date : favouriteDates) {
            ids.add(date.getEntertainmentId());
        }
        return (List<String>) ids;
    }
}
