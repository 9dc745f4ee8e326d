package pl.welratec.woodstock.toplevel.info.list.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.info.model.Notice;

/**
 * Gives the list presenter a stream of notice lists to load and a lookup of one presentation by id.
 */
public interface InfoListSource {

    Flowable<List<Notice>> loadInfos();

    EntertainmentPresentation getPresentation(String id);

}
