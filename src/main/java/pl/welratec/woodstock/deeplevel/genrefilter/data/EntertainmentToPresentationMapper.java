package pl.welratec.woodstock.deeplevel.genrefilter.data;

import c.a.g;
import c.e.b.j;
import c.e.b.q;

import io.b.d.f;
import io.realm.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.EntertainmentGenre;
import pl.welratec.woodstock.model.Session;
import pl.welratec.woodstock.deeplevel.genrefilter.model.EntertainmentPresentation;

/**
 * Turns entertainments into one presentation per session, optionally keeping only sessions marked
 * favourite in the user data.
 */
final class EntertainmentToPresentationMapper<T, R> implements f {

    final boolean favouritesOnly;
    final Map entertainmentUserData;

    EntertainmentToPresentationMapper(boolean favouritesOnly, Map entertainmentUserData) {
        this.favouritesOnly = favouritesOnly;
        this.entertainmentUserData = entertainmentUserData;
    }

    @Override
    public Object a(Object o) {
        return toPresentations((List) o);
    }

    public final List<EntertainmentPresentation> toPresentations(List<Entertainment> it) {
        j.b(it, "it");
        // one helper per session of every entertainment
        List<EntertainmentPresentationHelper> helpers = new ArrayList<>();
        for (Entertainment entertainment : it) {
            j.a(entertainment, "entertainment");
            // An entertainment with no sessions yields no presentations.
            z<Session> sessions = entertainment.getSessions();
            j.a(sessions, "entertainment.sessions");
            List<EntertainmentPresentationHelper> sessionHelpers =
                    new ArrayList<>(g.a(sessions, 10));
            for (Session session : sessions) {
                String id = entertainment.getId();
                j.a(id, "entertainment.id");
                String startDate = session.getStartDate();
                j.a(startDate, "session.getStartDate()");
                String place = entertainment.getPlace();
                j.a(place, "entertainment.place");
                z<EntertainmentGenre> genres = entertainment.getEntertainmentHasGenre();
                j.a(genres, "entertainment.entertainmentHasGenre");
                // The genre list is rebuilt for every session, so each helper owns its own list.
                List<String> genreIds = new ArrayList<>(g.a(genres, 10));
                for (EntertainmentGenre genre : genres) {
                    j.a(genre, "it");
                    genreIds.add(genre.getGenreId());
                }

                sessionHelpers.add(new EntertainmentPresentationHelper(id, startDate, place,
                        genreIds));
            }
            // Appends this entertainment's session helpers to the running list.
            g.a(helpers, sessionHelpers);
        }

        List<EntertainmentPresentationHelper> filtered = new ArrayList<>();
        for (EntertainmentPresentationHelper helper : helpers) {
            boolean matches = true;
            if (this.favouritesOnly) {
                q stringCompanion = q.a;
                // Key is "<entityId>:<startDate>", e.g. "42:2018-08-02T20:00"; it must match how
                // the user-data map is keyed.
                Object[] keyParts = {helper.getEntityId(), helper.getStartDate()};
                String key = String.format("%s:%s", Arrays.copyOf(keyParts, keyParts.length));
                j.a(key, "java.lang.String.format(format, *args)");
                EntertainmentDate userData = (EntertainmentDate) this.entertainmentUserData.get(key);
                // A session with no user data entry is treated as not favourite and dropped.
                matches = userData != null ? userData.isFavourite() : false;
            }
            if (matches) {
                filtered.add(helper);
            }
        }

        // Only place and genre ids survive; id and start date are used for filtering alone.
        List<EntertainmentPresentation> presentations = new ArrayList<>(g.a(filtered, 10));
        for (EntertainmentPresentationHelper helper : filtered) {
            EntertainmentPresentation presentation = new EntertainmentPresentation(helper.getPlaceId(),
                    helper.getGenreIds());

            presentations.add(presentation);
        }
        return presentations;
    }

}
