/*
 * Turns stored entertainments into display rows, one per session, joined with the genre, tag and
 * area lists and with the user's saved per-session state. Both public methods pass a stream to
 * mapToPresentations. For each entertainment it resolves genre and tag ids to localized names,
 * finds the area and that area's first coordinate, picks up to five external links, and builds one
 * presentation per session. The per-session lists are then flattened and sorted by each session's
 * ISO date. The repository's state map is read once per call, and the localizer translates every
 * displayed name and description.
 */
package pl.welratec.woodstock.config.data;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Map;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.ScheduledEvent;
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
import io.realm.OrderedRealmCollection;
import org.joda.time.DateTime;

public class EntertainmentMapper {
    /**
     * Supplies the map of per-session state that marks a row as going or favourite.
     */
    private Repository userEventStateStore;
    /**
     * Translates the stored name, description, genre, tag and area texts before they go into a
     * presentation.
     */
    private Language localizer;

    public EntertainmentMapper(Repository userEventStateStore, Language localizer) {
        this.userEventStateStore = userEventStateStore;
        this.localizer = localizer;
    }

    /**
     * The genres, areas and tags lists are scanned in full for every entertainment, so the cost
     * grows with the number of entertainments times the size of each list.
     */
    private Stream<EntertainmentPresentation> mapToPresentations(Stream<Entertainment> entertainments,
                                                            List<Genre> genres,
                                                            List<Floor> areas, List<Tag> tags) {
        // Read once and shared by every session of every entertainment in this call; a session
        // with no entry counts as neither going nor favourite.
        Map<String, EntertainmentDate> entertainmentsState = userEventStateStore.getEntertainmentsMap();
        // An entertainment with no sessions yields an empty list and so adds no rows after the
        // flatMap below.
        return entertainments.map(input -> {
            List<String> entertainmentGenres = Stream.of(input.getEntertainmentHasGenre())
                    .map(EntertainmentGenre::getGenreId).toList();
            // Names follow the order of the genres list, not the entertainment's own genre order.
            // A genre id with no matching Genre gives no name but stays in entertainmentGenres, so
            // names and ids can differ in length.
            List<String> genreNames = Stream.of(genres)
                    .filter(genre -> entertainmentGenres.contains(genre.getId()))
                    .map(genre -> localizer.localize(genre.getName()))
                    .toList();
            // Tags resolve the same way as genres: ids come from the join rows, names follow the
            // tags list order, and unknown ids give no name.
            List<String> entertainmentTags = Stream.of(input.getEntertainmentHasTag())
                    .map(EntertainmentTag::getTagId).toList();
            List<String> tagNames = Stream.of(tags)
                    .filter(tag -> entertainmentTags.contains(tag.getId()))
                    .map(tag -> localizer.localize(tag.getName()))
                    .toList();

            // Takes the first Floor whose id equals the entertainment's place; with no match,
            // Floor.empty() is used, and the place name, image, colour and id all come from it.
            final Floor area = Stream.of(areas)
                    .filter(floor -> floor.getId().equals(input.getPlace()))
                    .findFirst()
                    .orElseGet(Floor::empty);
            final OrderedRealmCollection<Spot> spots = area.getSpots();
            Coordinates areaCoordinates = Coordinates.empty();
            // Coordinates come from the first coordinate of the area's first spot; if there is no
            // spot, or that spot has none, Coordinates.empty() supplies latitude and longitude.
            if (!spots.isEmpty()) {
                final Spot spot = spots.get(0);
                final OrderedRealmCollection<Coordinates> coordinates = spot.getCoordinates();
                if (!coordinates.isEmpty()) {
                    areaCoordinates = coordinates.get(0);
                }
            }
            // Copied into a final local because the session lambda below captures it, and
            // areaCoordinates is reassigned above.
            final Coordinates coordinates = areaCoordinates;
            // Removed links are skipped, the rest are ordered by position, and at most five are
            // kept; for example, positions 3, 1, 7, 2, 5, 4 keep the links at 1, 2, 3, 4 and 5.
            final List<EntertainmentPresentation.ExternalLink> externalLinks = Stream.of(input.getExternalUrls())
                    .filter(link -> !link.isRemoved())
                    .sortBy(ExternalUrl::getPosition)
                    .limit(5L)
                    .map(externalLink -> {
                        return new EntertainmentPresentation.ExternalLink(externalLink.getName(), externalLink.getImage(), externalLink.getUrl());
                    })
                    .toList();
            return Stream.of(input.getSessions()).map(session -> {
                final ScheduledEvent scheduledEvent = new ScheduledEvent(session.getDuration(), session.getStartDate());
                DateTime startTime = scheduledEvent.getDateTime();
                // A session starting between 0:00 and 6:59 counts for the day before: its start
                // time moves back one day before the start hash is taken from it.
                final int startHour = startTime.getHourOfDay();
                if (startHour >= 0 && startHour <= 6) {
                    startTime = startTime.minusDays(1);
                }
                // Sessions whose adjusted start time has the same withTimeAtStartOfDay() value share a startHash, so
                // this hash can group them.
                final int startHash = startTime.withTimeAtStartOfDay().hashCode();
                // The state map is keyed by the entertainment id and the session's raw start date
                // joined by a colon; id "e1" with start date value S looks up "e1:S".
                final String sessionKey = String.format("%s:%s", input.getId(), session.getStartDate());
                final EntertainmentDate entertainmentDate = entertainmentsState.get(sessionKey);
                final boolean going = entertainmentDate != null && entertainmentDate.isGoing();
                final boolean favourite = entertainmentDate != null && entertainmentDate.isFavourite();
                // The startTime given here is the shifted one, so a 02:30 start on the 5th is
                // stored as 02:30 on the 4th, while the ScheduledEvent is left as built.
                // placeImage and placeBanner both take the area's image.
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
            }).toList();
        })
                .flatMap((Function<List<EntertainmentPresentation>, Stream<EntertainmentPresentation>>) Stream::of)
                .sortBy(presentation -> presentation.getSession().getIsoDate());
    }

    /**
     * The predicate runs on raw entertainments before mapping, so a rejected entertainment
     * contributes none of its sessions.
     */
    public List<EntertainmentPresentation> getFilteredPresentations(Predicate<Entertainment> predicate,
                                                                    List<Entertainment> entertainments,
                                                                    List<Genre> genres,
                                                                    List<Floor> areas, List<Tag> tags) {
        return mapToPresentations(Stream.of(entertainments).filter(predicate), genres, areas, tags).toList();
    }

    /**
     * Same as getFilteredPresentations, with every entertainment kept.
     */
    public List<EntertainmentPresentation> getPresentations(List<Entertainment> entertainments,
                                                            List<Genre> genres,
                                                            List<Floor> areas, List<Tag> tags) {
        return mapToPresentations(Stream.of(entertainments), genres, areas, tags).toList();
    }
}
