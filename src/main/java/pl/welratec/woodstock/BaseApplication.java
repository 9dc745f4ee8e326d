/*
 * Runs the app's one-time startup. It builds the dependency component, publishes the application
 * context in a static field and prepares the Realm database, unpacking a bundled copy on first
 * launch. It then configures analytics, push notifications, image URL building, locale, the
 * date-time library and background jobs before starting Firebase sync. Other code reaches the
 * component through getComponent and the shared helpers through the static fields. The steps in
 * onCreate depend on their order: the static context must be set before the helpers that read it,
 * and Realm must be initialised and imported before notification tags are read from it.
 */
package pl.welratec.woodstock;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;

import com.cloudinary.Cloudinary;
import com.crashlytics.android.answers.Answers;
import com.evernote.android.job.JobManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.welratec.brave.R;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.core.RealmManager;
import pl.welratec.woodstock.core.image.CloudinaryUrlBuilder;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import pl.welratec.woodstock.notification.NotificationJobCreator;
import pl.welratec.woodstock.notification.push.NotificationOpenedHandler;
import pl.welratec.woodstock.storage.ZipExtractor;
import pl.welratec.woodstock.model.Category;
import pl.welratec.woodstock.storage.sync.FirebaseSyncManager;
import net.danlew.android.joda.JodaTimeAndroid;

public abstract class BaseApplication extends Application {

    /**
     * Assigned in onCreate before any helper below reads it; until then it is null.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Set by initCloudinary during onCreate and null before that.
     */
    public static CloudinaryUrlBuilder cloudinary;

    private AppComponent component;

    /**
     * Casts the application context, so it works only when the running Application is a
     * BaseApplication; it returns null if onCreate has not yet built the component.
     */
    public static AppComponent getComponent(Context context) {
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        return application.component;
    }

    // Unpacks the bundled "realm" raw resource as the default Realm file on first start.
    private void importRealmIfNeeded(AppSettings appPreferences) {
        if (appPreferences.isFirstLaunch()) {
            // getIdentifier looks the resource up by name at runtime and returns 0 when no raw
            // resource called realm is packaged, in which case nothing is unpacked.
            int resId = getResources().getIdentifier("realm", "raw", getPackageName());
            if (resId != 0) {
                ZipExtractor.unzip(appContext, appContext.getResources().openRawResource(resId), "default.realm");
            }
            // Cleared whether or not the resource existed, so later launches skip the import.
            appPreferences.setFirstLaunch(false);
        }
    }

    private void initOneSignal() {
        NotificationOpenedHandler notificationOpenedHandler = new NotificationOpenedHandler();
        // Notifications are shown even while the app is in the foreground, and taps on them go to
        // the opened handler.
        OneSignal.startInit(appContext)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(notificationOpenedHandler)
                .init();

        // Each category stored in Realm becomes one tag whose key and value are both its OneSignal
        // tag name; this reads Realm, so Realm.init and the first-launch import must already have
        // run.
        for (Category tag: getTags()) {
            String oneSignalTagName = tag.getOneSignalTagName();
            OneSignal.sendTag(oneSignalTagName, oneSignalTagName);
        }
    }

    private void initAnalytics() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        analytics
                .newTracker(R.xml.global_tracker)
                .enableExceptionReporting(true);
    }

    private void initCloudinary() {
        // The cloud name and API key come from string resources and are wrapped once into the
        // shared URL builder.
        Map config = new HashMap();
        config.put("cloud_name", getString(R.string.cloud_name));
        config.put("api_key", getString(R.string.api_key));
        cloudinary = new CloudinaryUrlBuilder(new Cloudinary(config));
    }

    private void applyLocale() {
        // The saved language code is passed straight to the Locale constructor.
        final AppSettings prefs = new AppPreferences(appContext);
        Locale locale = new Locale(prefs.getLanguage());
        Resources resources = appContext.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();

        // Above API 17 the setter is used; on older versions the public locale field is assigned
        // directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }


        // Only the application's resources are updated, so strings loaded through appContext
        // follow the chosen language.
        resources.updateConfiguration(conf, dm);
    }

    public List<Category> getTags() {
        // copyFromRealm detaches every Category from Realm, so the returned objects stay usable
        // after the Realm is closed in finally; the read is wrapped in a transaction that is
        // committed before closing.
        List<Category> tags = null;
        Realm realm = RealmManager.getRealm();
        try{
            realm.beginTransaction();
            tags = realm.copyFromRealm(realm.where(Category.class).findAll());
            realm.commitTransaction();
        } finally {
            realm.close();
        }

        return tags;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built first, before appContext is set, from this Application and the default Firebase
        // database instance.
        component = DaggerAppComponent.builder()
                .setApplication(this)
                .setDatabase(FirebaseDatabase.getInstance())
                .build();

        // Must come before importRealmIfNeeded, initOneSignal and applyLocale, which all read
        // appContext.
        appContext = this;
        Fabric.with(this, new Answers());

        // Realm has to be initialised before the import writes default.realm and before getTags
        // opens a Realm.
        Realm.init(this);
        AppSettings appPrefs = new AppPreferences(appContext);
        importRealmIfNeeded(appPrefs);

        initAnalytics();
        // Runs after the import so that on first launch the bundled categories exist when the tags
        // are sent.
        initOneSignal();
        initCloudinary();
        applyLocale();
        JodaTimeAndroid.init(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Registers the creator the job scheduler uses to build notification jobs.
        JobManager.create(this).addJobCreator(new NotificationJobCreator());

        // Started last, once storage, locale and the other services are configured.
        FirebaseSyncManager.INSTANCE.syncAll();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the sync manager started at the end of onCreate.
        FirebaseSyncManager.INSTANCE.dispose();
    }
}
