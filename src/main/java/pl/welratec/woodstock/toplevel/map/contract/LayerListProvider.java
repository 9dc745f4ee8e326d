package pl.welratec.woodstock.toplevel.map.contract;

import java.util.List;

import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;

/**
 * Supplies the ranked layer list as a stream.
 */
public interface LayerListProvider {

    io.b.c_2<List<RankedItem>> observeLayers();
}
