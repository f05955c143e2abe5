// Stand-in for UC's game SDK (not the real SDK): the screen orientation of the SDK's views.
package cn.uc.gamesdk.open;

public enum UCOrientation {
    LANDSCAPE
}
