/*
 * Builds an InfoPresenter for a view, backed by a NewsRepository for the current language over the
 * shared RealmRepository instance.
 */
package pl.welratec.woodstock.toplevel.info.news;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.info.ListContract;

public class PresenterFactory {

	public static InfoPresenter create(ListContract.Listener callback) {
		return new InfoPresenter(callback, new NewsRepository(Language.Companion.getCurrent(), RealmRepository.INSTANCE));
	}
}
