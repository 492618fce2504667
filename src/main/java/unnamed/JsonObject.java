package unnamed;

/**
 * A JSON object, modeled as a map of member names to elements.
 */
public final class JsonObject extends JsonElement {
	public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>(false);

	public JsonObject() {
	}

	/**
	* Returns the element corresponding to the member name.
	*
	* @param memberName name of member element to be returned
	* @return element corresponding to the member name
	*/
	public final JsonElement getMember(String memberName) {
		return members.get(memberName);
	}


	/**
	 * Two objects are equal exactly when their member maps are equal, and hashCode uses the same
	 * map, so the two stay consistent.
	 */
	@Override
	public final boolean equals(Object o) {
		return o == this || o instanceof JsonObject && ((JsonObject) o).members.equals(members);
	}

	@Override
	public final int hashCode() {
		return members.hashCode();
	}
}
