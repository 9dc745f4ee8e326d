package pl.welratec.woodstock.config.data;

/**
 * Builds a new FirebaseSectionsSource on every provide() call, each time taking the database from
 * the provider.
 */
public final class FirebaseSectionsSourceFactory implements a.a.b_2 {
    public FirebaseSectionsSource provide() {
        return provideSections(this.databaseProvider);
    }

    @Override
    public Object a() {
        return provide();
    }

    public FirebaseSectionsSourceFactory(javax.a.a_2<com.google.firebase.database.f> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static FirebaseSectionsSource provideSections(javax.a.a_2<com.google.firebase.database.f> databaseProvider) {
        return new FirebaseSectionsSource(databaseProvider.a());
    }

    public static FirebaseSectionsSourceFactory create(javax.a.a_2<com.google.firebase.database.f> databaseProvider) {
        return new FirebaseSectionsSourceFactory(databaseProvider);
    }

    private final javax.a.a_2<com.google.firebase.database.f> databaseProvider;
}
