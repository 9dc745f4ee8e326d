package pl.welratec.woodstock.toplevel.info.list;

import android.content.Context;

import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.info.InfoContract;
import pl.welratec.woodstock.toplevel.info.presenter.InfoPresenter;

public class InfoListFactory {

    /**
     * Two separate AppPreferences objects are built from the same context: one for the repository
     * and one passed to the presenter for the seen alerts.
     */
    public static InfoListPresenter create(final InfoContract.View view, Context context) {

        // This shares the single repository instance and the current language with the mapper and
        // the notice repository.
        final RealmRepository repo = RealmRepository.INSTANCE;
        final Language language = Language.Companion.getCurrent();

        return new InfoListPresenter(view, new InfoPresenter(new EntertainmentMapper(repo, language), new AppPreferences(context), repo, language), new AppPreferences(context));
    }
}
