/*
 * Request value for map loading that holds a single flag; when it is set, MapDataSourceImpl keeps
 * only places that are stages. Equality compares just that flag, and hashCode gives 1 for true and
 * 0 for false, so requests that are equal always hash alike. Instances cannot change once built.
 */
package pl.welratec.woodstock.config.data;

public final class MapDataRequest {

    private final boolean stagesOnly;

    public MapDataRequest(boolean stagesOnly) {
        this.stagesOnly = stagesOnly;
    }

    public final boolean isStagesOnly() {
        return this.stagesOnly;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MapDataRequest) {
                MapDataRequest mapDataRequest = (MapDataRequest) obj;
                if (!(this.stagesOnly == mapDataRequest.stagesOnly)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.stagesOnly ? 1 : 0;
        if (i != 0) {
            return 1;
        }
        return i;
    }

    @Override
    public String toString() {
        return "MapDataRequest(stagesOnly=" + this.stagesOnly + ")";
    }
}
