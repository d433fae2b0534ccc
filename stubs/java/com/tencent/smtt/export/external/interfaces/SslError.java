// Stand-in for the Tencent X5 SDK's SslError (not served by any registry): an SSL error of a page
// (the project reads nothing from it).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
