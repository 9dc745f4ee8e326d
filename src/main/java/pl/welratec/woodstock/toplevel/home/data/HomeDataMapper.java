/*
 * Builds home screen models from the repository. The constructor opens one observable per stored
 * type. fetchItem combines artists, genres, stages, slides and links, so any new emission rebuilds
 * a whole HomeContent through buildHomeData. fetchEvents combines artists, genres, stages and tags
 * into HomeEvents via EntertainmentMapper. Favourites are read once as a map and are looked up by
 * an 'artistId:startDate' key. Every list helper sorts its output by natural order and localizes
 * names through the translator.
 */
package pl.welratec.woodstock.toplevel.home.data;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.core.reference.ReferenceType;
import pl.welratec.woodstock.core.util.StreamFilters;
import pl.welratec.woodstock.model.BannerItem;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.EntertainmentGenre;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.MenuItem2;
import pl.welratec.woodstock.model.Session;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.ScheduledEvent;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.toplevel.home.source.ItemSource;
import pl.welratec.woodstock.toplevel.home.model.EventDate;
import pl.welratec.woodstock.toplevel.home.model.HomeContent;
import pl.welratec.woodstock.toplevel.home.model.HomeEvents;
import pl.welratec.woodstock.toplevel.home.model.PlacePresentation;
import pl.welratec.woodstock.toplevel.home.model.Section;
import pl.welratec.woodstock.toplevel.home.model.Tile;
import org.joda.time.DateTime;

public class HomeDataMapper implements ItemSource {
    /**
     * Read once in the constructor rather than observed, so later changes reach toEvents only if
     * this map object itself is updated.
     */
    private final Map<String, EntertainmentDate> favourites;
    private final Language translator;
    private final AppSettings appSettings;
    private final EntertainmentMapper entertainmentMapper;
    /**
     * These observables are created once in the constructor and reused by both fetchItem and
     * fetchEvents.
     */
    private final Flowable<List<MenuItem2>> links;
    private final Flowable<List<Entertainment>> artists;
    private final Flowable<List<Genre>> genres;
    private final Flowable<List<Floor>> stages;
    private final Flowable<List<Tag>> tags;
    private final Flowable<List<BannerItem>> slides;

    public HomeDataMapper(
          Repository repository,
          Language translator,
          AppSettings appSettings,
          EntertainmentMapper entertainmentMapper
    ) {
        this.translator = translator;
        this.appSettings = appSettings;
        this.entertainmentMapper = entertainmentMapper;
        artists = repository.observeAll(Entertainment.class);
        genres = repository.observeAll(Genre.class);
        stages = repository.observeAll(Floor.class);
        tags = repository.observeAll(Tag.class);
        slides = repository.observeAll(BannerItem.class);
        favourites = repository.getEntertainmentsMap();
        links = repository.observeAll(MenuItem2.class);
    }

    /**
     * Picks a slide's reference type. If the first menu item whose id equals the slide's
     * referenceId is a link, the infopage-link type wins. Otherwise, and also when no menu item
     * matches, the slide keeps its own type.
     */
    private String referenceTypeOf(BannerItem item, List<MenuItem2> links) {
        for (MenuItem2 link : links) {
            if (link.getId().equals(item.realmGet$referenceId())) {
                return link.isLink() ? ReferenceType.INFOPAGE_LINK.getValue() : item.realmGet$referenceType();
            }
        }
        return item.realmGet$referenceType();
    }

    @Override
    public Flowable<HomeContent> fetchItem() {
        // combineLatest emits nothing until all five sources have emitted at least once; after
        // that, each emission from any source rebuilds the full content.
        return Flowable
              .combineLatest(
                    artists,
                    genres,
                    stages,
                    slides,
                    links,
                    this::buildHomeData
              );
    }

    /**
     * Every session of every entertainment, split by the time of the emission.
     */
    @Override
    public Flowable<HomeEvents> fetchEvents() {
        // The clock is read only when one of the four sources emits, so between emissions the
        // split point stays fixed.
        return Flowable.combineLatest(artists, genres, stages, tags,
              (List<Entertainment> all, List<Genre> genres, List<Floor> places, List<Tag> tags) ->
                    HomeEvents.create(entertainmentMapper.getPresentations(all, genres, places, tags), System.currentTimeMillis()));
    }

    /**
     * Each slide becomes a Tile with a localized image and a resolved reference type; the Tiles
     * are then ordered by their natural order.
     */
    private List<Tile> toSlides(List<BannerItem> slides, List<MenuItem2> links) {
        return Stream.of(slides)
              .map((Function<BannerItem, Tile>) slide -> new Tile(
                    slide.getId(),
                    translator.localize(slide.getImage()),
                    referenceTypeOf(slide, links),
                    slide.getReferenceId(),
                    slide.getPosition()
                    ))
              .sorted()
              .toList();
    }

    /**
     * Keeps only artist entertainments that have at least one session and builds one presentation
     * for each, sorted by natural order.
     */
    private List<ArtistPresentation> toEvents(List<Entertainment> artists, List<Genre> genres, List<Floor> stages) {
        return Stream.of(artists)
              .filter((Predicate<Entertainment>) Entertainment::isArtist)
              .filter((Predicate<Entertainment>) artist -> !artist.getSessions().isEmpty())
              .map((Function<Entertainment, ArtistPresentation>) artist -> {
                  java.util.List<String> artistGenres = Stream.of(artist.getEntertainmentHasGenre())
                        .map((Function<EntertainmentGenre, String>) EntertainmentGenre::getGenreId)
                        .toList();

                  // Sections are the localized names of the genres whose id appears among the
                  // artist's genre links, in the order of the genres list rather than the artist's
                  // links.
                  java.util.List<String> sections = Stream.of(genres)
                        .filter((Predicate<Genre>) genre -> artistGenres.contains(genre.getId()))
                        .map((Function<Genre, String>) genre -> translator.localize(genre.getName()))
                        .toList();

                  String stageId = artist.getPlace();

                  // The title is the localized name of the first stage whose id equals
                  // artist.getPlace(), or an empty string when no stage matches.
                  String title = Stream.of(stages)
                        .filter((Predicate<Floor>) stage -> stage.getId().equals(stageId))
                        .map((Function<Floor, String>) stage -> translator.localize(stage.getName()))
                        .findFirst()
                        .orElse("");

                  // Repeats the same stage lookup; when no stage matches, the background color
                  // comes from Floor.empty().
                  String color = Stream.of(stages)
                        .filter((Predicate<Floor>) stage -> stage.getId().equals(stageId))
                        .findFirst()
                        .orElse(Floor.empty())
                        .getBackgroundColor();

                  // Only the first session is shown; artists without sessions were left out above.
                  Session session = artist.getSessions().get(0);
                  String startDate = session.getStartDate();
                  // The start date string is parsed by Joda and formatted in the device locale;
                  // for example, a Saturday the 5th of July at 20:30 in an English locale gives
                  // 'Saturday 05.07 • 20:30'.
                  String time = new DateTime(startDate).toString("EEEE dd.MM \u2022 HH:mm", Locale.getDefault());
                  ScheduledEvent scheduledEvent = new ScheduledEvent(session.getDuration(), session.getStartDate());

                  // Must match the key format of the favourites map; for example, artist id 'a1'
                  // with start text 'X' gives 'a1:X'.
                  String uniqueKey = String.format("%s:%s", artist.getId(), session.getStartDate());

                  EntertainmentDate entertainmentDate = favourites.get(uniqueKey);
                  // A missing map entry counts as not favourite.
                  boolean isFavourite = entertainmentDate != null && entertainmentDate.isFavourite();
                  return new ArtistPresentation(
                        artist.getId(),
                        title,
                        color,
                        time,
                        translator.localize(artist.getName()),
                        artist.getImage(),
                        scheduledEvent,
                        isFavourite,
                        sections
                  );
              })
              .sorted()
              .toList();
    }

    private HomeContent buildHomeData(
          List<Entertainment> artists,
          List<Genre> genres,
          List<Floor> stages,
          List<BannerItem> slides,
          List<MenuItem2> links
    ) {
        // A fresh HomeContent is created on every emission, so no state carries over between
        // rebuilds.
        HomeContent home = HomeContent.create();
        home.setTiles(toSlides(slides, links));
        home.setSessions(toEvents(artists, genres, stages));
        home.setPlaces(toStages(stages));
        home.setSections(toGenres(genres));
        home.setDates(toSessionDays(artists));
        return home;
    }

    /**
     * Collects the start dates of every session of every entertainment, including non-artists.
     * Dates are deduplicated by day of month before sorting, so sessions on the 3rd of two
     * different months collapse to a single date.
     */
    private List<EventDate> toSessionDays(List<Entertainment> artists) {
        return Stream.of(artists)
              .flatMap(artist -> Stream.of(artist.getSessions())
                    .map((Function<Session, EventDate>) session -> new EventDate(session.getStartDate()))
              )
              .filter(StreamFilters.distinctBy(EventDate::dayOfMonth))
              .sorted()
              .toList();
    }

    /**
     * Only floors that are stages become places; a null localized name or a null image is replaced
     * by an empty string.
     */
    private List<PlacePresentation> toStages(List<Floor> stages) {
        return Stream.of(stages)
              .filter((Predicate<Floor>) Floor::isStage)
              .map((Function<Floor, PlacePresentation>) stage -> {
                  String name = translator.localize(stage.getName());
                  String image = stage.getImage();
                  return new PlacePresentation(
                        stage.getId(),
                        name == null ? "" : name,
                        image == null ? "" : image,
                        stage.getPosition(),
                        stage.getBackgroundColor()
                  );
              })
              .sorted()
              .toList();
    }

    /**
     * Every genre becomes a Section with no filtering, and the Sections are ordered by their
     * natural order.
     */
    private List<Section> toGenres(List<Genre> genres) {
        return Stream.of(genres)
              .map((Function<Genre, Section>) genre -> new Section(
                    genre.getId(),
                    translator.localize(genre.getName()),
                    genre.getImage(),
                    genre.getPosition()
                    )
              )
              .sorted()
              .toList();
    }
}
