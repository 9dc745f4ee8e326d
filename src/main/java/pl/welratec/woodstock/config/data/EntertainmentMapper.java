package pl.welratec.woodstock.config.data;

import com.a.a.a.e;
import com.a.a.a.g;
import com.a.a.f;

import java.util.List;
import java.util.Map;

import pl.welratec.woodstock.model2.EntertainmentPresentation;
import pl.welratec.woodstock.model2.ScheduledEvent;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Coordinates;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.EntertainmentGenre;
import pl.welratec.woodstock.model.EntertainmentTag;
import pl.welratec.woodstock.model.ExternalUrl;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Session;
import pl.welratec.woodstock.model.Spot;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.data.repository.Repository;

/**
 * Turns stored entertainments into one presentation per session, joining in genre, tag and area
 * data, the user's going and favourite state, and localized text.
 */
public class EntertainmentMapper {
    private Repository userEventStateStore;
    private Language localizer;

    public EntertainmentMapper(Repository userEventStateStore, Language localizer) {
        this.userEventStateStore = userEventStateStore;
        this.localizer = localizer;
    }

    /**
     * Each entertainment yields one presentation per session; the merged stream is ordered by
     * session start date, so sessions of different entertainments interleave.
     */
    private f<EntertainmentPresentation> mapToPresentations(f<Entertainment> entertainments,
                                                            List<Genre> genres,
                                                            List<Floor> areas, List<Tag> tags) {
        // The state map is read once per call, so state changes made while the stream is built are
        // not seen.
        Map<String, EntertainmentDate> entertainmentsState = userEventStateStore.getEntertainmentsMap();
        return entertainments.a((e<Entertainment, List<EntertainmentPresentation>>) input -> {
            // Genre ids are kept in the entertainment's own order, but the names follow the order
            // of the genres list and include only ids found there; an unknown id adds no name.
            List<String> entertainmentGenres = f.a(input.getEntertainmentHasGenre())
                    .a((e<EntertainmentGenre, String>) EntertainmentGenre::getGenreId).e();
            List<String> genreNames = f.a(genres)
                    .a((g<Genre>) genre -> entertainmentGenres.contains(genre.getId()))
                    .a((e<Genre, String>) genre -> localizer.localize(genre.getName()))
                    .e();
            List<String> entertainmentTags = f.a(input.getEntertainmentHasTag())
                    .a((e<EntertainmentTag, String>) EntertainmentTag::getTagId).e();
            List<String> tagNames = f.a(tags)
                    .a((g<Tag>) tag -> entertainmentTags.contains(tag.getId()))
                    .a((e<Tag, String>) tag -> localizer.localize(tag.getName()))
                    .e();

            // An unknown or missing place falls back to Floor.empty(), so the area getters below
            // are still called on an empty floor.
            final Floor area = f.a(areas)
                    .a((g<Floor>) floor -> floor.getId().equals(input.getPlace()))
                    .f()
                    .a(Floor::empty);
            // Only the first coordinate of the first spot is used; an area without spots or
            // coordinates keeps Coordinates.empty().
            final io.realm.z<Spot> spots = area.getSpots();
            Coordinates area_coordinates = Coordinates.empty();
            if (!spots.isEmpty()) {
                final Spot spot = spots.get(0);
                final io.realm.z<Coordinates> coordinates = spot.getCoordinates();
                if (!coordinates.isEmpty()) {
                    area_coordinates = coordinates.get(0);
                }
            }
            final Coordinates coordinates = area_coordinates;
            // Removed links are dropped, the rest are sorted by position, and at most 5 are kept.
            final List<EntertainmentPresentation.ExternalLink> externalLinks = f.a(input.getExternalUrls())
                    .a((g<ExternalUrl>) link -> !link.isRemoved())
                    .c(ExternalUrl::getPosition)
                    .a(5L)
                    .a((e<ExternalUrl, EntertainmentPresentation.ExternalLink>) externalLink -> {
                        return new EntertainmentPresentation.ExternalLink(externalLink.getName(), externalLink.getImage(), externalLink.getUrl());
                    })
                    .e();
            return f.a(input.getSessions()).a((e<Session, EntertainmentPresentation>) session -> {
                final ScheduledEvent scheduledEvent = new ScheduledEvent(session.getDuration(), session.getStartDate());
                org.b.a.b_2 startTime = scheduledEvent.getDateTime();
                // A day value from 0 to 6 is shifted forward by one before the start hash and
                // start time are taken from it; other values pass through unchanged.
                final int startDay = startTime.i();
                if (startDay >= 0 && startDay <= 6) {
                    startTime = startTime.a(1);
                }
                // Sessions whose adjusted start time has the same B_() value share a startHash, so
                // this hash can group them.
                final int startHash = startTime.B_().hashCode();
                // The state key is "<entertainment id>:<session start date>", for example
                // "42:<start>"; a session with no saved state counts as neither going nor
                // favourite.
                final String sessionKey = String.format("%s:%s", input.getId(), session.getStartDate());
                final EntertainmentDate entertainmentDate = entertainmentsState.get(sessionKey);
                final boolean going = entertainmentDate != null && entertainmentDate.isGoing();
                final boolean favourite = entertainmentDate != null && entertainmentDate.isFavourite();
                return EntertainmentPresentation.Builder.withId(input.getId())
                        .setName(localizer.localize(input.getName()))
                        .setPlaceName(localizer.localize(area.getName()))
                        .setPlaceImage(area.getImage())
                        .setPlaceBackgroundColor(area.getBackgroundColor())
                        .setGenreNames(genreNames)
                        .setSession(scheduledEvent)
                        .setPlaceId(area.getId())
                        .setGenreIds(entertainmentGenres)
                        .setGoing(going)
                        .setFavourite(favourite)
                        .setTagNames(tagNames)
                        .setTagIds(entertainmentTags)
                        .setStartHash(startHash)
                        .setStartTime(startTime)
                        .setLatitude(coordinates.getLatitude())
                        .setLongitude(coordinates.getLongitude())
                        .setExternalLinks(externalLinks)
                        .setDescription(localizer.localize(input.getDescription()))
                        .setPlaceBanner(area.getImage())
                        .setImage(input.getImage())
                        .setYoutubeId(input.getYoutubeId())
                        .setYoutubeImage(input.getYoutubeImage())
                        .setCanceled(input.isCanceled())
                        .setArtist(input.isArtist())
                        .build();
            }).e();
        })
                .b((e<List<EntertainmentPresentation>, f<EntertainmentPresentation>>) f::a)
                .c(presentation -> presentation.getSession().getIsoDate());
    }

    /**
     * The predicate filters the entertainments before any session expands into presentations.
     */
    public List<EntertainmentPresentation> getFilteredPresentations(g<Entertainment> predicate,
                                                                    List<Entertainment> entertainments,
                                                                    List<Genre> genres,
                                                                    List<Floor> areas, List<Tag> tags) {
        return mapToPresentations(f.a(entertainments).a(predicate), genres, areas, tags).e();
    }

    public List<EntertainmentPresentation> getPresentations(List<Entertainment> entertainments,
                                                            List<Genre> genres,
                                                            List<Floor> areas, List<Tag> tags) {
        return mapToPresentations(f.a(entertainments), genres, areas, tags).e();
    }
}
