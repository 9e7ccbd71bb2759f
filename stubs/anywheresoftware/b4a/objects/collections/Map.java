package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's Map: a wrapped insertion-ordered map (MyMap). */
public class Map extends AbsObjectWrapper<Map.MyMap> {
	/** The map object itself, as a JSON object becomes. */
	public static class MyMap extends LinkedHashMap<Object, Object> {
		private static final long serialVersionUID = 1L;
	}

	/** The key's value, or null when the key is missing. */
	public Object Get(Object key) {
		return getObject().get(key);
	}
}
