package anywheresoftware.b4a;

/** Stand-in for the runtime's activity interface: what the runtime asks of the app's activity. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
