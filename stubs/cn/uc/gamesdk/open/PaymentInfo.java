// Stand-in for UC's game SDK (not the real SDK): the SDK's payment info, which the wrapper only
// creates.
package cn.uc.gamesdk.open;

public class PaymentInfo {
}
