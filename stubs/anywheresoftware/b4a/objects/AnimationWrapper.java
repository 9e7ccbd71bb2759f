package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's Animation: its end raises <event>_animationend, the Animation as sender. */
public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	private void init(final BA ba, String eventName, final Animation animation) {
		final String event = eventName.toLowerCase(BA.cul) + "_animationend";
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation a) {
			}

			@Override
			public void onAnimationEnd(Animation a) {
				ba.raiseEvent(a, event);
			}

			@Override
			public void onAnimationRepeat(Animation a) {
			}
		});
		setObject(animation);
	}

	public void InitializeAlpha(BA ba, String eventName, float from, float to) {
		init(ba, eventName, new AlphaAnimation(from, to));
	}

	public void InitializeRotate(BA ba, String eventName, float from, float to) {
		init(ba, eventName, new RotateAnimation(from, to));
	}

	public void InitializeRotateCenter(BA ba, String eventName, float from, float to, View view) {
		init(ba, eventName, new RotateAnimation(from, to, view.getWidth() / 2f, view.getHeight() / 2f));
	}

	public void InitializeScale(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
		init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY));
	}

	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY,
			View view) {
		init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, view.getWidth() / 2f, view.getHeight() / 2f));
	}

	public void InitializeTranslate(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
		init(ba, eventName, new TranslateAnimation(fromX, toX, fromY, toY));
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void setRepeatCount(int count) {
		getObject().setRepeatCount(count);
	}

	public void setRepeatMode(int mode) {
		getObject().setRepeatMode(mode);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
