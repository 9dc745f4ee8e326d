/*
 * Turns the repository's stream of layers into sorted RankedItem lists, building the whole list
 * again on each emission. Each item carries the layer's id, its image, its name localized for the
 * current language, the ids of the places linked to the layer, and its position.
 */
package pl.welratec.woodstock.toplevel.map.source;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Layer;
import pl.welratec.woodstock.model.LayerPlace;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.toplevel.map.contract.LayerListProvider;
import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;

public class PlaceLayerSource implements LayerListProvider {

    private Language language;

    private Repository repository;

    public PlaceLayerSource(Language language, Repository repository) {
        this.language = language;
        this.repository = repository;
    }

    /**
     * Keeps the layer's place links in their original order, duplicates included, so a layer
     * linked to places A and B yields [A, B].
     */
    private List<String> layerPlaceIds(Layer layer) {
        return Stream.of(layer.getLayerHasPlaces())
                .map(new Function<LayerPlace, String>() {
                    @Override
                    public String apply(LayerPlace layerPlace) {
                        return layerPlace.getPlaceId();
                    }
                }).toList();
    }

    @Override
    public Flowable<List<RankedItem>> observeLayers() {
        // Every emission of the layer list is mapped again, so any change in the repository yields
        // a fresh list.
        return repository.observeAll(Layer.class)
                .map(new io.reactivex.functions.Function<List<Layer>, List<RankedItem>>() {
                    @Override
                    public List<RankedItem> apply(List<Layer> layers) {
                        // sorted relies on RankedItem's natural ordering, which fixes the order of
                        // the returned list.
                        return Stream.of(layers)
                                .map(new Function<Layer, RankedItem>() {
                                    @Override
                                    public RankedItem apply(Layer layer) {
                                        return new RankedItem(
                                                layer.getId(),
                                                layer.getImage(),
                                                language.localize(layer.getName()),
                                                layerPlaceIds(layer),
                                                layer.getPosition()
                                        );
                                    }
                                })
                                .sorted()
                                .toList();
                    }
                });
    }
}
