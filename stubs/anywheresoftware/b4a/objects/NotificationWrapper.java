package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's Notification: a status bar notification that opens the app's activity. */
public class NotificationWrapper {
	private Context context;
	private int icon;
	private CharSequence title = "";
	private CharSequence body = "";
	private PendingIntent contentIntent;
	/**
	 * Sound, vibration and light start off here; B4A's Notification.Initialize turns all three on.
	 */
	private boolean sound;
	private boolean vibrate;
	private boolean light;

	public void Initialize() {
		context = BA.applicationContext;
		icon = context.getApplicationInfo().icon;
	}

	/** The small icon: the app's drawable of that name (the app's icon when there is none). */
	public void setIcon(String drawableName) {
		int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
		icon = id != 0 ? id : context.getApplicationInfo().icon;
	}

	/** Title, text, and the activity a tap opens: a Class, or anything else for the BA's own activity. */
	public void SetInfo(BA ba, CharSequence title, CharSequence body, Object activity) {
		this.title = title;
		this.body = body;
		Intent intent = activity instanceof Class ? new Intent(context, (Class<?>) activity)
				: new Intent().setClassName(context, ba.className);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		contentIntent = PendingIntent.getActivity(context, 0, intent, flags);
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	public void setLight(boolean light) {
		this.light = light;
	}

	/** Shows the notification; the same id replaces the one shown before. */
	@SuppressWarnings("deprecation")
	public void Notify(int id) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// A channel's sound, vibration and light are fixed once made: one channel per combination.
			String channelId = "notification" + (sound ? "_sound" : "") + (vibrate ? "_vibrate" : "")
					+ (light ? "_light" : "");
			NotificationChannel channel = new NotificationChannel(channelId, "Notifications",
					sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
			channel.enableVibration(vibrate);
			channel.enableLights(light);
			if (!sound) {
				channel.setSound(null, null);
			}
			manager.createNotificationChannel(channel);
			builder = new Notification.Builder(context, channelId);
		} else {
			builder = new Notification.Builder(context)
					.setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
							| (light ? Notification.DEFAULT_LIGHTS : 0));
		}
		builder.setSmallIcon(icon).setContentTitle(title).setContentText(body).setWhen(System.currentTimeMillis());
		if (contentIntent != null) {
			builder.setContentIntent(contentIntent);
		}
		manager.notify(id, builder.build());
	}

	public void Cancel(int id) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}
}
