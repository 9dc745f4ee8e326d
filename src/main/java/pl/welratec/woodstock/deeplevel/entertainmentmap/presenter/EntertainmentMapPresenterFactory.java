/*
 * Builds the map presenter, wiring the view to a map data source and a stage bounds source that
 * both read from the shared RealmRepository instance.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.presenter;

import pl.welratec.woodstock.BaseApplication;
import pl.welratec.woodstock.config.data.MapDataSourceImpl;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.deeplevel.entertainmentmap.EntertainmentMapContract;
import pl.welratec.woodstock.deeplevel.entertainmentmap.repository.StageBoundsRepository;
import pl.welratec.woodstock.toplevel.map.source.MarkerIconFactory;

public class EntertainmentMapPresenterFactory {

  public static EntertainmentMapContract.EntertainmentMapPresenter create(
      EntertainmentMapContract.EntertainmentMapView view, String placeName, UiConfig theme) {
    RealmRepository repository = RealmRepository.INSTANCE;
    // The current language is read once, when the presenter is built, and passed to the data
    // source as it is at that moment.
    Language language = Language.Companion.getCurrent();
    return new EntertainmentMapPresenterImpl(
        view,
        new MapDataSourceImpl(repository, new MarkerIconFactory(BaseApplication.appContext, theme), language),
        new StageBoundsRepository(repository),
        placeName);
  }

}
