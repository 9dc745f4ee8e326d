/*
 * Serves the banner list for the home screen. Each emission of all stored Resource objects is
 * sorted by name and mapped to Link objects. Each Link pairs the resource's URL with an image URL
 * built from the resource's image by the Cloudinary URL builder.
 */
package pl.welratec.woodstock.toplevel.home.data;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.welratec.woodstock.core.image.CloudinaryUrlBuilder;
import pl.welratec.woodstock.model.Resource;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.home.source.ItemListSource;
import pl.welratec.woodstock.toplevel.home.model.Link;
import kotlin.collections.CollectionsKt;

public final class BannerDataSource implements ItemListSource {
    private final RealmRepository repository;
    private final CloudinaryUrlBuilder imageURLProvider;


    public BannerDataSource(RealmRepository repository, CloudinaryUrlBuilder imageURLProvider) {
        this.repository = repository;
        this.imageURLProvider = imageURLProvider;
    }

    @Override
    public Flowable<List<Link>> fetchItemList() {
        // The raw Function and its casts rely on observeAll emitting a List of Resource; any other
        // element type would fail with a ClassCastException in NameComparator or in the loop.
        return repository.observeAll(Resource.class)
                .map(new Function() {
            @Override
            public Object apply(Object it) {
                return toLinks((List)it);
            }

            // Sorts the resources by name and turns each into a link with its image URL.
            public final List toLinks(List it) {
                // toMutableList copies the list, so the sort never touches the emitted list;
                // sorting is skipped for zero or one item.
                List sorted = CollectionsKt.toMutableList(it);
                if (sorted.size() > 1) {
                    CollectionsKt.sortWith(sorted, new NameComparator());
                }

                Iterable iterable = sorted;
                // Presizes the result to the number of resources, because the sorted list is
                // always a Collection and the default of 10 is not used.
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                for (Resource resource : (Iterable<Resource>) iterable) {
                    String url = resource.getUrl();
                    String imageUrl = imageURLProvider.buildUrl(resource.getImage());
                    // Links keep the sorted order; for example, resources named 'b' and then 'a'
                    // yield the link for 'a' first.
                    destination.add(new Link(url, imageUrl));
                }

                return (List)destination;
            }
        });
    }
}
