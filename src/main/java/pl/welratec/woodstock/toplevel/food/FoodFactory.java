/*
 * Creates food presenters, each over a fresh HomeDataSource on the shared RealmRepository.
 */
package pl.welratec.woodstock.toplevel.food;

import pl.welratec.woodstock.config.data.HomeDataSource;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.food.detail.FoodDetailPresenter;

/**
 * Builds the food presenters over the stored data in the current language.
 */
public final class FoodFactory {

    public static final FoodFactory factory = new FoodFactory();

    private FoodFactory() {
    }

    /**
     * Static, unlike createDetailPresenter, which is reached through factory.
     */
    public static FoodPresenter create() {
        return new FoodPresenter(createSource());
    }

    public FoodDetailPresenter createDetailPresenter() {
        return new FoodDetailPresenter(createSource());
    }

    /**
     * The language is read when the source is built, so a presenter keeps the language that was
     * current at its creation.
     */
    private static HomeDataSource createSource() {
        return new HomeDataSource(RealmRepository.INSTANCE, Language.Companion.getCurrent());
    }
}
