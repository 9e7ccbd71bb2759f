package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's Timer: raises <event>_tick every interval on the main looper while enabled. */
public class Timer {
	private BA ba;
	private String event;
	private long interval;
	/** The scheduled tick; replaced on each start, so a stale one does nothing. */
	private Runnable pending;

	/** Sets the timer up, disabled; any schedule from an earlier Initialize stops. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	/** Starts ticking (a timer already enabled keeps its schedule) or stops. */
	public void setEnabled(boolean enabled) {
		if (enabled == (pending != null)) {
			return;
		}
		if (!enabled) {
			BA.handler.removeCallbacks(pending);
			pending = null;
			return;
		}
		pending = new Runnable() {
			@Override
			public void run() {
				if (pending != this) {
					return;
				}
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, event);
			}
		};
		BA.handler.postDelayed(pending, interval);
	}
}
