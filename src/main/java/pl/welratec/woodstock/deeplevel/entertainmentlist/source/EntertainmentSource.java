package pl.welratec.woodstock.deeplevel.entertainmentlist.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;

/**
 * Provides a stream which emits a list of entertainments from the data source.
 */
public interface EntertainmentSource {

    /**
     * @return A stream that emits a list of entertainments.
     */
    Flowable<List<EntertainmentPresentation>> loadEntertainments();
}
