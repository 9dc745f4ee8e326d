/*
 * Turns the stored Section objects into a stream of image URLs. Each list the repository emits is
 * copied, sorted by position and mapped through CloudinaryUrlBuilder, so subscribers get URLs in
 * section order.
 */
package pl.welratec.woodstock.config.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import pl.welratec.woodstock.core.image.CloudinaryUrlBuilder;
import pl.welratec.woodstock.model.Section;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.home.source.NameListSource;

public final class ImageUrlRepository implements NameListSource {

    private final RealmRepository repository;
    private final CloudinaryUrlBuilder imageUrlProvider;

    public ImageUrlRepository(final RealmRepository repository,
                              final CloudinaryUrlBuilder imageUrlProvider) {
        this.repository = repository;
        this.imageUrlProvider = imageUrlProvider;
    }

    @Override
    public Flowable<List<String>> getSponsorImageUrls() {
        return repository.observeAll(Section.class)
                .map(new Function<List<Section>, List<String>>() {
                    @Override
                    public final List<String> apply(final List<Section> sections) {
                        // Sorting a copy leaves the emitted list untouched.
                        final List<Section> mutableSections = CollectionsKt.toMutableList((Collection<Section>) sections);
                        if (mutableSections.size() > 1) {
                            // compareValues orders by position ascending with a null position
                            // first; for positions 3 and 1, the URL of position 1 comes first.
                            CollectionsKt.sortWith(mutableSections, new PositionComparator<Section>());
                        }

                        // Capacity is the list size, since the argument is a Collection; 10 is
                        // used only for a non-collection Iterable.
                        final Collection<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mutableSections, 10));
                        for (final Section section : mutableSections) {
                            urls.add(imageUrlProvider.buildUrl(section.getImage()));
                        }
                        return (List<String>) urls;
                    }
                });
    }

}
