package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's Phone library: the wake lock and the intents the app uses. */
public class Phone {
	/** Keeps the screen on through a PowerManager wake lock. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		/** Holds the screen on, bright or dim (replacing a lock held before), waking it if off. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager power = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			wakeLock = power.newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
			wakeLock.acquire();
		}

		/** Releases the lock KeepAlive took; nothing when none is held. */
		public void ReleaseKeepAlive() {
			if (wakeLock != null) {
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
				wakeLock = null;
			}
		}
	}

	public static class PhoneIntents {
		/** An intent that opens the URL in the browser. */
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
