/*
 * Joins the latest entertainment, genre, floor and tag lists with a list of favourite ids and
 * returns presentations for the favourites only. Its single instance is the combiner in
 * FavoritesRepository's combineLatest stream, which calls apply with the five newest lists.
 */
package pl.welratec.woodstock.config.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import io.reactivex.functions.Function5;

final class EntertainmentFilter<T1, T2, T3, T4, T5, R> implements Function5 {
    public static final EntertainmentFilter instance = new EntertainmentFilter();

    EntertainmentFilter() {
    }

    /**
     * Raw Function5 entry point: each argument is cast to List unchecked, so the five lists must
     * arrive in exactly this order.
     */
    @Override
    public Object apply(Object entertainments, Object genres, Object places, Object tags, Object ids) {
        return filterByIds((List) entertainments, (List) genres, (List) places, (List) tags, (List) ids);
    }

    public final List<EntertainmentPresentation> filterByIds(List<? extends Entertainment> entertainments, List<? extends Genre> genres, List<? extends Floor> places, List<? extends Tag> tags, List<String> ids) {
        Collection<EntertainmentPresentation> favourites;

        List<EntertainmentPresentation> presentations = FavoritesRepository
                .getEntertainmentMapper(FavoritesRepository.INSTANCE)
                .getPresentations((List<Entertainment>) entertainments, (List<Genre>) genres, (List<Floor>) places, (List<Tag>) tags);

        favourites = new ArrayList();
        // The output keeps the mapper's order, not the order of ids. A duplicate id adds nothing
        // extra, and an empty ids list gives an empty result.
        for (EntertainmentPresentation presentation : presentations) {
            if (ids.contains(presentation.getId()))
                favourites.add(presentation);
        }
        return (List<EntertainmentPresentation>) favourites;
    }
}
