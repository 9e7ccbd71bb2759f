/*
 * Unlike B4A, whose LoadLayout reads a .bal file made with its Designer, this stub inflates the
 * Android XML layout resource named like the layout in lower case, then binds its views by
 * resource id to the activity's `_<id>` fields.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.util.HashMap;

/** Stand-in for the B4A runtime's Activity object: the activity's absolute layout, layouts and title. */
public class ActivityWrapper extends PanelWrapper {
	/**
	 * This stub ignores the event name and wires no activity events, while the B4A Activity raises
	 * its own events, such as Touch and KeyPress, under that name.
	 */
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public int getWidth() {
		return getObject().getWidth();
	}

	public int getHeight() {
		return getObject().getHeight();
	}

	public void setTitle(Object title) {
		((android.app.Activity) getObject().getContext()).setTitle(BA.ObjectToCharSequence(title));
	}

	public void Finish() {
		((android.app.Activity) getObject().getContext()).finish();
	}

	/**
	 * Inflates res/layout/<name>.xml into the activity, binds each view whose id names a field
	 * `_<id>` of the activity, wires its events under its eventName attribute (else its id) and runs
	 * the layout's designer script where there is one.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		String layout = name.toLowerCase(BA.cul);
		Context context = ba.context;
		final HashMap<View, String> eventNames = new HashMap<>();
		final LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			@Override
			public View onCreateView(View parent, String tag, Context ctx, AttributeSet attrs) {
				String prefix = tag.indexOf('.') >= 0 ? null : tag.equals("View") ? "android.view." : "android.widget.";
				View view;
				try {
					view = inflater.createView(ctx, tag, prefix, attrs);
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
				for (int i = 0; i < attrs.getAttributeCount(); i++) {
					if (attrs.getAttributeName(i).equals("eventName")) {
						eventNames.put(view, attrs.getAttributeValue(i));
					}
				}
				return view;
			}

			@Override
			public View onCreateView(String tag, Context ctx, AttributeSet attrs) {
				return onCreateView(null, tag, ctx, attrs);
			}
		});
		BALayout root = getObject();
		int first = root.getChildCount();
		inflater.inflate(context.getResources().getIdentifier(layout, "layout", context.getPackageName()), root, true);
		HashMap<String, ViewWrapper<?>> views = new HashMap<>();
		for (int i = first; i < root.getChildCount(); i++) {
			bind(ba, root.getChildAt(i), eventNames, views);
		}
		try {
			Class<?> script = Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + layout);
			script.getMethod("LS_general", HashMap.class, int.class, int.class, float.class).invoke(null, views,
					root.getWidth(), root.getHeight(), BALayout.getDeviceScale());
		} catch (ClassNotFoundException e) {
			// this layout has no designer script
		}
	}

	private static void bind(BA ba, View view, HashMap<View, String> eventNames, HashMap<String, ViewWrapper<?>> views)
			throws Exception {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId());
			try {
				Field field = ba.activity.getClass().getField("_" + id);
				ViewWrapper<?> wrapper = (ViewWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
				wrapper.setObject(view);
				String event = eventNames.containsKey(view) ? eventNames.get(view) : id;
				wrapper.innerInitialize(ba, event.toLowerCase(BA.cul));
				field.set(ba.activity, wrapper);
				views.put(id, wrapper);
			} catch (NoSuchFieldException e) {
				// a view that the code does not bind
			}
		}
		if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				bind(ba, group.getChildAt(i), eventNames, views);
			}
		}
	}
}
