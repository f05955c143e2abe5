// Stand-in for UC's game SDK (not the real SDK): named parameters of an SDK call.
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
