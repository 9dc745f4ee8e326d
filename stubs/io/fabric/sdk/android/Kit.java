// Stand-in for Fabric's Kit (not served): a service started by Fabric.with.
package io.fabric.sdk.android;

/**
 * Fabric's Kit is generic with abstract methods; this one has none.
 */
public abstract class Kit {
}
