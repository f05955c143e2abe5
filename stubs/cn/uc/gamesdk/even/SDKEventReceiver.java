// Stand-in for UC's game SDK (not the real SDK): the base of an event receiver. The SDK calls the
// receiver's methods annotated with @Subscribe.
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
