package gerenciador.garcomweb.gw;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: starts the app as a new process would and drives it as a user does. */
final class App {
	/**
	 * Kept static so the other helpers and tests reach the activity of the latest start.
	 */
	static ActivityController<main> controller;

	private App() {
	}

	/** Starts main from a fresh process state and waits for its first layout (activity_create). */
	static main start() throws Exception {
		// main keeps these in static fields that outlive an activity within one test run;
		// resetting them makes the next setup behave like a first launch in a new process.
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		main.afterFirstLayout = false;
		// The field is private, hence reflection; left true, the process-level globals would not
		// be run again on the next start.
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.setBoolean(null, false);
		controller = Robolectric.buildActivity(main.class).setup();
		// Gives the first layout at most 100 × 10 ms of looper time and goes on without failing if
		// it never comes.
		for (int i = 0; i < 100 && !main.afterFirstLayout; i++) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		idle();
		return controller.get();
	}

	/** Starts once to let the app create its tables, saves a configuration, then starts again. */
	static main startConfigured(String modelo, String... setores) throws Exception {
		start();
		// The first start creates the tables; the activity is torn down so the rows below are read
		// by the next start rather than by a running one.
		controller.pause().stop().destroy();
		SQLiteDatabase db = db();
		// Positional insert. The first sector fills the setor column, or an empty string when none
		// is given; every sector also gets its own gw_setor row.
		db.execSQL("INSERT INTO gw_configuracao VALUES (1, '127.0.0.1', '123456', 1, 'mac', ?, ?, '1.4')",
				new Object[] {setores.length > 0 ? setores[0] : "", modelo});
		for (String setor : setores) {
			db.execSQL("INSERT INTO gw_setor VALUES (?)", new Object[] {setor});
		}
		db.close();
		return start();
	}

	static SQLiteDatabase db() {
		return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/garcomweb.db", null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View view(String id) {
		main activity = controller.get();
		// getIdentifier gives 0 for an unknown name, so this returns null rather than throwing.
		int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
		return activity.findViewById(res);
	}

	/** The views of a type that the activity shows, in screen-tree order. */
	static <T extends View> java.util.List<T> shown(Class<T> type) {
		java.util.List<T> found = new java.util.ArrayList<>();
		collect(controller.get().getWindow().getDecorView(), type, found);
		return found;
	}

	private static <T extends View> void collect(View view, Class<T> type, java.util.List<T> found) {
		// A hidden parent ends the walk, so its children are skipped even when they are VISIBLE
		// themselves.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	/** The texts of the labels and buttons on screen, in screen-tree order. */
	static java.util.List<String> texts() {
		java.util.List<String> texts = new java.util.ArrayList<>();
		for (TextView view : shown(TextView.class)) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	static String text(String id) {
		return ((TextView) view(id)).getText().toString();
	}

	static void tap(String id) {
		View v = view(id);
		if (v == null) {
			fail("no view " + id + " on screen");
		}
		v.performClick();
		idle();
	}

	/**
	 * Answers the dialogs that open next, one action each, in turn; from another thread, since a
	 * dialog may open while the main looper waits for an answer from the server.
	 */
	@SafeVarargs
	static java.util.List<AlertDialog> answerDialogs(final java.util.function.Consumer<AlertDialog>... actions) {
		final java.util.List<AlertDialog> answered = new java.util.concurrent.CopyOnWriteArrayList<>();
		// Remembers the dialog already up, so it is not taken for the first new one.
		final Dialog before = ShadowDialog.getLatestDialog();
		Thread thread = new Thread(() -> {
			Dialog last = before;
			for (java.util.function.Consumer<AlertDialog> action : actions) {
				Dialog dialog;
				// Waits for a showing AlertDialog that differs from the one last answered;
				// ProgressDialog extends AlertDialog and is skipped on purpose.
				while (!((dialog = ShadowDialog.getLatestDialog()) instanceof AlertDialog)
						|| dialog instanceof android.app.ProgressDialog || dialog == last || !dialog.isShowing()) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						// An interrupt ends the thread silently and the remaining actions never
						// run.
						return;
					}
				}
				last = dialog;
				final AlertDialog alert = (AlertDialog) dialog;
				answered.add(alert);
				// Dialog buttons must be pressed on the main thread; the action runs at the next
				// idle of the main looper.
				new Handler(Looper.getMainLooper()).post(() -> action.accept(alert));
			}
		});
		// Daemon, so a dialog that never opens does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
		return answered;
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
	}

	/** Runs the main looper until the condition holds, for work that ends on another thread. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds with a 20 ms sleep each, about 10 s of wall time before failing.
		for (int i = 0; i < 500; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("condition not reached");
	}
}
