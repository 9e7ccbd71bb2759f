package gerenciador.garcomweb.gw;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The app from the terminal: starts main under Robolectric and prints the screen after each step
 * of -Dsteps (comma separated): a view id taps it; "focus:ID" focuses a field; "yes:ID" or "no:ID"
 * tap ID and answer the dialog it opens; "pick:N:ID" taps ID, checks item N of the list dialog that
 * opens, then answers OK to it and to the message after it; "wait:S" lets S seconds of server
 * answers and timers pass. Not run with the tests (no Test in its name).
 */
@RunWith(RobolectricTestRunner.class)
public class Walk {
	@Test
	public void walk() throws Exception {
		App.start();
		print("start");
		// Steps split on commas and then on colons, so an id cannot contain either; "focus",
		// "wait", "yes" and "no" need a second part and "pick" a third, or the step throws.
		for (String step : System.getProperty("steps", "").split(",")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			String[] part = step.split(":");
			if (part[0].equals("focus")) {
				App.view(part[1]).requestFocus();
			} else if (part[0].equals("wait")) {
				// Each second is ten slices. The sleep gives the HTTP threads real time to answer.
				// The idle moves the main looper's clock so posted events and timers run.
				for (int i = 0; i < Integer.parseInt(part[1]) * 10; i++) {
					Thread.sleep(100);
					ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
				}
			} else if (part[0].equals("yes") || part[0].equals("no")) {
				final int button = part[0].equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
				// answerDialogs must be in place before the tap, since the tap opens the dialog.
				answered(App.answerDialogs(d -> App.press(d, button)), 1, part[1]);
			} else if (part[0].equals("pick")) {
				final int item = Integer.parseInt(part[1]);
				answered(App.answerDialogs(d -> {
					// Clicking the row checks item N in the multi-choice list before OK is
					// pressed.
					d.getListView().performItemClick(null, item, item);
					App.press(d, DialogInterface.BUTTON_POSITIVE);
				}, d -> App.press(d, DialogInterface.BUTTON_POSITIVE)), 2, part[2]);
			} else {
				App.tap(step);
			}
			print(step);
		}
	}

	/** Taps the view, then waits until the given number of dialogs have been answered. */
	private static void answered(java.util.List<android.app.AlertDialog> dialogs, int count, String id) throws Exception {
		App.tap(id);
		// Done only once the expected number of dialogs came and the last one has closed.
		App.waitFor(() -> dialogs.size() == count && !dialogs.get(count - 1).isShowing());
		for (android.app.AlertDialog dialog : dialogs) {
			System.out.println("answered dialog: " + org.robolectric.Shadows.shadowOf(dialog).getTitle() + " / "
					+ org.robolectric.Shadows.shadowOf(dialog).getMessage());
		}
	}

	private static void print(String step) {
		main activity = App.controller.get();
		System.out.println("== after " + step + (activity.isFinishing() ? " (activity finished)" : ""));
		System.out.println("title: " + activity.getTitle());
		// Only the activity's own content is printed, not the window frame; for a dialog the whole
		// decor view is printed.
		printViews(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
		System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + ShadowDialog.getLatestDialog());
			printViews(dialog.getWindow().getDecorView(), "  | ");
		}
	}

	private static void printViews(View view, String indent) {
		// Hidden views are skipped along with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only app resource ids (package byte 0x7f) are named; other ids print with no name.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
				: view instanceof Spinner ? "[" + ((Spinner) view).getSelectedItem() + "]" : "";
		// && binds before ||: a view prints if it has a named id, or if it has text that is not
		// empty.
		if (!id.isEmpty() || !text.isEmpty() && !text.equals("\"\"")) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + text);
		}
		// A ListView's rows are not walked.
		if (view instanceof ViewGroup && !(view instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
