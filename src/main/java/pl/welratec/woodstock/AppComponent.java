/*
 * Declares the application-wide injection graph: a builder that needs the Application and the
 * Firebase database, a factory for activity-scoped components, and injection for the top-level
 * activity.
 */
package pl.welratec.woodstock;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

import pl.welratec.woodstock.di.ActivityComponent;
import pl.welratec.woodstock.toplevel.navigation.view.TopLevelActivity;

public interface AppComponent {
    interface Builder {
        Builder setApplication(Application application);

        Builder setDatabase(FirebaseDatabase database);

        AppComponent build();
    }

    ActivityComponent.Builder activityComponentBuilder();

    void inject(TopLevelActivity activity);
}
