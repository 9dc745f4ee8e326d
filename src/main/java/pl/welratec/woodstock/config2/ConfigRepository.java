package pl.welratec.woodstock.config2;

import android.app.Application;

import io.b.d.e;
import io.b.g_2;
import io.b.m;

import pl.welratec.woodstock.BaseApplication;
import pl.welratec.woodstock.config.data.FirebaseSectionsSource;
import pl.welratec.woodstock.config.data.UiConfigRepository;
import pl.welratec.woodstock.model2.SectionsConfigMapper;
import pl.welratec.woodstock.model2.UiConfig;
import pl.welratec.woodstock.config.Features;
import pl.welratec.woodstock.di.ActivityComponent;

/**
 * Builds the dependency graph only once both the UI config and the sections have loaded, and
 * shares the latest graph with every subscriber.
 */
public final class ConfigRepository {
    private final Application application;
    private final UiConfigRepository uiConfigRepository;
    private final FirebaseSectionsSource sectionsConfigRepository;
    /**
     * Replays the last component to new subscribers and stays empty until the first one is built.
     */
    private final io.b.i.a_2<ActivityComponent> componentSubject =
            io.b.i.a_2.d();
    private io.b.b.b_2 componentDisposable = io.b.b.c_2.b();

    public ConfigRepository(final Application application, final UiConfigRepository uiConfigDomain, final FirebaseSectionsSource sectionsConfigDomain) {
        this.application = application;
        this.uiConfigRepository = uiConfigDomain;
        this.sectionsConfigRepository = sectionsConfigDomain;
    }

    /**
     * Rebuilds from the application's base component each time, so every config change produces a
     * new component.
     */
    private ActivityComponent buildComponent(final UiConfig uiConfig, final Features sectionsConfig) {
        return BaseApplication.getComponent(application).activityComponentBuilder().setUiConfig(uiConfig).setSectionsProvider(new SectionsConfigMapper(sectionsConfig)).build();
    }

    public g_2<ActivityComponent> observeComponent() {
        return componentSubject.b(new e<io.b.b.b_2>() {
            @Override
            public final void a(final io.b.b.b_2 disposable) {
                // Binding starts on the first subscription only while the subject has no value
                // yet. A subscription made before the first value arrives binds again, and the
                // earlier source subscription is disposed.
                if (!componentSubject.e()) {
                    bindComponent();
                }
            }
        });
    }

    private void bindComponent() {
        final m<ActivityComponent> observable =
                m.a(uiConfigRepository.observeUiConfig(), sectionsConfigRepository.getSections(), new io.b.d.b_2<UiConfig, Features, ActivityComponent>() {
                    @Override
                    public final ActivityComponent a(final UiConfig uiConfig, final Features sectionsConfig) {
                        return buildComponent(uiConfig, sectionsConfig);
                    }
                })
                        .a(io.b.a.b.a_2.a());
        componentDisposable.A_();
        // The results go into the subject instead of straight to subscribers, so its replay
        // reaches late ones. An error from either source ends the subject for everyone.
        componentDisposable = observable.a(new FunctionConsumer(new ComponentOnNext(componentSubject)), new FunctionConsumer(new ComponentOnError(componentSubject)));
    }

}
