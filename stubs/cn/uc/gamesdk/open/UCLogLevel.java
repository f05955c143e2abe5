// Stand-in for UC's game SDK (not the real SDK): the SDK's log level.
package cn.uc.gamesdk.open;

public enum UCLogLevel {
    DEBUG
}
