// Stand-in for UC's game SDK (not the real SDK): thrown when a call is made without an activity.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
