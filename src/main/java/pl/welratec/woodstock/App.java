/*
 * Concrete application class; its whole startup sequence comes from the inherited base class.
 */
package pl.welratec.woodstock;

public class App extends BaseApplication {

}
