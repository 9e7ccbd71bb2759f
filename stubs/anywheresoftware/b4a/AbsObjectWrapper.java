package anywheresoftware.b4a;

/** Stand-in for the runtime's wrapper base: holds the wrapped Android object. */
public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null) {
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		}
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object object) {
		this.object = (T) object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AbsObjectWrapper ? object == ((AbsObjectWrapper<?>) o).object : object == o;
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
