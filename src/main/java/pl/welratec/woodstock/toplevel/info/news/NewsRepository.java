package pl.welratec.woodstock.toplevel.info.news;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.model.Event;
import pl.welratec.woodstock.toplevel.info.contract.news.InfoSource;
import pl.welratec.woodstock.toplevel.info.model.NewsItem;

/**
 * News from the stored events (the Firebase "news" node), in the given language, the latest first.
 */
public class NewsRepository implements InfoSource {

    private final Language language;
    private final Repository repository;

    public NewsRepository(Language language, Repository repository) {
        this.language = language;
        this.repository = repository;
    }

    @Override
    public Flowable<List<NewsItem>> load() {
        // Each list of events is mapped whole, so every emission replaces the previous news list.
        return repository.observeAll(Event.class).map(new Function<List<Event>, List<NewsItem>>() {
            @Override
            public List<NewsItem> apply(List<Event> events) {
                return toNews(events);
            }
        });
    }

    private List<NewsItem> toNews(List<Event> events) {
        List<NewsItem> news = new ArrayList<>();
        for (Event event : events) {
            news.add(new NewsItem(event.getId(),
                    event.getName() != null ? language.localize(event.getName()) : "",
                    event.getDescription() != null ? language.localize(event.getDescription()) : "",
                    event.getImage(),
                    dateOf(event)));
        }
        // Latest first: a date of 2000 ms sorts before 1000 ms.
        Collections.sort(news, new Comparator<NewsItem>() {
            @Override
            public int compare(NewsItem first, NewsItem second) {
                // Every item has a date here, because dateOf() always returns one.
                return Long.compare(second.getDate().getMillis(), first.getDate().getMillis());
            }
        });
        return news;
    }

    /**
     * The event date is an ISO date-time ("2018-08-02T12:00:00" or with a space for the T); an
     * event without a readable date takes its last update time.
     */
    private static DateTime dateOf(Event event) {
        String date = event.getDate();
        if (date != null && !date.isEmpty()) {
            try {
                // Trimming comes first so outer spaces are not turned into a T. A string Joda
                // cannot parse throws IllegalArgumentException, caught below.
                return new DateTime(date.trim().replace(' ', 'T'));
            } catch (IllegalArgumentException e) {
                // falls back to the update time below
            }
        }
        // Also reached when the date is null or empty.
        return new DateTime(event.getUpdatedAt());
    }
}
