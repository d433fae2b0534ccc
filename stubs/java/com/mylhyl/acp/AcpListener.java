// Stand-in for the Acp permission library (not served by any registry): the answer of a request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
