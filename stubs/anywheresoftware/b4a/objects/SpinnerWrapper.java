package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's Spinner: a list of texts and the one selected. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	/**
	 * This stub raises no ItemClick event, unlike B4A's Spinner.
	 */
	@Override
	protected Spinner createView(BA ba) {
		return new Spinner(ba.context);
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		if (getObject().getAdapter() == null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getObject().getContext(),
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getObject().setAdapter(adapter);
		}
		return (ArrayAdapter<String>) getObject().getAdapter();
	}

	public void Add(String item) {
		adapter().add(item);
	}

	public String getSelectedItem() {
		int index = getObject().getSelectedItemPosition();
		return index < 0 ? "" : adapter().getItem(index);
	}
}
