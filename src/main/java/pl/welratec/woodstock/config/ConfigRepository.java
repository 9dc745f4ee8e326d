/*
 * Builds one ActivityComponent from the remote UI config and the sections config, and shares it
 * through a BehaviorSubject. observeComponent hands out the subject, and subscribing while it
 * holds no value starts bindComponent. bindComponent zips the two Singles, builds the component,
 * and on the main thread pushes the result or the failure into the subject. Later subscribers get
 * the cached component without a new fetch.
 */
package pl.welratec.woodstock.config;

import android.app.Application;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import pl.welratec.woodstock.BaseApplication;
import pl.welratec.woodstock.config.data.FirebaseSectionsSource;
import pl.welratec.woodstock.config.data.UiConfigRepository;
import pl.welratec.woodstock.model.SectionsConfigMapper;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.di.ActivityComponent;

public final class ConfigRepository {
    private final Application application;
    private final UiConfigRepository uiConfigRepository;
    private final FirebaseSectionsSource sectionsSource;
    /**
     * Holds the latest built component; an error passed in through ComponentOnError terminates it
     * for all subscribers.
     */
    private final BehaviorSubject<ActivityComponent> componentSubject =
            BehaviorSubject.create();
    /**
     * Starts as an empty disposable so bindComponent can dispose it unconditionally on the first
     * call.
     */
    private Disposable componentDisposable = Disposables.empty();

    public ConfigRepository(final Application application, final UiConfigRepository uiConfigRepository, final FirebaseSectionsSource sectionsSource) {
        this.application = application;
        this.uiConfigRepository = uiConfigRepository;
        this.sectionsSource = sectionsSource;
    }

    private ActivityComponent buildComponent(final UiConfig uiConfig, final Features sectionsConfig) {
        // Each call builds a new activity subcomponent from the application component, with the
        // sections wrapped in a new SectionsConfigMapper.
        return BaseApplication.getComponent(application).activityComponentBuilder().setUiConfig(uiConfig).setSectionsConfigMapper(new SectionsConfigMapper(sectionsConfig)).build();
    }

    public Observable<ActivityComponent> observeComponent() {
        return componentSubject.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(final Disposable disposable) {
                // Binding starts on the first subscription only while the subject has no value
                // yet. A subscription made before the first value arrives binds again, and the
                // earlier source subscription is disposed.
                if (!componentSubject.hasValue()) {
                    bindComponent();
                }
            }
        });
    }

    private void bindComponent() {
        // zip waits for both Singles to succeed; if either fails, the combined Single fails with
        // that error and no component is built.
        final Single<ActivityComponent> observable =
                Single.zip(uiConfigRepository.observeUiConfig(), sectionsSource.getSections(), new BiFunction<UiConfig, Features, ActivityComponent>() {
                    @Override
                    public final ActivityComponent apply(final UiConfig uiConfig, final Features sectionsConfig) {
                        return buildComponent(uiConfig, sectionsConfig);
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread());
        // Drops any earlier in-flight fetch so only the latest binding can write into the subject.
        componentDisposable.dispose();
        componentDisposable = observable.subscribe(new FunctionConsumer(new ComponentOnNext(componentSubject)), new FunctionConsumer(new ComponentOnError(componentSubject)));
    }

}
