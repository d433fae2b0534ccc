// Stand-in for the Tencent X5 SDK's SslErrorHandler (not served by any registry): the answer to
// an SSL error.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void cancel();
}
