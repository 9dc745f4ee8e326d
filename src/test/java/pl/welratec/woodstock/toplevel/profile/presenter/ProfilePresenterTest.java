/*
 * Tests ProfilePresenter.notifyEvent under a fixed Joda clock, with two java.lang.reflect.Proxy
 * fakes. The view fake records each showMessage text, and the favourites fake records the second
 * and third arguments of each onChanged call. The presenter uses the real AppPreferences and a
 * presentation read from the stored data. The teardown puts the clock back on system time.
 */
package pl.welratec.woodstock.toplevel.profile.presenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.FavoritesSource;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.profile.ProfileContract;
import pl.welratec.woodstock.toplevel.profile.view.ProfileFragmentTest;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    @After
    public void releaseClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void favouritingTellsWhenTheEventIsAndSchedulesAReminderOnlyWhenThereIsTime() {
        List<String> messages = new ArrayList<>();
        List<String> stored = new ArrayList<>();
        ProfileContract.ProfileView view = (ProfileContract.ProfileView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProfileContract.ProfileView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showMessage")) messages.add((String) args[0]);
                    // Returning null suits void methods; a method returning a primitive would fail
                    // unboxing the null.
                    return null;
                });
        FavoritesSource repository = (FavoritesSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FavoritesSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onChanged")) stored.add(args[1] + "/" + args[2]);
                    return null;
                });
        ProfilePresenter presenter = new ProfilePresenter(view, repository, new AppPreferences(App.appContext));
        EntertainmentPresentation band = ProfileFragmentTest.presentation("Northern Band");
        long start = band.getSession().getDateTime().getMillis();
        long minute = 60_000L;

        // The clock is set to 10 minutes before the start, 30 and 100 minutes after it, and a day
        // before it twice. Each call is stored, but only four messages are expected, so the
        // repeated day-before favourite shows none.
        for (long now : new long[]{start - 10 * minute, start + 30 * minute, start + 100 * minute, start - 1440 * minute, start - 1440 * minute}) {
            DateTimeUtils.setCurrentMillisFixed(now);
            presenter.notifyEvent(band, true);
        }

        assertEquals(Arrays.asList("Added to favourites. It starts in 10 minutes", "Added to favourites. It started 30 minutes ago",
                "Added to favourites. This event has already ended", "Added to favourites. We will remind you 30 minutes before the start"), messages);
        // The second flag is false at 10 minutes ahead and after the start, and true a day ahead,
        // matching the 30-minute reminder in the message.
        assertEquals("[true/false, true/false, true/false, true/true, true/true]", stored.toString());
    }
}
