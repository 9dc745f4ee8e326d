package pl.welratec.woodstock.core.reference;

/**
 * What a banner or poster points at, as stored in its reference_type field.
 */
public enum ReferenceType {
    /**
     * These strings must match the stored reference_type values exactly.
     */
    ENTERTAINMENT("entertainment"),
    PLACE("place"),
    GENRE("genre"),
    TAG("tag"),
    DAY("day"),
    SELLER("seller"),
    INFOPAGE("infopage"),
    INFOPAGE_LINK("infopage_link");

    private final String value;

    ReferenceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for a value that names no type.
     */
    public static ReferenceType fromValue(String value) {
        for (ReferenceType type : values()) {
            // Exact, case-sensitive match; a null value matches nothing.
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
