// Stand-in for UC's game SDK (not the real SDK): thrown when a call is made before initSdk.
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("UC SDK is not initialized");
    }
}
