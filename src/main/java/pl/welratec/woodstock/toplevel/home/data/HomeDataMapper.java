package pl.welratec.woodstock.toplevel.home.data;

import com.a.a.a.e;
import com.a.a.a.g;
import com.a.a.f;

import io.b.c_2;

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
import pl.welratec.woodstock.model2.ArtistPresentation;
import pl.welratec.woodstock.model2.ScheduledEvent;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.toplevel.home.source.ItemSource;
import pl.welratec.woodstock.toplevel.home.model.EventDate;
import pl.welratec.woodstock.toplevel.home.model.HomeContent;
import pl.welratec.woodstock.toplevel.home.model.HomeEvents;
import pl.welratec.woodstock.toplevel.home.model.PlacePresentation;
import pl.welratec.woodstock.toplevel.home.model.Section;
import pl.welratec.woodstock.toplevel.home.model.Tile;

/**
 * Builds the home content from repository streams; favourites is a map read once at construction,
 * looked up by "artistId:startDate".
 */
public class HomeDataMapper implements ItemSource {
    private final Map<String, EntertainmentDate> favourites;
    private final Language translator;
    private final AppSettings imageProvider;
    private final EntertainmentMapper dataSource;
    private final c_2<List<MenuItem2>> links;
    private final c_2<List<Entertainment>> artists;
    private final c_2<List<Genre>> categories;
    private final c_2<List<Floor>> stages;
    private final c_2<List<Tag>> sessions;
    private final c_2<List<BannerItem>> slides;

    public HomeDataMapper(
          Repository domainSource,
          Language translator,
          AppSettings appSettings,
          EntertainmentMapper entertainmentMapper
    ) {
        this.translator = translator;
        this.imageProvider = appSettings;
        this.dataSource = entertainmentMapper;
        artists = domainSource.observeAll(Entertainment.class);
        categories = domainSource.observeAll(Genre.class);
        stages = domainSource.observeAll(Floor.class);
        sessions = domainSource.observeAll(Tag.class);
        slides = domainSource.observeAll(BannerItem.class);
        favourites = domainSource.getEntertainmentsMap();
        links = domainSource.observeAll(MenuItem2.class);
    }

    /**
     * A banner that points at a menu item marked as a link is shown as an info page link; any
     * other banner keeps its own reference type.
     */
    private String referenceTypeOf(BannerItem item, List<MenuItem2> links) {
        for (MenuItem2 link : links) {
            if (link.getId().equals(item.realmGet$referenceId())) {
                return link.isLink() ? ReferenceType.INFOPAGE_LINK.getValue() : item.realmGet$referenceType();
            }
        }
        return item.realmGet$referenceType();
    }

    /**
     * Combines the latest lists from five streams; a new HomeContent is built whenever any of them
     * emits, after each has emitted at least once.
     */
    @Override
    public c_2<HomeContent> fetchItem() {
        return c_2
              .a(
                    artists,
                    categories,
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
    public c_2<HomeEvents> fetchEvents() {
        return c_2.a(artists, categories, stages, sessions,
              (List<Entertainment> all, List<Genre> genres, List<Floor> places, List<Tag> tags) ->
                    HomeEvents.create(dataSource.getPresentations(all, genres, places, tags), System.currentTimeMillis()));
    }

    private List<Tile> toSlides(List<BannerItem> slides, List<MenuItem2> links) {
        return f.a(slides)
              .a((e<BannerItem, Tile>) slide -> new Tile(
                    slide.getId(),
                    translator.localize(slide.getImage()),
                    referenceTypeOf(slide, links),
                    slide.getReferenceId(),
                    slide.getPosition()
                    ))
              .d()
              .e();
    }

    private List<ArtistPresentation> toEvents(List<Entertainment> artists, List<Genre> genres, List<Floor> stages) {
        return f.a(artists)
              .a((g<Entertainment>) Entertainment::isArtist)
              .a((g<Entertainment>) artist -> !artist.getSessions().isEmpty())
              .a((e<Entertainment, ArtistPresentation>) artist -> {
                  java.util.List<String> artistsCategories = f.a(artist.getEntertainmentHasGenre())
                        .a((e<EntertainmentGenre, String>) EntertainmentGenre::getGenreId)
                        .e();

                  java.util.List<String> sections = f.a(genres)
                        .a((g<Genre>) genre -> artistsCategories.contains(genre.getId()))
                        .a((e<Genre, String>) genre -> translator.localize(genre.getName()))
                        .e();

                  // The stage is found by the artist's place id; with no match the title falls
                  // back to "" and the colour to that of Floor.empty().
                  String someStageId = artist.getPlace();

                  String title = f.a(stages)
                        .a((g<Floor>) stage -> stage.getId().equals(someStageId))
                        .a((e<Floor, String>) stage -> translator.localize(stage.getName()))
                        .f()
                        .b("");

                  String color = f.a(stages)
                        .a((g<Floor>) stage -> stage.getId().equals(someStageId))
                        .f()
                        .b(Floor.empty())
                        .getBackgroundColor();

                  // Only the first session is shown; artists without sessions were left out above.
                  Session session = artist.getSessions().get(0);
                  String startDate = session.getStartDate();
                  // Formats the start as weekday, day.month, a bullet and 24-hour time in the
                  // device locale, for example "Friday 02.08 • 20:30".
                  String time = new org.b.a.b_2(startDate).a("EEEE dd.MM \u2022 HH:mm", Locale.getDefault());
                  ScheduledEvent scheduledEvent = new ScheduledEvent(session.getDuration(), session.getStartDate());

                  // Key shape must match the favourites map, for example "42:2019-08-02T20:30";
                  // another session of the same artist has its own key.
                  String uniqueKey = String.format("%s:%s", artist.getId(), session.getStartDate());

                  EntertainmentDate entertainmentDate = favourites.get(uniqueKey);
                  // An artist without an entry in the map counts as not favourite.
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
              .d()
              .e();
    }

    private HomeContent buildHomeData(
          List<Entertainment> artists,
          List<Genre> categories,
          List<Floor> stages,
          List<BannerItem> slides,
          List<MenuItem2> links
    ) {
        HomeContent home = HomeContent.create();
        home.setTiles(toSlides(slides, links));
        home.setSessions(toEvents(artists, categories, stages));
        home.setPlaces(toStages(stages));
        home.setSections(toCategories(categories));
        home.setDates(toSessionDays(artists));
        return home;
    }

    /**
     * Every session of every artist yields a date, then only the first date per day of month is
     * kept, so the same day number in different months collapses to one.
     */
    private List<EventDate> toSessionDays(List<Entertainment> artists) {
        return f.a(artists)
              .b(artist -> f.a(artist.getSessions())
                    .a((e<Session, EventDate>) session -> new EventDate(session.getStartDate()))
              )
              .a(StreamFilters.distinctBy(EventDate::dayOfMonth))
              .d()
              .e();
    }

    private List<PlacePresentation> toStages(List<Floor> stages) {
        return f.a(stages)
              .a((g<Floor>) Floor::isStage)
              .a((e<Floor, PlacePresentation>) stage -> {
                  // Missing name or image becomes "" so the presentation never holds null.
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
              .d()
              .e();
    }

    private List<Section> toCategories(List<Genre> categories) {
        return f.a(categories)
              .a((e<Genre, Section>) category -> new Section(
                    category.getId(),
                    translator.localize(category.getName()),
                    category.getImage(),
                    category.getPosition()
                    )
              )
              .d()
              .e();
    }
}
