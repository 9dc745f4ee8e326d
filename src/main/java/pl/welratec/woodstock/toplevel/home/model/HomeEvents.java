package pl.welratec.woodstock.toplevel.home.model;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.model2.EntertainmentPresentation;

/**
 * All three lists start empty; the class exposes no accessors, so create() only gives a fresh
 * empty holder.
 */
public class HomeEvents {
    private List<EntertainmentPresentation> today = new ArrayList<>();
    private List<EntertainmentPresentation> thisWeek = new ArrayList<>();
    private List<EntertainmentPresentation> later = new ArrayList<>();

    public static HomeEvents create() { return new HomeEvents(); }
}
