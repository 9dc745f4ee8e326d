/*
 * Wires the two map presenters to their concrete collaborators. The tracking presenter gets a
 * location source for the activity. The layer presenter gets a layer source, a bounds loader, a
 * location source and a preference-backed tent position store. It also gets a map data source that
 * builds marker icons from the UI config. Its layer source, bounds loader and map data source
 * share one repository instance.
 */
package pl.welratec.woodstock.toplevel.map.presenter;

import android.app.Activity;

import pl.welratec.woodstock.BaseApplication;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.MapDataSourceImpl;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.map.MapContract;
import pl.welratec.woodstock.toplevel.map.MapListeners;
import pl.welratec.woodstock.toplevel.map.source.BoundsLoader;
import pl.welratec.woodstock.toplevel.map.source.CoordinateStore;
import pl.welratec.woodstock.toplevel.map.source.LocationSource;
import pl.welratec.woodstock.toplevel.map.source.MarkerIconFactory;
import pl.welratec.woodstock.toplevel.map.source.PlaceLayerSource;

public class MapPresenterFactory {

    public static MapListeners.VisibilityListener createTrackingPresenter(MapListeners.LocationListener view, Activity context) {
        return new LocationTrackingPresenter(view, new LocationSource(context));
    }

    public static MapContract.Presenter createLayerPresenter(MapContract.MapView view, Activity context, UiConfig uiConfig) {

        // This single repository instance feeds the layer source, the bounds loader and the data
        // source.
        RealmRepository repository = RealmRepository.INSTANCE;

        // The language is read once here, so the created sources keep it for their whole life.
        Language language = Language.Companion.getCurrent();

        MarkerIconFactory markerFactory = new MarkerIconFactory(BaseApplication.appContext, uiConfig);
        MapDataSourceImpl dataSource = new MapDataSourceImpl(repository, markerFactory, language);

        // Arguments follow the MapPresenter constructor order: view, layers, bounds, locator,
        // position store, data source.
        return new MapPresenter(
            view,
            new PlaceLayerSource(language, repository),
            new BoundsLoader(repository),
            new LocationSource(context),

            new CoordinateStore(new AppPreferences(context)),

            dataSource
        );
    }

}
