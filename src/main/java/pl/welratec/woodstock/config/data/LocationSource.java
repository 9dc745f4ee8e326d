package pl.welratec.woodstock.config.data;

/**
 * Combines config-change notifications with item queries under one type.
 */
public interface LocationSource extends ConfigChangeListener, ItemStore {
}
