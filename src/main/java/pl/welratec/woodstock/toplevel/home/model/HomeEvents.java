package pl.welratec.woodstock.toplevel.home.model;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.ScheduledEvent;

/**
 * The sessions of the home card stacks at one moment: playing now, or starting within a day, a
 * week or later. Ended and cancelled sessions are left out. create() gives an empty holder.
 */
public class HomeEvents {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int MAX_CARDS = 10;

    private List<EntertainmentPresentation> today = new ArrayList<>();
    private List<EntertainmentPresentation> thisWeek = new ArrayList<>();
    private List<EntertainmentPresentation> later = new ArrayList<>();
    private List<EntertainmentPresentation> nowPlaying = new ArrayList<>();
    private List<EntertainmentPresentation> all = new ArrayList<>();

    public static HomeEvents create() { return new HomeEvents(); }

    /**
     * Splits the sessions, in the order given (by start), at the time nowMillis.
     */
    public static HomeEvents create(List<EntertainmentPresentation> sessions, long nowMillis) {
        HomeEvents events = new HomeEvents();
        events.all = sessions;
        for (EntertainmentPresentation entertainment : sessions) {
            ScheduledEvent session = entertainment.getSession();
            if (entertainment.isCanceled() || session == null || session.getIsoDate() == null) continue;
            long start = session.getDateTime().getMillis();
            long minutes = session.getTimestamp() == null ? 0 : session.getTimestamp();
            if (start <= nowMillis) {
                if (nowMillis < start + minutes * 60 * 1000) events.nowPlaying.add(entertainment);
            } else if (start - nowMillis < DAY_MILLIS) {
                events.today.add(entertainment);
            } else if (start - nowMillis < 7 * DAY_MILLIS) {
                events.thisWeek.add(entertainment);
            } else {
                events.later.add(entertainment);
            }
        }
        return events;
    }

    /**
     * The same sessions split again at another time.
     */
    public HomeEvents at(long nowMillis) {
        return create(all, nowMillis);
    }

    public List<EntertainmentPresentation> getNowPlaying() {
        return limit(nowPlaying);
    }

    /**
     * The next sessions to start, the soonest first.
     */
    public List<EntertainmentPresentation> getDoNotMiss() {
        List<EntertainmentPresentation> upcoming = new ArrayList<>(today);
        upcoming.addAll(thisWeek);
        upcoming.addAll(later);
        return limit(upcoming);
    }

    private static List<EntertainmentPresentation> limit(List<EntertainmentPresentation> list) {
        return list.size() > MAX_CARDS ? new ArrayList<>(list.subList(0, MAX_CARDS)) : list;
    }
}
