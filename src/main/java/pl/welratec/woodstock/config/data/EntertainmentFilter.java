package pl.welratec.woodstock.config.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.welratec.woodstock.model2.EntertainmentPresentation;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import io.reactivex.functions.Function5;

/**
 * Combines the four entity lists with the favourite ids and keeps only matching presentations.
 */
final class EntertainmentFilter<T1, T2, T3, T4, T5, R> implements Function5 {
    public static final EntertainmentFilter instance = new EntertainmentFilter();

    EntertainmentFilter() {
    }

    @Override
    public Object apply(Object e, Object g, Object p, Object t, Object ids) {
        return filterByIds((List) e, (List) g, (List) p, (List) t, (List) ids);
    }

    public final List<EntertainmentPresentation> filterByIds(List<? extends Entertainment> e, List<? extends Genre> g, List<? extends Floor> p, List<? extends Tag> t, List<String> ids) {
        Collection<EntertainmentPresentation> arrayList;

        // Every presentation is built before filtering, so cost grows with the whole catalogue,
        // not with the number of favourites.
        List<EntertainmentPresentation> it = FavoritesRepository
                .access$getEntertainmentDomain$p(FavoritesRepository.INSTANCE)
                .getPresentations((List<Entertainment>) e, (List<Genre>) g, (List<Floor>) p, (List<Tag>) t);
        Iterable<EntertainmentPresentation> iterable = it;

        arrayList = new ArrayList();
        for (EntertainmentPresentation presentation : iterable) {
            // A linear contains on a list; duplicates in ids do not duplicate output.
            if (ids.contains(presentation.getId()))
                arrayList.add(presentation);
        }
        return (List<EntertainmentPresentation>) arrayList;
    }
}
