/*
 * Contract for a reactive list of entertainment presentations and a reactive check of whether an
 * item with a given id is present.
 */
package pl.welratec.woodstock.config.data;

import io.reactivex.Observable;

import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;

public interface ItemStore {

    Observable<List<EntertainmentPresentation>> getItems();

    Observable<Boolean> hasItem(String id);
}
