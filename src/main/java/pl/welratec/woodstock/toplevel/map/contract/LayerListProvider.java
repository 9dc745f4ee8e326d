/*
 * Exposes a Flowable that can emit several successive lists of RankedItem layers.
 */
package pl.welratec.woodstock.toplevel.map.contract;

import java.util.List;

import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;
import io.reactivex.Flowable;

public interface LayerListProvider {

    Flowable<List<RankedItem>> observeLayers();
}
