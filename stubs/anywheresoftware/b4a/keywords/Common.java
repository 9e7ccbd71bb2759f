package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.NumberFormat;

/** Stand-in for the B4A runtime's keywords: screen units, dialogs, toasts, bitmaps and small helpers. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final Colors Colors = null;
	public static final TypefaceWrapper Typeface = null;
	public static final DialogResponse DialogResponse = null;
	public static final DateTime DateTime = null;
	public static final File File = null;
	public static final Regex Regex = null;

	private static ProgressDialog progressDialog;

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.activityBA().vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.activityBA().vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		return values;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence message) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.activityBA().context, "", message, true, false);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** A modal dialog: returns DialogResponse.POSITIVE, NEGATIVE or CANCEL once a button is pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
		final boolean[] done = {false};
		Context context = ba.activityBA().context;
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setCancelable(false);
		if (icon != null) {
			builder.setIcon(new BitmapDrawable(context.getResources(), icon));
		}
		if (positive.length() > 0) {
			builder.setPositiveButton(positive, (d, which) -> {
				result[0] = anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE;
				done[0] = true;
			});
		}
		if (cancel.length() > 0) {
			builder.setNeutralButton(cancel, (d, which) -> done[0] = true);
		}
		if (negative.length() > 0) {
			builder.setNegativeButton(negative, (d, which) -> {
				result[0] = anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE;
				done[0] = true;
			});
		}
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> done[0] = true);
		Msgbox.show(dialog);
		waitFor(done);
		return result[0];
	}

	/** A modal multi-choice list: returns the indices of the items checked when OK is pressed. */
	public static List InputMultiList(List items, CharSequence title, BA ba) {
		final boolean[] done = {false};
		final boolean[] checked = new boolean[items.getSize()];
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = String.valueOf(items.Get(i));
		}
		final List result = new List();
		result.Initialize();
		AlertDialog dialog = new AlertDialog.Builder(ba.activityBA().context).setTitle(title)
				.setMultiChoiceItems(texts, checked, (d, which, isChecked) -> checked[which] = isChecked)
				.setPositiveButton("OK", (d, which) -> {
					for (int i = 0; i < checked.length; i++) {
						if (checked[i]) {
							result.Add(i);
						}
					}
					done[0] = true;
				}).setCancelable(false).create();
		dialog.setOnDismissListener(d -> done[0] = true);
		Msgbox.show(dialog);
		waitFor(done);
		return result;
	}

	/** Runs the main looper's messages until the flag is set: the modal wait of a dialog. */
	private static void waitFor(boolean[] done) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				Message message = (Message) next.invoke(queue);
				if (message == null) {
					return;
				}
				message.getTarget().dispatchMessage(message);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the messages of the main looper that are already due. */
	public static void DoEvents() {
		android.os.Handler handler = BA.handler;
		final boolean[] reached = {false};
		handler.postAtTime(() -> reached[0] = true, SystemClock.uptimeMillis());
		waitFor(reached);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null) {
				throw new java.io.IOException("Error loading bitmap: " + fileName);
			}
			bitmap.setObject(b);
		}
		return bitmap;
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static void StartActivity(BA ba, Object activity) {
		Context context = ba.activityBA().context;
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		context.startActivity(intent);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		for (Object o : array) {
			list.Add(o);
		}
		return list;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		NumberFormat format = NumberFormat.getInstance(BA.cul);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static String NumberToString(double value) {
		return BA.NumberToString(value);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}
}
