package anywheresoftware.b4a;

import android.app.Dialog;

/** Stand-in for the B4A runtime's modal dialog holder: the dialog that is open, dismissed on pause. */
public class Msgbox {
	public static boolean isDismissing;
	private static Dialog open;

	public static void show(Dialog dialog) {
		open = dialog;
		if (dialog != null) {
			dialog.show();
		}
	}

	public static void dismiss(boolean force) {
		if (open != null && force) {
			isDismissing = true;
			open.dismiss();
			open = null;
		}
	}
}
