/*
 * A singleton that builds filter presenters backed by an entertainment data provider and hands out
 * the shared StageGenreArgs instance. The provider is built from the Realm repository, its
 * entertainment map and the current system language.
 */
package pl.welratec.woodstock.deeplevel.filter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.deeplevel.genrefilter.PresentationCallbacks;
import pl.welratec.woodstock.deeplevel.genrefilter.data.EntertainmentDataProvider;
import pl.welratec.woodstock.deeplevel.source.FilterDataSource;

public final class FilterFactory {

	public static final FilterFactory instance;

	/**
	 * The view must be non-null, or the Intrinsics check throws. favouritesOnly goes unchanged to
	 * the data provider.
	 */
	public final PresentationCallbacks.ActionListener createPresenter(PresentationCallbacks.ViewListener view,
	                                                                  boolean favouritesOnly) {
		Repository repository;
		Map entertainmentUserData;
		Language systemLanguage;
		FilterDataSource domain;
		Intrinsics.checkParameterIsNotNull(view, "view");
		repository = RealmRepository.INSTANCE;
		entertainmentUserData = RealmRepository.INSTANCE.getEntertainmentsMap();
		Intrinsics.checkExpressionValueIsNotNull(entertainmentUserData, "RealmRepository.INSTANCE.entertainmentUserDatas");
		systemLanguage = Language.Companion.getCurrent();
		domain = new EntertainmentDataProvider(repository, entertainmentUserData, systemLanguage, favouritesOnly);
		// Mask 4 with null resources makes the presenter use the application resources from
		// App.appContext.
		return new FilterPresenter(view, domain, null, 4, null);
	}

	public final StageGenreArgs getStore() {
		return StageGenreArgs.INSTANCE;
	}

	private FilterFactory() {
	}

	static {
		// The instance is created once, when the class is initialised. Because the constructor is
		// private, this is the only FilterFactory.
		instance = new FilterFactory();
	}
}
