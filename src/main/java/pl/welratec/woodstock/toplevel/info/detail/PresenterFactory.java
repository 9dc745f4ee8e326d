/*
 * Builds the three detail presenters, each with its own MenuRepository created from the current
 * language and the shared RealmRepository instance.
 */
package pl.welratec.woodstock.toplevel.info.detail;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.info.ItemContract;
import pl.welratec.woodstock.toplevel.info.PageContract;
import pl.welratec.woodstock.toplevel.info.menu.MenuRepository;
import pl.welratec.woodstock.toplevel.info.view.FaqContract;

public class PresenterFactory {

    /**
     * Called once per presenter, so no two presenters share a repository object. The language is
     * read at creation time, so a presenter keeps the language that was current when it was built.
     */
    private static MenuRepository createDomain() {
        return new MenuRepository(Language.Companion.getCurrent(), RealmRepository.INSTANCE);
    }

    public static FaqLookupPresenter createFaqLookupPresenter(PageContract.Listener listener) {
        MenuRepository domain = createDomain();
        return new FaqLookupPresenter(listener, domain);
    }

    public static FaqDetailPresenter createFaqDetailPresenter(FaqContract.View view) {
        MenuRepository domain = createDomain();
        return new FaqDetailPresenter(view, domain);
    }

    public static InfoPresenter createInfoPresenter(ItemContract.Listener view) {
        MenuRepository domain = createDomain();
        return new InfoPresenter(view, domain);
    }
}
