/*
 * Builds one of two log messages, chosen by kind, and formats the text only when invoke runs.
 */
package unnamed;

import org.json.JSONArray;

public final class LogMessageSupplier4 implements NoArgFunction {
	public final byte kind;
	public final Object payload;

	public LogMessageSupplier4(Object obj, byte kind) {
		this.kind = kind;
		this.payload = obj;
	}

	@Override // unnamed.NoArgFunction
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return "Banner value from SharedPreferences: " + this.payload + " is not a String and will not be migrated to DataStore.";
			default:
				// Any kind other than 0 expects a JSONArray payload and reports the length of its
				// string form.
				return "JSON Array size (" + ((JSONArray) this.payload).toString().length() + " bytes) exceeds 76800";
		}
	}
}
