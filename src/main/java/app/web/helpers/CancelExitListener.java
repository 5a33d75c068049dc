/*
 * Dialog button handler that only clears Main's pressedBack flag and leaves the activity open;
 * MainTest fires it from the negative button.
 */
package app.web.helpers;

import android.content.DialogInterface;

import app.com.megahdseries.Main;

public class CancelExitListener implements DialogInterface.OnClickListener {

    private final Main main;

    public CancelExitListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        main.pressedBack = false;
    }
}
