/*
 * Represents a genre that arrives from Firebase and is saved in Realm through the Syncable calls
 * copyToRealmOrUpdate and deleteRelations. Firebase supplies the linked entertainments as a map
 * keyed by id (firebaseEntertainments), while Realm keeps them as a list of GenreEntertainment
 * rows. copyToRealmOrUpdate turns the map keys into rows just before saving. equals compares the
 * Realm-side list against the Firebase-side map, which is how a stored genre is checked against a
 * downloaded one.
 */
package pl.welratec.woodstock.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.GenreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.welratec.woodstock.core.util.CollectionUtils;

public class Genre
        implements GenreRealmProxyInterface, Syncable {
    /**
     * Link rows saved to Realm, filled from the firebaseEntertainments keys in
     * copyToRealmOrUpdate.
     */
    RealmList<GenreEntertainment> genreHasEntertainments;
    String id;
    String image;
    LocalizedCaption name;
    int position;
    boolean removed;

    /**
     * Only the keys are used and the Boolean values are never read, so an entry mapped to false
     * still becomes a link.
     */
    @PropertyName("entertainments")
    public Map<String, Boolean> firebaseEntertainments;

    @PropertyName("updated_at")
    public long updatedAt;

    /**
     * Both collections start empty, so copyToRealmOrUpdate and equals can iterate them on a new
     * instance without a null check.
     */
    public Genre() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$genreHasEntertainments(new RealmList<>());
        this.firebaseEntertainments = new HashMap<>();
    }

    public Genre(String id) {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$genreHasEntertainments(new RealmList<>());
        this.firebaseEntertainments = new HashMap<>();
        realmSet$id(id);
    }

    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Appends one GenreEntertainment per map key to whatever the list already holds. Example:
        // keys "a" and "b" on a fresh genre give two rows, a and b.
        realmGet$genreHasEntertainments().addAll(Stream.of(this.firebaseEntertainments.keySet()).map(new Function<String, GenreEntertainment>() {
            @Override
            public GenreEntertainment apply(String entertainmentId) {
                return new GenreEntertainment(entertainmentId);
            }
        }).collect(Collectors.toList()));
        // Runs after the list is filled, so the saved genre includes the new link rows.
        realm.copyToRealmOrUpdate(this);
    }

    /**
     * Deletes the owned name and every link row; the genre row itself is not deleted here.
     */
    @Override
    public void deleteRelations() {
        if (realmGet$name() != null) {
            RealmObject.deleteFromRealm(realmGet$name());
        }
        getGenreHasEntertainments().deleteAllFromRealm();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Genre other = (Genre) o;
        // Position, id, image, name and entertainment ids are compared, but updatedAt and removed
        // are not, so a changed timestamp alone leaves two genres equal.
        if (getPosition() != other.getPosition()) {
            return false;
        }
        if (getId() != null) {
            if (!getId().equals(other.getId())) {
                return false;
            }
        } else if (other.getId() != null) {
            return false;
        }
        if (getImage() != null) {
            if (!getImage().equals(other.getImage())) {
                return false;
            }
        } else if (other.getImage() != null) {
            return false;
        }
        if (getName() != null) {
            if (!getName().equals(other.getName())) {
                return false;
            }
        } else if (other.getName() != null) {
            return false;
        }
        // Uses this object's saved link ids but the other object's Firebase map keys, so the
        // argument is expected to be a freshly downloaded genre whose map is filled.
        if (!CollectionUtils.listsEqual(Stream.of(getGenreHasEntertainments()).map(GenreEntertainment::getEntertainmentId).toList(), new ArrayList<>(other.firebaseEntertainments.keySet()))) {
            return false;
        }
        return true;
    }

    public RealmList<GenreEntertainment> getGenreHasEntertainments() {
        return realmGet$genreHasEntertainments();
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    public LocalizedCaption getName() {
        return realmGet$name();
    }

    public int getPosition() {
        return realmGet$position();
    }

    @Override
    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public boolean isRemoved() {
        return realmGet$removed();
    }

    @Override
    public RealmList realmGet$genreHasEntertainments() {
        return this.genreHasEntertainments;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public LocalizedCaption realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$genreHasEntertainments(RealmList genreHasEntertainments) {
        this.genreHasEntertainments = genreHasEntertainments;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$name(LocalizedCaption name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }
}
