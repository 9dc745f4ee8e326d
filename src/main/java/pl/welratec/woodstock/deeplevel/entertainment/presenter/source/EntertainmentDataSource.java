package pl.welratec.woodstock.deeplevel.entertainment.presenter.source;

import io.b.c_2;

import java.util.List;

import pl.welratec.woodstock.model2.EntertainmentPresentation;

public interface EntertainmentDataSource {
    /**
     * Returns presentations for id as a list; callers use only the first.
     */
    c_2<List<EntertainmentPresentation>> findEntertainment(String id);
}
