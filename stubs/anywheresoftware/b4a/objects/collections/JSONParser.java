package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Stand-in for the B4A runtime's JSONParser: JSON text to Lists and Maps, on org.json. */
public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	/** The next value, a JSON array: objects in it become Map.MyMap, arrays java.util.List, null null. */
	public List NextArray() throws JSONException {
		// This stub has no NextObject, so it cannot read a top-level JSON object as B4A's parser
		// can.
		Object value = tokener.nextValue();
		if (!(value instanceof JSONArray)) {
			throw new JSONException("Expected a JSON array: " + value);
		}
		List list = new List();
		list.setObject(convert(value));
		return list;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			java.util.List<Object> list = new ArrayList<>(array.length());
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.get(i)));
			}
			return list;
		}
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(object.get(key)));
			}
			return map;
		}
		return value == JSONObject.NULL ? null : value;
	}
}
