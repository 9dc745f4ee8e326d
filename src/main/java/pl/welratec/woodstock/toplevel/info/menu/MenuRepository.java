/*
 * Turns each list emitted by repository.observeAll for MenuItem2 into FaqItem objects. Every
 * emission is mapped anew, and its texts pass through localize in the injected language. The
 * result is sorted by position before it reaches subscribers.
 */
package pl.welratec.woodstock.toplevel.info.menu;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.model.MenuItem2;
import pl.welratec.woodstock.toplevel.info.alerts.source.FaqSource;
import pl.welratec.woodstock.toplevel.info.model.FaqItem;

/**
 * The FAQ entries (the Firebase "faq" node, stored as model.MenuItem2) in the given language,
 * ordered by their position.
 */
public class MenuRepository implements FaqSource {

    private final Language language;
    private final Repository repository;

    public MenuRepository(Language language, Repository repository) {
        this.language = language;
        this.repository = repository;
    }

    @Override
    public Flowable<List<FaqItem>> load() {
        return repository.observeAll(MenuItem2.class).map(
                new Function<List<MenuItem2>, List<FaqItem>>() {
                    @Override
                    public List<FaqItem> apply(List<MenuItem2> entries) {
                        return toItems(entries);
                    }
                });
    }

    /**
     * Builds a fresh list per emission. Name, description and url are localized; a missing name or
     * description becomes an empty string inside FaqItem, while a missing url stays null.
     */
    private List<FaqItem> toItems(List<MenuItem2> entries) {
        List<FaqItem> items = new ArrayList<>();
        for (MenuItem2 entry : entries) {
            items.add(new FaqItem(entry.getId(),
                    localize(entry.getName()),
                    localize(entry.getDescription()),
                    entry.getIcon(),
                    entry.getImage(),
                    localize(entry.getUrl()),
                    entry.isLink(),
                    entry.getPosition()));
        }
        // Ascending by position, so positions 3, 1, 2 come out as 1, 2, 3; Collections.sort is
        // stable, so equal positions keep the repository's order.
        Collections.sort(items, new Comparator<FaqItem>() {
            @Override
            public int compare(FaqItem first, FaqItem second) {
                return Integer.compare(first.getPosition(), second.getPosition());
            }
        });
        return items;
    }

    private String localize(Language.LanguageContract text) {
        // Null texts stay null rather than reaching Language.localize.
        return text != null ? language.localize(text) : null;
    }
}
