/*
 * Looks up presentations for an id as a Flowable of lists, implemented by EntertainmentRepository.
 */
package pl.welratec.woodstock.deeplevel.entertainment.presenter.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;

public interface EntertainmentDataSource {
    Flowable<List<EntertainmentPresentation>> findEntertainment(String id);
}
