/*
 * Wraps a plain-text send intent in a system chooser, so the user picks the sending app; the null
 * title leaves the chooser's default heading.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ShareHelper {
    /**
     * Offers the text to the apps that can send plain text.
     */
    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null));
    }
}
