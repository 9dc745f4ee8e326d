/*
 * Builds the info notice feed from repository streams. loadInfos merges two sources: reminders for
 * favourite shows whose session starts fall within the configured notification window, and one
 * notice per product, built from its delivery time and category image. Each emission of the show
 * branch replaces the items list, which getPresentation searches by id. Lookups therefore see only
 * the presentations from the latest emission. The seen state of each notice comes from the
 * settings, keyed by its id followed by its time string.
 */
package pl.welratec.woodstock.toplevel.info.presenter;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.joda.time.DateTime;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Category;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Product;
import pl.welratec.woodstock.model.Session;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.info.list.source.InfoListSource;
import pl.welratec.woodstock.toplevel.info.model.Notice;

public class InfoPresenter implements InfoListSource {

    private final EntertainmentMapper source;
    private final AppSettings config;
    private final Repository cache;
    private final Language localizer;

    /**
     * Empty until the first combined show emission. Until then, getPresentation returns null for
     * every id.
     */
    private List<EntertainmentPresentation> items = new ArrayList<>();

    public InfoPresenter(EntertainmentMapper source,
                         AppSettings config,
                         Repository cache,
                         Language localizer) {
        this.source = source;
        this.config = config;
        this.cache = cache;
        this.localizer = localizer;
    }

    /**
     * The argument is an epoch time in milliseconds. It returns -1 once
     * that time has passed. For example, a start 300000 ms ahead gives 5.
     */
    private int minutesUntil(long time) {
        final long offset = time - System.currentTimeMillis();
        if (offset < 0) {
            return -1;
        } else {
            // The division is integer division, so partial minutes are dropped. For example,
            // 299999 ms ahead gives 4, not 5.
            return (int)offset / (60 * 1000);
        }
    }

    /**
     * Returns the image of the first category whose id matches. It returns null when no category
     * matches or the list is empty.
     */
    private String imageFor(final String id, final List<Category> categories) {
        for (Category category : categories) {
            if (category.getId().equals(id)) {
                return category.getImage();
            }
        }
        return null;
    }

    /**
     * There is no lower bound on the difference. A time already past gives a negative difference,
     * so it always counts as within the window.
     */
    private boolean isWithin(final long time, final long window) {
        final long start = DateTime.now().getMillis();

        return (time - start) <= window;
    }

    private Flowable<List<Notice>> loadNotifications() {

        final Flowable<List<Entertainment>> shows = cache.observeAll(Entertainment.class);
        final Flowable<List<Genre>> genres = cache.observeAll(Genre.class);
        final Flowable<List<Floor>> floors = cache.observeAll(Floor.class);
        final Flowable<List<Tag>> tags = cache.observeAll(Tag.class);
        // Keys have the form "showId:startDate". The predicate below builds the same form to find
        // the saved favourite state of each session.
        final Map<String, EntertainmentDate> entertainmentsMap = cache.getEntertainmentsMap();
        final Predicate<Entertainment> filter = new Predicate<Entertainment>() {
            @Override
            public boolean test(final Entertainment show) {

                // A show passes only if at least one session is a favourite and at least one
                // session starts inside the window. The two sessions need not be the same.
                final boolean hasFavouriteEntertainments = Stream.of(show.getSessions())
                        .anyMatch(new Predicate<Session>() {
                            @Override
                            public boolean test(Session session) {
                                final String key = String.format("%s:%s", show.getId(), session.getStartDate());

                                return entertainmentsMap.get(key).isFavourite();
                            }
                        });

                if (hasFavouriteEntertainments) {
                    return Stream.of(show.getSessions())
                            .anyMatch(new Predicate<Session>() {
                                @Override
                                public boolean test(Session session) {
                                    final long startTime = new DateTime(session.getStartDate()).getMillis();
                                    final long windowMinutes = config.getConcertNotificationTime();
                                    // The setting is in minutes. With 15, the window is 900000 ms:
                                    // a session 10 minutes away passes, and one 20 minutes away
                                    // does not.
                                    final long window = (60 * 1000) * windowMinutes;

                                    return isWithin(startTime, window);
                                }
                            });
                } else {
                    return false;
                }
            }
        };

        // combineLatest waits until all four repository streams have emitted once. After that it
        // recomputes on any change to shows, genres, floors or tags.
        return Flowable.combineLatest(shows, genres, floors, tags,
                new Function4<List<Entertainment>, List<Genre>, List<Floor>, List<Tag>, List<EntertainmentPresentation>>() {
                    @Override
                    public List<EntertainmentPresentation> apply(List<Entertainment> showList, List<Genre> genreList, List<Floor> floorList, List<Tag> tagList) {

                        // Kept in items so that getPresentation can later find presentations by id.
                        items = source.getFilteredPresentations(filter::test, showList, genreList, floorList, tagList);
                        return items;
                    }
                }).map(new io.reactivex.functions.Function<List<EntertainmentPresentation>, List<Notice>>() {
            @Override
            public List<Notice> apply(List<EntertainmentPresentation> presentations) {
                // The message templates are read again on every emission. Each template is
                // formatted with the show name, the minutes left and the place name, in that
                // order.
                final List<String> localPushCopies = Arrays.asList(App.appContext
                        .getResources().getStringArray(R.array.local_push_copy));
                final Random random = new Random();

                return Stream.of(presentations)
                        .filter(new Predicate<EntertainmentPresentation>() {
                            @Override
                            public boolean test(EntertainmentPresentation presentation) {
                                final long startTime = presentation.getStartTime().getMillis();
                                final long windowMinutes = config.getConcertNotificationTime();
                                final long window = (60 * 1000) * windowMinutes;

                                // This second check works on each presentation's own favourite
                                // flag and start time. It does not look at the show's sessions, as
                                // the predicate above does.
                                return presentation.isFavourite() && isWithin(startTime, window);
                            }
                        })
                        .map(new Function<EntertainmentPresentation, Notice>() {
                            @Override
                            public Notice apply(EntertainmentPresentation presentation) {
                                // A template is picked at random for each notice on each emission.
                                // The same show can therefore get different wording each time the
                                // streams change.
                                final int copyIndex = random.nextInt(localPushCopies.size());
                                final int minutes = minutesUntil(presentation.getStartTime().getMillis());

                                final String message = String.format(localPushCopies.get(copyIndex), presentation.getName(),
                                                        minutes, presentation.getPlaceName());

                                final DateTime time = presentation.getStartTime();

                                // The true flag marks this notice as a show reminder. Delivery
                                // notices below pass false.
                                return new Notice(presentation.getId(),
                                            presentation.getName(),
                                            presentation.getPlaceImage(),
                                            time,

                                            message,
                                            true,
                                            config.hasSeenAlert(presentation.getId() + time.toString()));
                            }
                        }).toList();
            }
        });
    }

    /**
     * Turns every product into a notice, whatever its delivery time. Name and description go
     * through the localizer. The image is that of the product's category, or null if none matches.
     */
    private Flowable<List<Notice>> loadDeliveries() {
        return Flowable.combineLatest(cache.observeAll(Product.class), cache.observeAll(Category.class),
                new BiFunction<List<Product>, List<Category>, List<Notice>>() {
                    @Override
                    public List<Notice> apply(List<Product> products, List<Category> categories) {
                        return Stream.of(products)
                                .map(product -> {
                                    final DateTime time = new DateTime(product.getDeliveryTime());

                                    return new Notice(product.getId(),
                                            localizer.localize(product.getName()),
                                            imageFor(product.getCategory(), categories),
                                            time,
                                            localizer.localize(product.getDescription()),
                                            false,
                                            config.hasSeenAlert(product.getId() + time.toString()));
                                }).toList();

                    }
                });
    }

    @Override
    public Flowable<List<Notice>> loadInfos() {
        // Emits only after both the reminder branch and the delivery branch have produced a list.
        // It then emits again whenever either branch emits.
        return Flowable.combineLatest(loadNotifications(), loadDeliveries(), new BiFunction<List<Notice>, List<Notice>, List<Notice>>() {
            @Override
            public List<Notice> apply(List<Notice> notifications, List<Notice> messages) {
                // The deliveries join a copy, so the notifications list kept for the next emission
                // stays as it came.
                notifications = new ArrayList<>(notifications);
                notifications.addAll(messages);

                // Reminders and deliveries come out interleaved, in Notice's natural ordering.
                return Stream.of(notifications)
                        .sorted()
                        .toList();
            }
        });
    }

    /**
     * Linear search over the presentations from the latest reminder emission. It returns null for
     * an unknown id, or when the id belongs to a show that has since dropped out of the window.
     */
    @Override
    public EntertainmentPresentation getPresentation(String id) {
        for (EntertainmentPresentation presentation : items) {
            if (presentation.getId().equals(id)) {
                return presentation;
            }
        }

        return null;
    }
}
