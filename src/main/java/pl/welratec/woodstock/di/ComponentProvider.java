package pl.welratec.woodstock.di;

/**
 * Implemented by the activity that holds the view graph, so its fragments can reach it.
 */
public interface ComponentProvider {
    /**
     * ComponentLocator calls this each time a fragment looks up the graph.
     */
    ViewComponent getComponent();
}
