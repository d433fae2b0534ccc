// Stand-in for the AnyLayer library (not served by any registry): makes the dialog layer.
package per.goweii.anylayer;

import android.content.Context;

public class AnyLayer {

    public static Layer dialog(Context context) {
        return new Layer(context);
    }
}
