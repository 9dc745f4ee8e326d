/*
 * Turns each emitted list of entertainments into presentation rows in three passes. It builds one
 * helper per session, copying the entertainment's id, place and genre ids together with that
 * session's start date. When favouritesOnly is set it drops sessions the user has not marked as
 * favourite, and finally it keeps only the place and genre ids. An entertainment with no sessions
 * yields no rows, and one with three sessions yields three rows with the same place and genres.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import io.reactivex.functions.Function;
import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.EntertainmentGenre;
import pl.welratec.woodstock.model.Session;
import pl.welratec.woodstock.deeplevel.genrefilter.model.EntertainmentPresentation;

final class EntertainmentToPresentationMapper<T, R> implements Function {

    final boolean favouritesOnly;
    /**
     * Keys are strings of the form entityId:startDate, and the lookup casts values to
     * EntertainmentDate.
     */
    final Map entertainmentUserData;

    EntertainmentToPresentationMapper(boolean favouritesOnly, Map entertainmentUserData) {
        this.favouritesOnly = favouritesOnly;
        this.entertainmentUserData = entertainmentUserData;
    }

    /**
     * Entry point for Flowable.map; the item is cast to List, so an emission that is not a list
     * throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return toPresentations((List) o);
    }

    public final List<EntertainmentPresentation> toPresentations(List<Entertainment> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // one helper per session of every entertainment
        List<EntertainmentPresentationHelper> helpers = new ArrayList<>();
        for (Entertainment entertainment : it) {
            Intrinsics.checkExpressionValueIsNotNull(entertainment, "entertainment");
            OrderedRealmCollection<Session> sessions = entertainment.getSessions();
            Intrinsics.checkExpressionValueIsNotNull(sessions, "entertainment.sessions");
            List<EntertainmentPresentationHelper> sessionHelpers =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessions, 10));
            for (Session session : sessions) {
                String id = entertainment.getId();
                Intrinsics.checkExpressionValueIsNotNull(id, "entertainment.id");
                String startDate = session.getStartDate();
                Intrinsics.checkExpressionValueIsNotNull(startDate, "session.getStartDate()");
                String place = entertainment.getPlace();
                Intrinsics.checkExpressionValueIsNotNull(place, "entertainment.place");
                OrderedRealmCollection<EntertainmentGenre> genres = entertainment.getEntertainmentHasGenre();
                Intrinsics.checkExpressionValueIsNotNull(genres, "entertainment.entertainmentHasGenre");
                // Genre ids are collected again for every session, so each session of one
                // entertainment gets its own equal list.
                List<String> genreIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genres, 10));
                for (EntertainmentGenre genre : genres) {
                    Intrinsics.checkExpressionValueIsNotNull(genre, "it");
                    genreIds.add(genre.getGenreId());
                }

                sessionHelpers.add(new EntertainmentPresentationHelper(id, startDate, place,
                        genreIds));
            }
            CollectionsKt.addAll(helpers, sessionHelpers);
        }

        List<EntertainmentPresentationHelper> filtered = new ArrayList<>();
        for (EntertainmentPresentationHelper helper : helpers) {
            boolean matches = true;
            // Without favouritesOnly, every session passes.
            if (this.favouritesOnly) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                Object[] keyParts = {helper.getEntityId(), helper.getStartDate()};
                // For example, entity id e1 with start date s gives the key e1:s.
                String key = String.format("%s:%s", Arrays.copyOf(keyParts, keyParts.length));
                Intrinsics.checkExpressionValueIsNotNull(key, "java.lang.String.format(format, *args)");
                EntertainmentDate userData = (EntertainmentDate) this.entertainmentUserData.get(key);
                // A session with no user data entry counts as not a favourite and is dropped.
                matches = userData != null ? userData.isFavourite() : false;
            }
            if (matches) {
                filtered.add(helper);
            }
        }

        // Only place and genre ids survive, so the entity id and start date are lost, and two
        // sessions of one entertainment give rows with equal content.
        List<EntertainmentPresentation> presentations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (EntertainmentPresentationHelper helper : filtered) {
            EntertainmentPresentation presentation = new EntertainmentPresentation(helper.getPlaceId(),
                    helper.getGenreIds());

            presentations.add(presentation);
        }
        return presentations;
    }

}
