package pl.welratec.woodstock.config.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.welratec.woodstock.model.EntertainmentDate;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

/**
 * Reduces all dates to the entertainment ids of favourite ones, in list order.
 */
final class FavoriteIdsExtractor<T, R> implements Function {
    public static final FavoriteIdsExtractor instance = new FavoriteIdsExtractor();

    FavoriteIdsExtractor() {
    }

    @Override
    public Object apply(Object o) {
        return favoriteIds((List) o);
    }

    public final List<String> favoriteIds(List<EntertainmentDate> dates) {
        Iterable<EntertainmentDate> iterable = dates;
        Collection<EntertainmentDate> arrayList = new ArrayList();
        for (EntertainmentDate e : iterable) {

            if (e.isFavourite())
                arrayList.add(e);
        }

        Iterable<EntertainmentDate> iterable2 = (List<EntertainmentDate>) arrayList;

        // The ten is only an initial capacity hint used when the size is unknown.
        Collection<String> arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (EntertainmentDate e : iterable2) {
            // An entertainment with several favourite dates appears once per such date.
            arrayList2.add(e.getEntertainmentId());
        }
        return (List<String>) arrayList2;
    }
}
