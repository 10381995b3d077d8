// Stand-in for the maker's ad library, which no registry serves: it shows no ad.
package com.bth.studio;

import android.app.Activity;
import android.view.View;

public class BroadcastProcess {
    /**
     * Would fill the container with an ad; the stand-in leaves it empty.
     */
    public static void init(Activity activity, View container, String first, String second) {
    }
}
