// Stand-in for the old WeChat SDK's PayReq (not served by any registry): the served open SDK's
// PayReq under its old name, so IWXAPI.sendReq takes it.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
