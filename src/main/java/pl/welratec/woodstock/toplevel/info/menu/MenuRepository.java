package pl.welratec.woodstock.toplevel.info.menu;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.toplevel.info.alerts.source.AlertSource;
import pl.welratec.woodstock.toplevel.info.model.MenuItem2;

/**
 * The FAQ entries (the Firebase "faq" node, stored as model.MenuItem2) in the given language,
 * ordered by their position.
 */
public class MenuRepository implements AlertSource {

    private final Language language;
    private final Repository repository;

    public MenuRepository(Language language, Repository repository) {
        this.language = language;
        this.repository = repository;
    }

    @Override
    public Flowable<List<MenuItem2>> load() {
        return repository.observeAll(pl.welratec.woodstock.model.MenuItem2.class).map(
                new Function<List<pl.welratec.woodstock.model.MenuItem2>, List<MenuItem2>>() {
                    @Override
                    public List<MenuItem2> apply(List<pl.welratec.woodstock.model.MenuItem2> entries) {
                        return toItems(entries);
                    }
                });
    }

    private List<MenuItem2> toItems(List<pl.welratec.woodstock.model.MenuItem2> entries) {
        List<MenuItem2> items = new ArrayList<>();
        for (pl.welratec.woodstock.model.MenuItem2 entry : entries) {
            items.add(new MenuItem2(entry.getId(),
                    localize(entry.getName()),
                    localize(entry.getDescription()),
                    entry.getIcon(),
                    entry.getImage(),
                    localize(entry.getUrl()),
                    entry.isLink(),
                    entry.getPosition()));
        }
        Collections.sort(items, new Comparator<MenuItem2>() {
            @Override
            public int compare(MenuItem2 first, MenuItem2 second) {
                return Integer.compare(first.getPosition(), second.getPosition());
            }
        });
        return items;
    }

    private String localize(Language.LanguageContract text) {
        return text != null ? language.localize(text) : null;
    }
}
