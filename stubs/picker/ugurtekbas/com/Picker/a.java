// Stand-in for the dial time picker library's listener interface, which no registry serves.
package picker.ugurtekbas.com.Picker;

import java.util.Date;

public interface a {
    /**
     * Called with the time picked on the dial.
     */
    void a(Date date);
}
